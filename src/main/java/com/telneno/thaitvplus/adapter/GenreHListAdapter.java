/*
 * Binds main-page genre elements to a horizontal row of image-and-text cells. The constructor sets
 * each image to the horizontal list item width with half that height, plus a large spacing margin
 * on all four sides. getView applies this size when a cell is inflated and passes the element and
 * the title view to ViewUtil.setupGenresImage on every bind. It also attaches a touch listener
 * that carries the item callback and the position.
 */
package com.telneno.thaitvplus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.MainPageElement;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.TSNTextView;
import com.telneno.thaitvplus.view.ViewExpandedOnItemTouched;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class GenreHListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<MainPageElement> items;

    // Image loader and options instance
    private DisplayImageOptions displayOptions;

    private ItemButtonCallback itemCallback;
    int itemWidth = 0;
    int itemHeight = 0;
    int spacing = 0;

    public GenreHListAdapter(Activity context, ItemButtonCallback itemCallback,
                             ArrayList<MainPageElement> items) {
        this.context = context;
        this.items = items;
        this.itemCallback = itemCallback;

        inflater = LayoutInflater.from(this.context);

        // This adapter uses the large spacing; the cover adapters use the medium one.
        spacing = this.context.getResources().getDimensionPixelSize(
                R.dimen.spacing_large);

        itemWidth = ViewUtil.getCalculatedHorizontalListItemSize(context);
        // Half the width, rounded down by integer division: 301 gives 150, so the image is about
        // 2:1.
        itemHeight = itemWidth / 2;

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
        // The holder keeps the logo and title views found once at inflation, so later binds skip
        // findViewById.
        ImageTextViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.list_item_game_cover_textview, parent, false);

            viewHolder = new ImageTextViewHolder();

            viewHolder.logoImage = (ImageView) convertView
                    .findViewById(R.id.title_image);
            viewHolder.titleView = (TSNTextView) convertView
                    .findViewById(R.id.title_text);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    itemWidth, itemHeight);
            // Margins add to the space the image takes in its parent: a 300 by 150 image with
            // 16-pixel spacing occupies 332 by 182.
            params.setMargins(spacing, spacing, spacing, spacing);
            viewHolder.logoImage.setLayoutParams(params);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageTextViewHolder) convertView.getTag();
        }

        // Runs on every bind, including for recycled cells, with the element at the current
        // position.
        ViewUtil.setupGenresImage(items.get(position), viewHolder.titleView);

        // A new listener is attached on each bind so a recycled cell reports its current position.
        convertView.setOnTouchListener(new ViewExpandedOnItemTouched(
                this.itemCallback, convertView, position));

        return convertView;
    }
}
