/*
 * Binds a list of chapter-list elements to square movie cover cells; the owner supplies the list
 * through setItems. The constructor works out sizes and image options once. getView inflates a
 * cell only when none is recycled and keeps a cover view holder as the view's tag. On each bind it
 * then shows or hides the see-more label, reloads the cover only when the URL changes and attaches
 * a touch listener that carries the item callback and the position.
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

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.ChapterListElement;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.MovieCoverViewHolder;
import com.telneno.thaitvplus.view.ViewExpandedOnItemTouched;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class ContentItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<ChapterListElement> items;
    private int initialPosition = 0;
    /**
     * -1 means no position has been selected yet; updateItems replaces it.
     */
    private int selectedPosition = -1;
    private ItemButtonCallback itemCallback;
    int itemWidth = 0;
    int itemHeight = 0;
    int spacing = 0;

    private DisplayImageOptions displayOptions;

    public ContentItemAdapter(Activity activity, ItemButtonCallback itemCallback) {
        this.activity = activity;
        this.itemCallback = itemCallback;

        inflater = LayoutInflater.from(this.activity);

        spacing = this.activity.getResources().getDimensionPixelSize(
                R.dimen.spacing_medium)
                / 2;
        itemWidth = ViewUtil.getCalculatedCoverItemWidth(activity);
        itemHeight = ViewUtil.getCalculatedCoverItemHeight(activity);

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
     * Stores the caller's list by reference without triggering a redraw. getCount dereferences it,
     * so it must be set before the list view asks this adapter for a count.
     */
    public void setItems(ArrayList<ChapterListElement> items) {
        this.items = items;
    }

    /**
     * Empties the list in place, which also empties the list the caller passed to setItems; a null
     * list is skipped. No redraw is triggered, so a refresh needs a separate call such as
     * updateItems.
     */
    public void clearItemList() {
        if (items != null)
            items.clear();
    }

    /**
     * Records the selected position and redraws every visible cell through notifyDataSetChanged.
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
        MovieCoverViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_movie_cover,
                    parent, false);

            viewHolder = new MovieCoverViewHolder(convertView);

            // Only the cover is resized, to a square of itemWidth on each side; the other views
            // keep the sizes from the layout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    itemWidth, itemWidth);
            viewHolder.itemImage.setLayoutParams(params);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MovieCoverViewHolder) convertView.getTag();
        }

        // An empty or null thumbnail marks a see-more cell. The label is hidden again for ordinary
        // items, so a recycled cell does not keep it.
        if (TextUtils.isEmpty(items.get(position).getThumbnail())) {
            viewHolder.tvSeemore.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSeemore.setVisibility(View.GONE);
        }

        // The cover is reloaded only when the bound URL changes (compared case-insensitively).
        if (viewHolder.imageURL == null
                || !viewHolder.imageURL.equalsIgnoreCase(items.get(position)
                .getThumbnail())) {
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(),
                    viewHolder.itemImage, displayOptions);
            // The URL is recorded after the request so that the next bind of this holder with the
            // same URL skips loading.
            viewHolder.imageURL = items.get(position).getThumbnail();
        }
        // A new listener is attached on each bind so a recycled cell reports its current position.
        convertView.setOnTouchListener(new ViewExpandedOnItemTouched(
                this.itemCallback, convertView, position));

        return convertView;
    }

}
