/*
 * Gathers UI helpers for the app's screens. The background setters wrap one of the package's
 * shader factories in a rectangular PaintDrawable. The size getters scale the screen's smallest
 * width by a fraction chosen for phone, tablet or extra-large tablet, and each height getter
 * multiplies the matching width by a view's height ratio. The setupMovieCover overloads pass a
 * thumbnail, image or logo URL to the shared ImageLoader with the static options and a listener
 * that switches the no-artwork and tag views.
 */
package com.telneno.thaitvplus.util;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.ChapterItemElement;
import com.telneno.thaitvplus.dao.ContentDetailElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.dao.MainPageElement;
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.TVChannelElement;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.view.CoverImageView;
import com.telneno.thaitvplus.view.CoverImageViewMovie;
import com.telneno.thaitvplus.view.CoverImageViewSquare;
import com.telneno.thaitvplus.view.VideoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class ViewUtil {
	
	/**
	 * Built once in the static block below and passed to every setupMovieCover overload that
	 * starts a load, so changing it changes all cover loads.
	 */
	public static DisplayImageOptions options;
	
	static {
		// One placeholder serves loading, empty URI and failure. RGB_565 stores two bytes per
		// pixel with no alpha, half of ARGB_8888, and IN_SAMPLE_POWER_OF_2 downsamples in halving
		// steps. Memory and disk caching let a repeated URL be served from cache.
		options = new DisplayImageOptions.Builder()
			.displayer(new FadeInBitmapDisplayer(300))
			.resetViewBeforeLoading(false)
			.considerExifParams(false)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.cover_place_holder) // Cover Image
			.showImageForEmptyUri(R.drawable.cover_place_holder) // Cover Image
			.showImageOnFail(R.drawable.cover_place_holder) // Cover Image
			.delayBeforeLoading(Constant.ImageLoader.LOAD_DELAY)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.cacheOnDisc(true)
			.cacheInMemory(true)
			.build();
	}

	public static void setActionBarBackground(ActionBar actionBar){
		// Each call builds a fresh drawable, so two bars never share one. PaintDrawable asks the
		// factory for a new shader whenever its size changes, so the gradient spans the bar's full
		// bounds.
		ActionBarGradientFactory gradientFactory = new ActionBarGradientFactory();
    	
    	PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        paintDrawable.setShaderFactory(gradientFactory);
        
        actionBar.setBackgroundDrawable(paintDrawable);
	}

	public static void setActionBarPlayerBackground(ActionBar actionBar) {
		// Same setup as the action bar gradient, but with the solid black factory.
		ActionBarBlackShaderFactory actionBlackBarFactory = new ActionBarBlackShaderFactory();
    	
    	PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        paintDrawable.setShaderFactory(actionBlackBarFactory);
        
        actionBar.setBackgroundDrawable(paintDrawable);
	}

	public static void setGenresHeaderBackground(View genresHeaderView) {
		GenresHeaderShaderFactory genresLabelBarFactory = new GenresHeaderShaderFactory();
		
    	PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        paintDrawable.setShaderFactory(genresLabelBarFactory);
        
        genresHeaderView.setBackgroundDrawable(paintDrawable);
	}

	/**
	 * Same setup with the semi-transparent play tab factory, so whatever is under the tab shows
	 * through slightly.
	 */
	public static void setPlayTabBackground(View playTabView) {
		PlayTabShaderFactory playTabBarFactory = new PlayTabShaderFactory();
		
    	PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        paintDrawable.setShaderFactory(playTabBarFactory);
        
        playTabView.setBackgroundDrawable(paintDrawable);
	}
	
	// Centralize resolution based dimension calculation
	private static int calculateScaledSize(Activity activity, double extraLargeTabletPercent, double tabletPercent, double phonePercent) {
		// Extra-large is tested only inside the tablet branch, so a device not reported as a
		// tablet gets the phone fraction whatever its size. The cast truncates: a smallest width
		// of 601 at 0.3 gives 180.3, which is returned as 180.
		if (DeviceUtil.isTablet(activity)) {
			if (DeviceUtil.isExtraLargeTablet(activity)) {
				return (int)(DeviceUtil.getScreenSmallestWidth(activity) * extraLargeTabletPercent);
			} else {
				return (int)(DeviceUtil.getScreenSmallestWidth(activity) * tabletPercent);
			}
		}
			
		return (int)(DeviceUtil.getScreenSmallestWidth(activity) * phonePercent);		
	}
	
	public static int getCalculatedBannerHeight(Activity activity) {
		// Banner height follows the same smallest-width rule as the widths and does not branch on
		// orientation.
		return calculateScaledSize(activity, 
				Constant.Dimension.PERCENT_BANNER_HEIGHT_EXTRALARGE_TABLET, 
				Constant.Dimension.PERCENT_BANNER_HEIGHT_TABLET, 
				Constant.Dimension.PERCENT_BANNER_HEIGHT_PHONE);
	}
	
	public static int getCalculatedHorizontalListItemSize(Activity activity) {
		return calculateScaledSize(activity, 
				Constant.Dimension.PERCENT_HLIST_IMAGE_EXTRALARGE_TABLET, 
				Constant.Dimension.PERCENT_HLIST_IMAGE_TABLET, 
				Constant.Dimension.PERCENT_HLIST_IMAGE_PHONE);
	}
	
	public static int getCalculatedCoverItemWidth(Activity activity) {
        // Landscape selects the _LAND fractions. Both branches scale the same smallest-width
        // value, so only the fraction differs.
        if (DeviceUtil.isLandscapeMode(activity)) {
			return calculateScaledSize(activity, 
				Constant.Dimension.PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_LAND, 
				Constant.Dimension.PERCENT_COVER_IMAGE_TABLET_LAND, 
				Constant.Dimension.PERCENT_COVER_IMAGE_PHONE_LAND);
		} else {
			return calculateScaledSize(activity, 
					Constant.Dimension.PERCENT_COVER_IMAGE_EXTRALARGE_TABLET, 
					Constant.Dimension.PERCENT_COVER_IMAGE_TABLET, 
					Constant.Dimension.PERCENT_COVER_IMAGE_PHONE);
        }
	}
	
/**
 * Uses exactly the same constants as getCalculatedCoverItemWidth, so the two widths always match.
 * Only the derived heights differ, through the movie view's own height ratio.
 */
public static int getCalculatedCoverItemWidthMovie(Activity activity) {
    if (DeviceUtil.isLandscapeMode(activity)) {
			return calculateScaledSize(activity, 
			Constant.Dimension.PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_LAND, 
			Constant.Dimension.PERCENT_COVER_IMAGE_TABLET_LAND, 
			Constant.Dimension.PERCENT_COVER_IMAGE_PHONE_LAND);
		} else {
			return calculateScaledSize(activity, 
			Constant.Dimension.PERCENT_COVER_IMAGE_EXTRALARGE_TABLET, 
			Constant.Dimension.PERCENT_COVER_IMAGE_TABLET, 
			Constant.Dimension.PERCENT_COVER_IMAGE_PHONE);
    }
	}
	
	public static int getCalculatedGridSeemoreCoverItemWidth(Activity activity) {
        // Grid see-more covers have their own fraction set, switched on orientation.
        if (DeviceUtil.isLandscapeMode(activity)) {
			return calculateScaledSize(activity, 
				Constant.Dimension.PERCENT_COVER_GRID_SEEMORE_IMAGE_EXTRALARGE_TABLET_LANDSCAPE, 
				Constant.Dimension.PERCENT_COVER_GRID_SEEMORE_IMAGE_TABLET_LANDSCAPE, 
				Constant.Dimension.PERCENT_COVER_GRID_SEEMORE_IMAGE_PHONE_LANDSCAPE);
		} else {
			return calculateScaledSize(activity, 
					Constant.Dimension.PERCENT_COVER_GRID_SEEMORE_IMAGE_EXTRALARGE_TABLET, 
					Constant.Dimension.PERCENT_COVER_GRID_SEEMORE_IMAGE_TABLET, 
					Constant.Dimension.PERCENT_COVER_GRID_SEEMORE_IMAGE_PHONE);
        }
	}
	
	public static int getCalculatedVideoAdsItemWidth(Activity activity) {
		// Like the banner, video ad width does not branch on orientation.
		return calculateScaledSize(activity, 
			Constant.Dimension.PERCENT_VIDEO_ADS_EXTRALARGE_TABLET, 
			Constant.Dimension.PERCENT_VIDEO_ADS_TABLET, 
			Constant.Dimension.PERCENT_VIDEO_ADS_PHONE);
	}
	
	public static int getCalculatedCoverItemSquareWidth(Activity activity) {
        // Square covers switch to the SQUARE_LAND fractions in landscape.
        if (DeviceUtil.isLandscapeMode(activity)) {
			return calculateScaledSize(activity, 
				Constant.Dimension.PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_SQUARE_LAND, 
				Constant.Dimension.PERCENT_COVER_IMAGE_TABLET_SQUARE_LAND, 
				Constant.Dimension.PERCENT_COVER_IMAGE_PHONE_SQUARE_LAND);
		} else {
			return calculateScaledSize(activity, 
					Constant.Dimension.PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_SQUARE, 
					Constant.Dimension.PERCENT_COVER_IMAGE_TABLET_SQUARE, 
					Constant.Dimension.PERCENT_COVER_IMAGE_PHONE_SQUARE);
        }
	}
	
	public static int getCalculatedGridTVWidth(Activity activity) {
        // TV grid cells use the TV fraction set, switched on orientation.
        if (DeviceUtil.isLandscapeMode(activity)) {
			return calculateScaledSize(activity, 
				Constant.Dimension.PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_TV_LAND, 
				Constant.Dimension.PERCENT_COVER_IMAGE_TABLET_TV_LAND, 
				Constant.Dimension.PERCENT_COVER_IMAGE_PHONE_TV_LAND);
		} else {
			return calculateScaledSize(activity, 
					Constant.Dimension.PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_TV, 
					Constant.Dimension.PERCENT_COVER_IMAGE_TABLET_TV, 
					Constant.Dimension.PERCENT_COVER_IMAGE_PHONE_TV);
        }
	}
	
	public static int getCalculatedCoverItemHeight(Activity activity) {
        // Truncation happens twice, once for the width and once here: a width of 181 with a ratio
        // of 1.5 gives 271.5, which becomes 271.
        return (int)(getCalculatedCoverItemWidth(activity) * CoverImageView.heightRatio);
	}
	
public static int getCalculatedCoverItemHeightMovie(Activity activity) {
        // Movie covers share the plain cover width, so this height differs only by
        // CoverImageViewMovie's ratio.
        return (int)(getCalculatedCoverItemWidthMovie(activity) * CoverImageViewMovie.heightRatio);
	}
	
	public static int getCalculatedVideoAdsItemHeight(Activity activity) {
        // Video ad height applies VideoView's ratio to the ad width.
        return (int)(getCalculatedVideoAdsItemWidth(activity) * VideoView.heightRatio);
	}
	
	public static int getCalculatedCoverItemSquareHeight(Activity activity) {
        return (int)(getCalculatedCoverItemSquareWidth(activity) * CoverImageViewSquare.heightRatio);
	}
	
	public static int getCalculatedGridSeemoreCoverItemHeight(Activity activity) {
        // Grid see-more covers reuse CoverImageView's ratio rather than one of their own.
        return (int)(getCalculatedGridSeemoreCoverItemWidth(activity) * CoverImageView.heightRatio);
	}
	
	public static int getCalculatedGridTVHeight(Activity activity) {
        // TV grid cells also reuse CoverImageView's ratio.
        return (int)(getCalculatedGridTVWidth(activity) * CoverImageView.heightRatio);
	}
	
	// Movie detail cover width only
	public static int getCalculatedMovieDetailCoverWidth(Activity activity) {
        // The detail cover width never checks orientation, unlike the grid cover widths.
        return calculateScaledSize(activity, 
        		Constant.Dimension.PERCENT_COVER_MOVIE_DETAIL_IMAGE_EXTRALARGE_TABLET, 
        		Constant.Dimension.PERCENT_COVER_MOVIE_DETAIL_IMAGE_TABLET, 
        		Constant.Dimension.PERCENT_COVER_MOVIE_DETAIL_IMAGE_PHONE);
	}
	
	public static void setButtonDisable(Button button, String text) {
		// A null text keeps the button's current label, so the button can be dimmed without being
		// relabelled.
		if (text != null) {
			button.setText(text);
		}		
		// Alpha 0.4 dims the disabled button; setButtonEnable restores 1.0 alongside enabling it.
		button.setAlpha(0.4f);
		button.setEnabled(false);
	}
	
	public static void setButtonEnable(Button button, String text) {
		if (text != null) {
			button.setText(text);
		}
		button.setAlpha(1.0f);
		button.setEnabled(true);
	}
	
	public static void setViewDisable(View view) {
		// Same dimming as setButtonDisable, for any view and without text.
		view.setAlpha(0.4f);
		view.setEnabled(false);
	}

	public static void setViewEnable(View view) {
		view.setAlpha(1.0f);
		view.setEnabled(true);
	}
	
	/**
	 * The listener receives noArtworkImageView first and tagImageView second, the order the other
	 * overloads use too, except the chapter one.
	 */
	public static void setupMovieCover(ContentDetailElement item, ImageView imageView, ImageView noArtworkImageView, ImageView tagImageView) {
		// A null or empty thumbnail makes the loader use the empty-URI placeholder from options.
		// MovieCoverLoadListener does not hide the no-artwork view for such a URI.
		String coverUrl = item.getThumbnail();
		// ImageLoader.getInstance() must have been initialised with a configuration before this
		// runs.
		ImageLoader.getInstance().displayImage(coverUrl, imageView, options, new MovieCoverLoadListener(noArtworkImageView, tagImageView));
	}

	public static void setupMovieCover(ContentTopicElement item,
			ImageView imageView, ImageView noArtworkImageView,
			ImageView tagImageView) {
		String coverUrl = item.getThumbnail();
		// Topic items go through ContentTopicCoverLoadListener, which applies the same view rules
		// as the movie listener.
		ImageLoader.getInstance().displayImage(coverUrl, imageView, options, new ContentTopicCoverLoadListener(noArtworkImageView, tagImageView));	
	}
	
	public static void setupGenresImage(MainPageElement item, TextView titleView) {
		// Sets the title from the category's getNameTh, so the category element must be non-null.
		titleView.setText(item.getCategoryElement().getNameTh());
	}
	
	/**
	 * Arguments are passed to the listener in the reverse order of the other overloads: tag
	 * first, then no-artwork.
	 */
	public static void setupMovieCover(ChapterItemElement item,	ImageView imageView, 
			ImageView noArtworkImageView,ImageView tagImageView) {
		String coverUrl = item.getThumbnail();
		// Passing the tag view first matches ChapterCoverLoadListener's constructor. Swapping the
		// two would make the listener hide the no-artwork view at load start and show the tag view
		// on failure.
		ImageLoader.getInstance().displayImage(coverUrl, imageView, options, 
				new ChapterCoverLoadListener(tagImageView, noArtworkImageView));	
	}
	
	public static void setupMovieCover(ArrayList<ChapterItemElement> seasonList, ImageView imageView, ImageView noArtworkImageView) {
	}
	
public static void setupMovieCover(RadioStationElement item, ImageView imageView, ImageView noArtworkImageView, ImageView tagImageView) {
		// Radio stations supply their URL through getImage rather than getThumbnail.
		String coverUrl = item.getImage();
		ImageLoader.getInstance().displayImage(coverUrl, imageView, options, new RadioStationCoverLoadListener(noArtworkImageView, tagImageView));
	}
	
/**
 * Only the tag view reaches the listener; noArtworkImageView is not touched by this overload.
 */
public static void setupMovieCover(TVChannelElement item, ImageView imageView, ImageView noArtworkImageView, ImageView tagImageView) {
	// Channels supply their URL through getLogo.
	String coverUrl = item.getLogo();
	ImageLoader.getInstance().displayImage(coverUrl, imageView, options, new TVChannelCoverLoadListener(tagImageView));
}
}
