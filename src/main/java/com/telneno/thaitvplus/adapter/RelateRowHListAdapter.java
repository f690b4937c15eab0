/*
 * Supplies a horizontal row of related content covers from a list passed to the constructor. Each
 * cell uses a MovieCoverViewHolder and hands the cover loading to ViewUtil.setupMovieCover. An
 * item with an empty thumbnail shows the see-more layout and hides the title. Touches go through
 * ViewExpandedOnItemTouched with the item callback and the cell position.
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
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.MovieCoverViewHolder;
import com.telneno.thaitvplus.view.ViewExpandedOnItemTouched;

import java.util.ArrayList;

public class RelateRowHListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference from the constructor; getCount reads it directly, so it must not be null.
     */
    private ArrayList<ContentTopicElement> items;
    private LayoutInflater layoutInflater;
    private ItemButtonCallback itemCallback;

    int coverWidth = 0;
    int coverHeight = 0;
    int gapSize = 0;

    public RelateRowHListAdapter(Activity context, ItemButtonCallback itemCallback, ArrayList<ContentTopicElement> items) {
        this.context = context;
        this.items = items;
        this.itemCallback = itemCallback;

        layoutInflater = LayoutInflater.from(this.context);

        // The full grid padding, not halved as in the grid adapters.
        gapSize = this.context.getResources().getDimensionPixelSize(R.dimen.grid_padding);

        // Cover size in pixels, computed once and applied to each newly inflated cell.
        coverWidth = ViewUtil.getCalculatedCoverItemWidth(context);
        coverHeight = ViewUtil.getCalculatedCoverItemHeight(context);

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

        if (v == null) {
            v = layoutInflater.inflate(R.layout.cell_wannab_cover_row_h_list, parent, false);
            holder = new MovieCoverViewHolder(v);


            // The cover image is coverWidth by coverHeight, and the see-more text fills its frame
            // parent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(coverWidth, coverHeight);
            holder.itemImage.setLayoutParams(params);
            holder.tvSeemore.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            v.setTag(holder);
        } else {
            holder = (MovieCoverViewHolder) v.getTag();
        }

        /**
         * No thumbnail: show the see-more layout instead of the title
         */
        if (TextUtils.isEmpty(items.get(position).getThumbnail())) {
            holder.layoutSeemore.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the title's space, so see-more cells stay the same height as normal
            // ones. Both branches set both views, so a recycled cell does not keep its old state.
            holder.tvTitle.setVisibility(View.INVISIBLE);
        } else {
            holder.layoutSeemore.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.VISIBLE);
        }
        // Runs for every item, including those with an empty thumbnail, and receives the image,
        // progress and tag views from the holder.
        ViewUtil.setupMovieCover(items.get(position), holder.itemImage, holder.progressImage, holder.itemTag);

        holder.tvTitle.setText(items.get(position).getNameTh());
        // A new listener is built each bind so the touch reports the current position.
        v.setOnTouchListener(new ViewExpandedOnItemTouched(itemCallback, v, position));

        return v;
    }


}
