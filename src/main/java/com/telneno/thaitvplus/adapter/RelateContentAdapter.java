/*
 * Binds a list of related content topics to cells that show a thumbnail, the Thai name and a
 * labelled modified date. Cell sizes are computed once in the constructor from ViewUtil's see-more
 * grid measurements. setItems must supply the list before the view asks for a count. Each bound
 * cell gets a ViewExpandedOnItemTouched listener that carries the item callback, the view and its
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
import android.widget.TextView;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.ViewExpandedOnItemTouched;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import org.ocpsoft.prettytime.PrettyTime;

public class RelateContentAdapter extends BaseAdapter {

    private ItemButtonCallback itemCallback;

    private LayoutInflater layoutInflater;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    private Activity activity;

    /**
     * Held by reference, so clearItemList empties the caller's list.
     */
    private ArrayList<ContentTopicElement> items;

    private int headerCount = 0;

    /**
     * Written by updateItems before the list is redrawn.
     */
    private int selectedPosition = -1;

    private PrettyTime prettyTime = new PrettyTime();

    int coverWidth = 0;
    int coverHeight = 0;
    int gapSize = 0;

    public RelateContentAdapter(Activity activity, ItemButtonCallback itemCallback) {
        this.activity = activity;
        this.itemCallback = itemCallback;

        this.layoutInflater = LayoutInflater.from(this.activity);

        // Half of the grid padding, so 16 px padding gives 8.
        gapSize = this.activity.getResources().getDimensionPixelSize(R.dimen.grid_padding) / 2;

        coverWidth = ViewUtil.getCalculatedGridSeemoreCoverItemWidth(activity);
        coverHeight = ViewUtil.getCalculatedGridSeemoreCoverItemHeight(activity);
        imageLoader = ImageLoader.getInstance();
        // Stub drawable while loading, for an empty URI and on failure; 300 ms fade-in, RGB_565
        // decoding, power-of-two downsampling, and both memory and disk caching.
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
     * Does not notify, so a redraw needs updateItems or notifyDataSetChanged afterward.
     */
    public void setItems(ArrayList<ContentTopicElement> items) {
        this.items = items;
    }

    /**
     * Null-safe and clears in place without notifying the view.
     */
    public void clearItemList() {
        if (items != null) items.clear();
    }

    /**
     * Stores the position and then calls notifyDataSetChanged, so visible cells rebind.
     */
    public void updateItems(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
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
    public View getView(final int position, View v, ViewGroup parent) {

        RelateViewHolder holder;

        // The holder and layout sizes are set only on first inflation; recycled cells take the
        // holder from their tag.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.cell_related_callback, parent, false);
            holder = new RelateViewHolder(this);
            holder.logoImage = (ImageView) v.findViewById(R.id.logoImage);
            holder.titleView = (TextView) v.findViewById(R.id.titleView);
            holder.subtitleView = (TextView) v.findViewById(R.id.subtitleView);
            holder.overlayLayout = (LinearLayout) v.findViewById(R.id.overlayLayout);


            // The logo is square at coverWidth, and the overlay takes 60% of coverHeight, so 250
            // gives 150 (integer division).
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(coverWidth, coverWidth);
            holder.logoImage.setLayoutParams(params);

            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, coverHeight * 60 / 100);

            holder.overlayLayout.setLayoutParams(params);

            v.setTag(holder);
        } else {
            holder = (RelateViewHolder) v.getTag();
        }

        ContentTopicElement item;
        item = items.get(position);


        // The thumbnail is requested on every bind with no check against a previously shown URL.
        imageLoader.displayImage(item.getThumbnail(), holder.logoImage, displayOptions);

        holder.titleView.setText(item.getNameTh());
        // The modified date is appended as returned by the getter after a fixed label and is not
        // reformatted.
        holder.subtitleView.setText("อัพเดท : " + item.getModifieldDate());


        // A new listener is built each bind so the touch reports this cell's current position.
        v.setOnTouchListener(new ViewExpandedOnItemTouched(itemCallback, v, position));

        return v;
    }

}
