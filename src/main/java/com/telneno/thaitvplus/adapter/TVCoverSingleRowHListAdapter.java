/*
 * Supplies a horizontal row of TV channel logos from a list passed to the constructor. Each cell's
 * logo is fitted inside a white-backed image sized from ViewUtil's cover measurements. A channel
 * with an empty logo shows the see-more layout. The image load reports to a
 * CoverImageLoadingListener built with this adapter and the holder, and touches go through
 * ViewExpandedOnItemTouched with the cell position.
 */
package com.telneno.thaitvplus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.TVChannelElement;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.MovieCoverViewHolder;
import com.telneno.thaitvplus.view.ViewExpandedOnItemTouched;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class TVCoverSingleRowHListAdapter extends BaseAdapter {

    String tagName = "RadioCoverSingleRowHListAdapter";
    Context context;
    /**
     * Held by reference from the constructor; getCount reads it directly, so it must not be null.
     */
    private ArrayList<TVChannelElement> items;
    private LayoutInflater layoutInflater;
    private ItemButtonCallback itemCallback;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;


    int coverWidth = 0;
    int coverHeight = 0;
    int gapSize = 0;

    int seeMoreWidth = 0;
    int seeMoreHeight = 0;

    public TVCoverSingleRowHListAdapter(Activity context, ItemButtonCallback itemCallback, ArrayList<TVChannelElement> items) {
        this.context = context;
        this.items = items;
        this.itemCallback = itemCallback;

        layoutInflater = LayoutInflater.from(this.context);

        // The full grid padding, not halved.
        gapSize = this.context.getResources().getDimensionPixelSize(R.dimen.grid_padding);

        // Cover size in pixels, computed once and used for every inflated cell's logo and see-more
        // image.
        coverWidth = ViewUtil.getCalculatedCoverItemWidth(context);
        coverHeight = ViewUtil.getCalculatedCoverItemHeight(context);
        seeMoreWidth = ViewUtil.getCalculatedCoverItemWidthMovie(context);
        // Reduces the width by 15%; with 200 it becomes 200 - 30 = 170. seeMoreWidth is not read
        // anywhere in this class.
        seeMoreWidth = (seeMoreWidth - (seeMoreWidth * 15 / 100));
        seeMoreHeight = ViewUtil.getCalculatedCoverItemHeight(context);


        imageLoader = ImageLoader.getInstance();
        // Stub drawable while loading, for an empty URI and on failure; 300 ms fade-in, RGB_565,
        // power-of-two downsampling, and memory and disk caching.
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

    @Override
    public int getCount() {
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
    public View getView(int position, View v, ViewGroup parent) {

        MovieCoverViewHolder holder;

        // Sizes, scale type and background are set only on first inflation; recycled cells reuse
        // the holder from their tag.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.cell_wannab_tv_cover_row_h_list, parent, false);
            holder = new MovieCoverViewHolder(v);


            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(coverWidth, coverHeight);
            holder.itemImage.setLayoutParams(params);

            // The see-more image is as wide as the cover and as tall as seeMoreHeight, which comes
            // from the same call as coverHeight.
            params = new FrameLayout.LayoutParams(coverWidth, seeMoreHeight);
            holder.imageSeemore.setLayoutParams(params);

            // FIT_CENTER shows the whole logo inside the cover box without cropping, and the white
            // background fills any space the logo leaves.
            holder.itemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.itemImage.setBackgroundColor(Color.parseColor("#ffffff"));

            v.setTag(holder);
        } else {
            holder = (MovieCoverViewHolder) v.getTag();
        }

        /**
         * No logo: show the see-more layout
         */
        if (TextUtils.isEmpty(items.get(position).getLogo())) {
            // Both branches set visibility so a recycled cell does not keep the see-more state of
            // the channel it showed before.
            holder.layoutSeemore.setVisibility(View.VISIBLE);
        } else {
            holder.layoutSeemore.setVisibility(View.GONE);
        }

        // The load is requested even when the logo is empty, in which case the options show the
        // stub drawable for an empty URI.
        imageLoader.displayImage(items.get(position).getLogo(), holder.itemImage, displayOptions, new CoverImageLoadingListener(this, holder));

        holder.tvTitle.setText(items.get(position).getTitle());

        // A new listener is built each bind so the touch reports this cell's current position.
        v.setOnTouchListener(new ViewExpandedOnItemTouched(itemCallback, v, position));

        return v;
    }


}
