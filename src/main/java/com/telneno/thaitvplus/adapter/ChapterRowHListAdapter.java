/*
 * Binds a list of chapter elements to cover cells in a horizontal row, each showing a thumbnail
 * and a Thai title. The constructor works out cell sizes once, cutting the shared cover width and
 * height by 10 percent, and builds the image options that every bind reuses. getView inflates a
 * cell only when no recycled view is offered and keeps its views in a holder stored as the view's
 * tag. On every call it then loads the cover through the shared ImageLoader, sets the title and
 * attaches a touch listener that carries the item callback and the position.
 */
package com.telneno.thaitvplus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.ChapterItemElement;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.CoverImageView;
import com.telneno.thaitvplus.view.TSNTextView;
import com.telneno.thaitvplus.view.ViewExpandedOnItemTouched;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class ChapterRowHListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show on the next getCount or
     * getView; it must be non-null because getCount reads its size.
     */
    private ArrayList<ChapterItemElement> items;

    // Image loader and options instance
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    private ItemButtonCallback itemCallback;
    int itemWidth = 0;
    int itemHeight = 0;
    int spacing = 0;

    public ChapterRowHListAdapter(Activity context,
                                  ItemButtonCallback itemCallback, ArrayList<ChapterItemElement> items) {
        this.context = context;
        this.items = items;
        this.itemCallback = itemCallback;

        inflater = LayoutInflater.from(this.context);

        spacing = this.context.getResources().getDimensionPixelSize(
                R.dimen.spacing_medium);
        itemWidth = ViewUtil.getCalculatedCoverItemWidth(context);
        itemHeight = ViewUtil.getCalculatedCoverItemHeight(context);

        // Integer arithmetic trims 10 percent and rounds the cut down: a width of 305 loses
        // 305*10/100 = 30, leaving 275.
        itemWidth = itemWidth
                - ((itemWidth * 10) / 100);

        itemHeight = itemHeight
                - ((itemHeight * 10) / 100);
        imageLoader = ImageLoader.getInstance();
        // The grey drawable is shown while loading, for an empty URI and on failure. RGB_565 uses
        // two bytes per pixel against four for ARGB_8888, power-of-two sampling decodes a
        // downscaled bitmap, and results are cached in memory and on disk.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterRowViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_cover, parent,
                    false);
            viewHolder = new ChapterRowViewHolder(this);
            viewHolder.coverImage = (CoverImageView) convertView
                    .findViewById(R.id.cover_image);
            viewHolder.titleView = (TSNTextView) convertView
                    .findViewById(R.id.cover_title);

            // The cover is square, with itemWidth on both sides: a trimmed width of 270 gives a
            // 270 by 270 cover.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    itemWidth, itemWidth);
            viewHolder.coverImage.setLayoutParams(params);

            // The title band is as wide as the cover and 30 percent of the trimmed height: a
            // height of 270 gives 270*30/100 = 81 pixels.
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                    itemWidth, itemHeight * 30 / 100);
            viewHolder.titleView.setLayoutParams(titleParams);

            // Layout params are assigned only here, when a cell is inflated, so recycled cells
            // keep the sizes worked out in the constructor.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChapterRowViewHolder) convertView.getTag();
        }

        // With no thumbnail the loader shows the empty-URI placeholder, so a recycled cell drops
        // the previous cover; the title is cleared as well.
        imageLoader.displayImage(items.get(position).getThumbnail(),
                viewHolder.coverImage, displayOptions);
        if (!TextUtils.isEmpty(items.get(position).getThumbnail())) {
            viewHolder.titleView.setText(items.get(position).getNameTh());
        } else {
            viewHolder.titleView.setText("");
        }
        // A new listener is attached on every bind, so a recycled view reports its current
        // position rather than the one it was first inflated for.
        convertView.setOnTouchListener(new ViewExpandedOnItemTouched(
                this.itemCallback, convertView, position));

        return convertView;
    }
}
