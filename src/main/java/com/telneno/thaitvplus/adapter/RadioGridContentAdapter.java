/*
 * Feeds a sticky-header grid of radio stations: each cell shows a station's logo, its title and
 * either its frequency or its genre, and highlights the station whose id matches the listen id
 * stored in shared preferences. setItems has to be called before the grid asks for a count,
 * because getCount reads the list directly. setBanner optionally inflates a banner header and
 * raises the header count, and every station is placed under the last header. Touch handling goes
 * to listener objects that are built with this adapter, and for cells also with the view and its
 * position.
 */
package com.telneno.thaitvplus.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.manager.StatManager;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.CoverImageViewSquare;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.ArrayList;

import org.ocpsoft.prettytime.PrettyTime;

public class RadioGridContentAdapter extends BaseAdapter implements StickyGridHeadersBaseAdapter {


	ItemButtonCallback itemCallback;

	private LayoutInflater layoutInflater;

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;

	Activity activity;

	private View bannerView;
	private View secondHeaderView;
	/**
	 * Held by reference from setItems, so clearItemList empties the caller's list as well.
	 */
	ArrayList<RadioStationElement> stations;
	StatManager statManager;

	/**
	 * Starts at 0 and rises by one on each setBanner(true) call; getNumHeaders and
	 * getCountForHeader both read it.
	 */
	private int headerCount = 0;

	/**
	 * Written by updateItems just before the grid is asked to rebind.
	 */
	private int selectedPosition = -1;

	private PrettyTime prettyTime = new PrettyTime();

	private int prevPressedPosition = -1;
	private boolean hasBanner = false;

	int selectedStationId = -1;

	SharedPrefManager sharedPrefManager;
	
	/**
	 * Cell sizes in pixels, computed once in the constructor from ViewUtil and reused for every
	 * inflated cell.
	 */
	int coverWidth = 0;
	int coverHeight = 0;
	int gapSize = 0;

	public RadioGridContentAdapter(Activity activity, ItemButtonCallback itemCallback) {
		this.activity = activity;
		this.itemCallback = itemCallback;

		statManager = StatManager.getINSTANCE(activity);
		this.layoutInflater = LayoutInflater.from(this.activity);
		sharedPrefManager = SharedPrefManager.getInstance(activity);
		

		// Half of the grid padding dimension, so a 16 px padding gives 8.
		gapSize = this.activity.getResources().getDimensionPixelSize(R.dimen.grid_padding)/2;

		coverWidth = ViewUtil.getCalculatedCoverItemSquareWidth(activity);
		coverHeight = ViewUtil.getCalculatedCoverItemSquareHeight(activity);
		imageLoader = ImageLoader.getInstance();
		// Images fade in over 300 ms and are decoded as RGB_565 (2 bytes per pixel). They are
		// downsampled by powers of two and cached in memory and on disk, and the stub drawable
		// stands in while loading, for an empty URI and on failure.
		displayOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(300))
				.resetViewBeforeLoading(false)
				.considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_stub)
				.delayBeforeLoading(Constant.ImageLoader.LOAD_DELAY)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheOnDisc(true).cacheInMemory(true)
				.build();
	}

	/**
	 * Only stores the reference and does not redraw; callers follow up with updateAdapter or
	 * updateItems.
	 */
	public void setItems(ArrayList<RadioStationElement> stations) {
		this.stations = stations;

	}


	/**
	 * Null-safe, clears in place and does not notify, so the grid keeps stale rows until the next
	 * refresh.
	 */
	public void clearItemList() {
		if(stations!=null) stations.clear();
	}

	public void updateItems(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	/**
	 * Acts only on true, and false leaves an existing banner and count as they are. hasBanner is
	 * set before setupBannerView runs, because that method returns early while the flag is false.
	 */
	public void setBanner(boolean hasBanner) {
		if (hasBanner) {
			this.hasBanner = hasBanner;
			bannerView = View.inflate(activity, R.layout.cell_music_banner_grid, null);
			setupBannerView(bannerView);
			headerCount++;
		}
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	/**
	 * A cell's view holder and layout sizes are set only when the cell is first inflated; recycled
	 * views reuse the holder from their tag.
	 */
	@Override
	public View getView(int position, View v, ViewGroup parent) {

		RadioGridViewHolder holder;

		if (v == null) {
			v = layoutInflater.inflate(R.layout.cell_wannab_m2_cover_radio_grid, parent, false);
			holder = new RadioGridViewHolder(this);
			holder.logoImage = (ImageView) v.findViewById(R.id.logoImage);
			holder.titleView = (TextView) v.findViewById(R.id.titleView);
			holder.subtitleView = (TextView) v.findViewById(R.id.subtitleView);
			holder.overlayLayout = (LinearLayout) v.findViewById(R.id.overlayLayout);
			holder.bottomLayout = (LinearLayout) v.findViewById(R.id.bottomLayout);
			holder.progressImage = (ImageView) v.findViewById(R.id.progressImage);
			holder.frameLayout = (FrameLayout) v.findViewById(R.id.frameLayout);

			// The logo is square at coverWidth on both sides. The overlay is 55% of coverHeight
			// and the bottom layout is coverHeight plus that 55%, so a coverHeight of 200 gives
			// 110 and 310 (integer division).
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(coverWidth, coverWidth);

			holder.logoImage.setLayoutParams(params);

			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, coverHeight * 55 / 100);

			holder.overlayLayout.setLayoutParams(params);
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, coverHeight + coverHeight * 55 / 100);

			holder.bottomLayout.setLayoutParams(params);
			

			v.setTag(holder);
		} else {
			holder = (RadioGridViewHolder) v.getTag();
		}

		RadioStationElement element = stations.get(position);

		// A new load starts only when the URL differs, ignoring case, from the one this holder
		// last requested, so a recycled cell that shows the same station skips reloading.
		if (holder.logoUrl == null || !holder.logoUrl.equalsIgnoreCase(element.getImage())) {
			imageLoader.displayImage(element.getImage(), holder.logoImage, displayOptions,new RadioImageLoadingListener(this, holder));
			holder.logoUrl = element.getImage();
		}

		holder.titleView.setText(element.getTitle());
		// The default subtitle is the frequency plus " MHz", so "101.5" shows "101.5 MHz". A
		// frequency string of exactly "0.00" is replaced by the genre title.
		holder.subtitleView.setText(element.getFrequency()+" MHz");
		
		if (element.getFrequency().equalsIgnoreCase("0.00")){
			holder.subtitleView.setText(element.getGenreTitle());
		}
		
		// Both branches set visibility, because a recycled cell could otherwise keep the highlight
		// of the station it showed before.
		if (element.getId() == sharedPrefManager.getRadioListenId()) {
			holder.frameLayout.setVisibility(View.VISIBLE);
			holder.frameLayout.bringToFront();
		} else {
			holder.frameLayout.setVisibility(View.GONE);
		}
		// A new listener is attached on each bind so that it carries this cell's current position
		// rather than the one from an earlier use.
		v.setOnTouchListener(new RadioStationTouchListener(this, v, position));

		return v;
	}

	/**
	 * The highlight is read from shared preferences during getView, so calling this after the
	 * stored listen id changes moves it.
	 */
	public void updateAdapter() {
		notifyDataSetChanged();
	}


	/**
	 * Hides the given frame; null is ignored and any exception is swallowed.
	 */
	public void disableRadioSelected(FrameLayout frameLayout){
		try{
			if (frameLayout!=null){
				frameLayout.setVisibility(View.GONE);
			}
		}catch(Exception e){
			
		}

	}
	
	/**
	 * Shows the frame and brings it to the front so it draws over its siblings; null is ignored
	 * and any exception is swallowed.
	 */
	public void enableRadioSelected(FrameLayout frameLayout){
		try{
			if (frameLayout!=null){
				frameLayout.setVisibility(View.VISIBLE);
				frameLayout.bringToFront();
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Fills the banner layout with a fixed background, cover image and two fixed text lines, and
	 * hides the blur layer.
	 */
	private void setupBannerView(View view) {
		if (!hasBanner) return;

		final String bannerUrl = "drawable://" + R.drawable.ic_radio_banner_bg;

		if (bannerUrl == null) return;

		// The height comes from ViewUtil and is applied as RelativeLayout params, so imageBg must
		// be a direct child of a RelativeLayout.
		int bannerHeight = ViewUtil.getCalculatedBannerHeight(activity);

		ImageView imageBg = (ImageView) view.findViewById(R.id.imageBg);
		ImageView imageBlur = (ImageView) view.findViewById(R.id.imageBlur);
		// The cast requires the layout to hold a CoverImageViewSquare at this id; any other type
		// throws ClassCastException.
		ImageView imageCover = (CoverImageViewSquare) view.findViewById(R.id.imageCover);

		TextView textArtistName = (TextView) view.findViewById(R.id.textArtistName);
		TextView textAlbumName = (TextView) view.findViewById(R.id.textAlbumName);

		imageBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight));
		imageBg.setImageResource(R.drawable.ic_radio_banner_bg);
		imageBlur.setVisibility(View.GONE);

		imageCover.setImageResource(R.drawable.bt_olive_callback);

		textArtistName.setText("ติดตามรับฟังคลื่นทั้งหมดได้ที่");
		textAlbumName.setText("Thai Radio++");

	}

	@Override
	public int getCountForHeader(int header) {
		// All stations sit under the last header
		if (stations != null) {
			// With a banner, headerCount is 1, so header 0 gets every station. Without one,
			// headerCount is 0, no header index matches, and 0 is returned.
			if (header == headerCount - 1) return stations.size();
		}
		return 0;
	}

	@Override
	public int getNumHeaders() {
		return headerCount;
	}

	/**
	 * Header 0 with a banner returns the single prebuilt banner view rather than converView and
	 * gives it an ad touch listener. Position 1 returns secondHeaderView, and any other position
	 * reuses converView with a no-op listener.
	 */
	@Override
	public View getHeaderView(int position, View converView, ViewGroup parent) {
		View v = converView;

		if (position == 0 && hasBanner) {
			v = bannerView;
			v.setOnTouchListener(new RadioAdTouchListener(this));

		} else if (position == 1) {
			v = secondHeaderView;
		} else {
			v.setOnTouchListener(new RadioNoOpTouchListener(this));
		}

		return v;
	}

	public interface ItemButtonCallback {

		// Listen to click on the item
		public void onItemClickListener(int position);
	}
}
