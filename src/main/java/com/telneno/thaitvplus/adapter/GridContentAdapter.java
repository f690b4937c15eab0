/*
 * Binds content topic elements to grid cells that hold a cover, an overlay block, a title and a
 * last-update subtitle. The owner supplies the list with setItems and refreshes with updateItem,
 * updateItems or updateViewRotate, each of which calls notifyDataSetChanged. Cell sizes come from
 * the grid see-more cover width and height and are applied when a cell is inflated. getView
 * reloads the cover only when its URL differs from the holder's, passing a loading listener built
 * from this adapter and the holder, then sets the texts and a touch listener.
 */
package com.telneno.thaitvplus.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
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

public class GridContentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<ContentTopicElement> items;
    /**
     * -1 means no position has been selected yet; updateItems replaces it.
     */
    private int selectedPosition = -1;

    private ItemButtonCallback itemCallback;
    private PrettyTime prettyTime = new PrettyTime();

    int itemWidth = 0;
    int itemHeight = 0;
    int spacing = 0;
    // Image loader and options instance
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    boolean isRotated = false;

    public GridContentAdapter(Activity activity, ItemButtonCallback itemCallback) {
        this.activity = activity;
        this.itemCallback = itemCallback;

        inflater = LayoutInflater.from(this.activity);

        spacing = this.activity.getResources().getDimensionPixelSize(
                R.dimen.spacing_medium)
                / 2;
        itemWidth = ViewUtil.getCalculatedGridSeemoreCoverItemWidth(activity);
        itemHeight = ViewUtil.getCalculatedGridSeemoreCoverItemHeight(activity);
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(300))
                .resetViewBeforeLoading(false).considerExifParams(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.grey_background)
                .showImageForEmptyUri(R.drawable.grey_background)
                .showImageOnFail(R.drawable.grey_background)
                .delayBeforeLoading(Constant.ImageLoader.LOAD_DELAY)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .cacheOnDisc(true).cacheInMemory(true).build();

    }

    /**
     * Stores the caller's list by reference; getCount dereferences it, so it must be set before
     * the grid asks for a count.
     */
    public void setItems(ArrayList<ContentTopicElement> items) {
        this.items = items;
    }

    /**
     * Redraws visible cells without changing the data or the sizes.
     */
    public void updateItem() {
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, and with it the caller's list; a null list is skipped, and no
     * redraw follows.
     */
    public void clearItemList() {
        if (items != null)
            items.clear();
    }

    /**
     * Works out both sizes again from the activity and redraws. getView assigns layout params only
     * when it inflates a cell, so the new sizes reach newly inflated cells, while recycled ones
     * keep the params they were built with.
     */
    public void updateViewRotate() {
        itemWidth = ViewUtil.getCalculatedGridSeemoreCoverItemWidth(activity);
        itemHeight = ViewUtil.getCalculatedGridSeemoreCoverItemHeight(activity);
        notifyDataSetChanged();
        isRotated = true;
    }

    /**
     * Records the selected position and redraws every visible cell.
     */
    public void updateItems(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.index_grid_list_item,
                    parent, false);

            viewHolder = new GridViewHolder(this);

            viewHolder.logoImage = (ImageView) convertView
                    .findViewById(R.id.cover_image);
            viewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.title);
            viewHolder.subtitleView = (TextView) convertView
                    .findViewById(R.id.subtitle);
            viewHolder.overlayLayout = (LinearLayout) convertView
                    .findViewById(R.id.layout_overlay);
            viewHolder.progressImage = (ImageView) convertView
                    .findViewById(R.id.progress_image);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    itemWidth, itemHeight);
            viewHolder.logoImage.setLayoutParams(params);

            // The overlay fills the width and is 55 percent of the cover height: a height of 400
            // gives 400*55/100 = 220 pixels.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT, itemHeight * 55 / 100);
            viewHolder.overlayLayout.setLayoutParams(params2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridViewHolder) convertView.getTag();
        }

        // Read once, so the loader call, the URL record and the texts all use the same element.
        final ContentTopicElement element = items.get(position);

        // Loads only when the URL changes, compared case-insensitively. A null logoUrl forces a
        // load, and a null thumbnail never matches, so it reloads on every bind.
        if (viewHolder.logoUrl == null
                || !viewHolder.logoUrl.equalsIgnoreCase(element.getThumbnail())) {
            imageLoader.displayImage(element.getThumbnail(),
                    viewHolder.logoImage, displayOptions,
                    new GridImageLoadingListener(this, viewHolder));
            // Recorded right after the request so the next bind of this holder with the same URL
            // skips loading.
            viewHolder.logoUrl = element.getThumbnail();
        }
        viewHolder.titleView.setText(element.getNameTh());
        // With no modified date the subtitle is cleared, so a recycled cell drops another item's
        // date.
        if (!TextUtils.isEmpty(element.getModifieldDate())) {
            // The date string is shown as it stands after a fixed label; it is not reformatted
            // here.
            viewHolder.subtitleView.setText("อัพเดท : "
                    + element.getModifieldDate());
        } else {
            viewHolder.subtitleView.setText("");
        }

        // A new listener is attached on each bind so a recycled cell reports its current position.
        convertView.setOnTouchListener(new ViewExpandedOnItemTouched(
                itemCallback, convertView, position));

        return convertView;
    }

}
