/*
 * Feeds TV channel cells to a sticky-header grid, optionally topped by a banner header that opens
 * a store page when tapped. setItems supplies the channel list, setBanner adds the banner header,
 * and getView binds each channel's title and logo. Logos are fetched by the shared image loader,
 * with a per-cell listener that drives a progress image. All channel cells are counted under the
 * last header. Taps on cells reach the item callback through a touch listener rebuilt on each
 * bind, while a tap on the banner goes to the ad touch listener.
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

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.TVChannelElement;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.manager.StatManager;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.CoverImageViewSquare;
import com.telneno.thaitvplus.view.ViewExpandedOnItemTouched;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.ArrayList;

import org.ocpsoft.prettytime.PrettyTime;

public class TVGridContentAdapter extends BaseAdapter implements
		StickyGridHeadersBaseAdapter {


	Activity activity;
	private ArrayList<TVChannelElement> items;
	private ItemButtonCallback callback;
	private SharedPrefManager prefManager;
	
	/**
	 * Package-visible so the banner touch listener can send its click stat.
	 */
	StatManager statManager;

	/**
	 * Inflated by setBanner and returned as header 0 whenever the banner is shown.
	 */
	private View bannerView;
	private View secondHeaderView;
	/**
	 * Number of headers reported to the grid; each setBanner(true) call adds one.
	 */
	private int headerCount = 0;
	private boolean bannerShown = false;
	/**
	 * Set by updateItems just before the data-set change notification.
	 */
	private int updateIndex = -1;

	private int selectedIndex = -1;

	private LayoutInflater inflater;
	private PrettyTime prettyTime = new PrettyTime();
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * Cell size in pixels, computed once from the activity by ViewUtil and applied to every logo
	 * image.
	 */
	int itemWidth = 0;
	int itemHeight = 0;

	int itemSpacing = 0;

	public TVGridContentAdapter(Activity activity,
			ItemButtonCallback callback) {
		this.activity = activity;
		this.callback = callback;
		statManager = StatManager.getINSTANCE(activity);

		this.inflater = LayoutInflater.from(this.activity);

		this.prefManager = SharedPrefManager.getInstance(activity);

		// Half of the default normal margin, e.g. a 16 px margin gives 8 px of spacing.
		this.itemSpacing = this.activity.getResources().getDimensionPixelSize(
				R.dimen.default_normal_margin) / 2;

		this.itemWidth = ViewUtil.getCalculatedGridTVWidth(activity);
		this.itemHeight = ViewUtil.getCalculatedGridTVHeight(activity);

		this.imageLoader = ImageLoader.getInstance();

		// Logos fade in over 300 ms, are decoded as RGB_565 (2 bytes per pixel) and subsampled by
		// powers of two, are cached in memory and on disc, and show the stub drawable while
		// loading, for an empty URI and on failure.
		this.displayOptions = new DisplayImageOptions.Builder()
				.displayer(new FadeInBitmapDisplayer(300))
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
	 * Stores the caller's list itself rather than a copy, so later changes to that list and
	 * clearItemList act on the same object; it must be set before the grid asks for a count.
	 */
	public void setItems(ArrayList<TVChannelElement> items) {
		this.items = items;
	}

	/**
	 * Empties the list in place and does nothing if no list was set; no redraw is requested here.
	 */
	public void clearItemList() {
		if (this.items != null) {
			this.items.clear();
		}
	}

	/**
	 * Records the index, then asks the grid to rebind its visible cells through getView.
	 */
	public void updateItems(int index) {
		this.updateIndex = index;
		notifyDataSetChanged();
	}

	/**
	 * Only true has an effect: it inflates and binds a new banner view and adds a header, so two
	 * calls with true give a header count of 2. False leaves an existing banner in place.
	 */
	public void setBanner(boolean shown) {
		if (shown) {
			// banner
			this.bannerShown = shown;
			this.bannerView = View.inflate(this.activity,
					R.layout.cover_banner_view, null);

			bindBanner(this.bannerView);
			this.headerCount++;
		}
	}

	private void bindBanner(View v) {
		String imageUrl = "drawable://" + R.drawable.cover_ad_background_ttl;

		if (this.bannerShown && imageUrl != null) {

			int bannerHeight = ViewUtil.getCalculatedBannerHeight(this.activity);

			ImageView bgView = (ImageView) v
					.findViewById(R.id.cover_banner_background);
			ImageView segFilterView = (ImageView) v
					.findViewById(R.id.segFilterView);

			CoverImageViewSquare logoImage = (CoverImageViewSquare) v
					.findViewById(R.id.cover_banner_image);

			TextView titleText = (TextView) v.findViewById(R.id.cover_banner_title);
			TextView subtitleText = (TextView) v.findViewById(R.id.cover_banner_subtext);

			// The background fills the width and takes the computed banner height, so the banner's
			// size comes from ViewUtil and not from the layout file.
			bgView.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight));

			bgView.setImageResource(R.drawable.beeping_background);

			// hide the segment overlay
			segFilterView.setVisibility(View.GONE);

			logoImage.setImageResource(R.drawable.header_banner_art);

			// The banner texts are fixed and are set each time the banner is bound.
			titleText.setText("ติดตามช่องทีวีทั้งหมดได้ที่");
			subtitleText.setText("ThaiTV Live");
			
		}
	}

	@Override
	public int getCount() {
		// Requires setItems to have been called first, since items is dereferenced here without a
		// null check.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TVGridViewHolder holder;
		// A new cell is inflated only when the grid has no recycled view to hand back; otherwise
		// the holder kept in the view's tag is reused.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.tv_grid_item, parent,
					false);
			holder = new TVGridViewHolder(this);

			holder.logoImage = (ImageView) convertView
					.findViewById(R.id.imageView);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tvTitle);
			holder.overlayLayout = (LinearLayout) convertView
					.findViewById(R.id.overlayLayout);
			holder.progressImage = (ImageView) convertView.findViewById(R.id.progressImage);
			
			// Every logo gets the same computed size, and the overlay takes 70% of its height,
			// e.g. an item height of 200 px gives a 140 px overlay.
			FrameLayout.LayoutParams logoViewParam = new FrameLayout.LayoutParams(
					this.itemWidth,
					this.itemHeight);

			holder.logoImage.setLayoutParams(logoViewParam);
			holder.overlayLayout
					.setLayoutParams(new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							this.itemHeight * 70 / 100));

			convertView.setTag(holder);
		} else {
			holder = (TVGridViewHolder) convertView.getTag();
		}

		TVChannelElement channel = items.get(position);
		
		// The logo is reloaded only when this cell last showed a different URL, compared ignoring
		// case, so rebinding a recycled cell to the same channel skips the loader and keeps its
		// current image.
		if (holder.logoUrl == null || !holder.logoUrl.equalsIgnoreCase(channel.getLogo())) {
			// re-load image
			imageLoader.displayImage(channel.getLogo(),
					holder.logoImage, displayOptions,
					new TVGridImageLoadingListener(this, holder));

			// Recorded right after the request so the next bind of this cell can compare against
			// it.
			holder.logoUrl = channel.getLogo();
			
		}

		holder.titleView.setText(channel.getTitle());

		// A new listener is attached on every bind because a recycled view may now stand for a
		// different position.
		convertView.setOnTouchListener(new ViewExpandedOnItemTouched(
				this.callback, convertView, position));

		return convertView;

	}

	/**
	 * Only the last header holds items, and it holds all of them. For example, with the banner
	 * shown headerCount is 1, so header 0 gets the whole list and any other index gets 0.
	 */
	@Override
	public int getCountForHeader(int header) {
		if (this.items != null) {
			if (header == headerCount - 1) {
				return this.items.size();
			}
		}
		return 0;
	}

	@Override
	public int getNumHeaders() {
		return headerCount;
	}

	@Override
	public View getHeaderView(int section, View convertView, ViewGroup parent) {
		// Section 0 is the banner when one was set, and the ad listener makes a tap on it open the
		// store page.
		if (section == 0 && this.bannerShown) {
			this.bannerView.setOnTouchListener(new TVGridAdTouchListener(this));
			convertView = this.bannerView;
		} else if (section == 1) {
			convertView = this.secondHeaderView;
		} else {
			// Other sections keep the passed-in view, and the no-op listener lets their touches
			// pass through.
			convertView.setOnTouchListener(new TVGridNoOpTouchListener(this)); // no touch
		}

		return convertView;
	}

}
