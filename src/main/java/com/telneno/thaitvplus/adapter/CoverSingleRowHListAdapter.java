/*
 * Binds content detail elements to one horizontal row of covers, in one of two modes fixed at
 * construction. In movie mode cells use the layout with text, and cover width and height are the
 * movie dimensions cut by 15 percent. Otherwise cells use the plain layout at the standard cover
 * size. Every cell also gets a see-more image sized from the movie width less 15 percent by the
 * standard height. getView switches between that see-more block and the titled cover according to
 * whether the item has a thumbnail, and hands cover drawing to ViewUtil.setupMovieCover.
 */
package com.telneno.thaitvplus.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.ContentDetailElement;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.MovieCoverViewHolder;
import com.telneno.thaitvplus.view.ViewExpandedOnItemTouched;

import java.util.ArrayList;

public class CoverSingleRowHListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ContentDetailElement> items;
    private ItemButtonCallback itemCallback;
    int itemWidth = 0;
    int itemHeight = 0;
    int spacing = 0;

    /**
     * Fixed at construction. It selects the inflated layout and the holder mode in getView, so an
     * existing adapter cannot switch modes.
     */
    private boolean isMovie = false;

    int seeMoreWidth = 0;
    int seeMoreHeight = 0;

    /**
     * Non-movie row; the "see more" image is sized as in the four-argument constructor.
     */
    public CoverSingleRowHListAdapter(Activity context,
                                      ItemButtonCallback itemCallback, ArrayList<ContentDetailElement> items) {
        this.context = context;
        this.items = items;
        this.itemCallback = itemCallback;

        inflater = LayoutInflater.from(this.context);

        spacing = this.context.getResources().getDimensionPixelSize(
                R.dimen.spacing_medium);
        itemWidth = ViewUtil.getCalculatedCoverItemWidth(context);
        itemHeight = ViewUtil.getCalculatedCoverItemHeight(context);

        seeMoreWidth = ViewUtil.getCalculatedCoverItemWidthMovie(context);
        // Same 15 percent cut as the four-argument constructor: a movie width of 200 loses 30 and
        // gives 170.
        seeMoreWidth = seeMoreWidth
                - ((seeMoreWidth * 15) / 100);
        seeMoreHeight = ViewUtil.getCalculatedCoverItemHeight(context);
    }

    public CoverSingleRowHListAdapter(Activity context,
                                      ItemButtonCallback itemCallback, ArrayList<ContentDetailElement> items,
                                      boolean isMovie) {
        this.context = context;
        this.items = items;
        this.itemCallback = itemCallback;
        this.isMovie = isMovie;

        inflater = LayoutInflater.from(this.context);

        if (isMovie) {
            spacing = this.context.getResources().getDimensionPixelSize(
                    R.dimen.spacing_medium);
            itemWidth = ViewUtil.getCalculatedCoverItemWidthMovie(context);
            itemHeight = ViewUtil.getCalculatedCoverItemHeightMovie(context);

            // The cut rounds down: 200 loses 200*15/100 = 30 and gives 170, while 199 loses 29 and
            // also gives 170.
            itemWidth = itemWidth
                    - ((itemWidth * 15) / 100);

            itemHeight = itemHeight
                    - ((itemHeight * 15) / 100);

        } else {
            spacing = this.context.getResources().getDimensionPixelSize(
                    R.dimen.spacing_medium);
            itemWidth = ViewUtil.getCalculatedCoverItemWidth(context);
            itemHeight = ViewUtil.getCalculatedCoverItemHeight(context);
        }

        seeMoreWidth = ViewUtil.getCalculatedCoverItemWidthMovie(context);
        seeMoreWidth = seeMoreWidth
                - ((seeMoreWidth * 15) / 100);

        // Even in movie mode the see-more height is the non-movie cover height, while its width
        // comes from the movie width.
        seeMoreHeight = ViewUtil.getCalculatedCoverItemHeight(context);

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
        MovieCoverViewHolder viewHolder;
        if (convertView == null) {
            if (isMovie) {
                convertView = inflater.inflate(
                        R.layout.list_item_movie_cover_w_text, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.list_item_movie_cover,
                        parent, false);
            }

            // The holder is built with the same isMovie flag that chose the layout above.
            viewHolder = new MovieCoverViewHolder(convertView, isMovie);

            // The cover here is itemWidth by itemHeight, not square: in movie mode both sides are
            // the trimmed movie values.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    itemWidth, itemHeight);
            viewHolder.itemImage.setLayoutParams(params);

            FrameLayout.LayoutParams seeMoreParams = new FrameLayout.LayoutParams(
                    seeMoreWidth, seeMoreHeight);
            viewHolder.imageSeemore.setLayoutParams(seeMoreParams);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MovieCoverViewHolder) convertView.getTag();
        }

        // For an empty or null thumbnail the title is made INVISIBLE, not GONE, so it keeps its
        // space and the cell does not change size. The else branch restores both views for
        // recycled cells.
        if (TextUtils.isEmpty(items.get(position).getThumbnail())) {
            viewHolder.layoutSeemore.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.layoutSeemore.setVisibility(View.GONE);
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        }

        // Runs for see-more items too, and the title text is set even while it is hidden.
        ViewUtil.setupMovieCover(items.get(position), viewHolder.itemImage,
                viewHolder.progressImage, viewHolder.itemTag);
        viewHolder.tvTitle.setText(items.get(position).getNameTh());

        // A new listener is attached on each bind so a recycled cell reports its current position.
        convertView.setOnTouchListener(new ViewExpandedOnItemTouched(
                this.itemCallback, convertView, position));

        return convertView;
    }

}
