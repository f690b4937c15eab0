/*
 * Binds radio station elements to a horizontal row of covers at the standard cover size, each with
 * a see-more block sized from the movie width less 15 percent by the standard height. getView
 * inflates the plain movie cover layout only when no cell is recycled and applies these sizes
 * then. On each bind it shows the see-more block when a station has no image, hands the station
 * and its cover views to ViewUtil.setupMovieCover, sets the station title and attaches a touch
 * listener.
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
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.MovieCoverViewHolder;
import com.telneno.thaitvplus.view.ViewExpandedOnItemTouched;

import java.util.ArrayList;

public class RadioCoverSingleRowHListAdapter extends BaseAdapter {
    String logTag = "RadioCoverSingleRowHListAdapter";
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<RadioStationElement> items;
    private ItemButtonCallback itemCallback;

    int itemWidth = 0;
    int itemHeight = 0;
    int spacing = 0;

    int seeMoreWidth = 0;
    int seeMoreHeight = 0;

    public RadioCoverSingleRowHListAdapter(Activity context,
                                           ItemButtonCallback itemCallback,
                                           ArrayList<RadioStationElement> items) {
        this.context = context;
        // Held by reference and must be non-null, because getCount reads its size.
        this.items = items;
        this.itemCallback = itemCallback;

        inflater = LayoutInflater.from(this.context);

        spacing = this.context.getResources().getDimensionPixelSize(
                R.dimen.spacing_medium);
        itemWidth = ViewUtil.getCalculatedCoverItemWidth(context);
        itemHeight = ViewUtil.getCalculatedCoverItemHeight(context);

        seeMoreWidth = ViewUtil.getCalculatedCoverItemWidthMovie(context);
        // The cut rounds down: a movie width of 240 loses 240*15/100 = 36, leaving 204.
        seeMoreWidth = seeMoreWidth
                - ((seeMoreWidth * 15) / 100);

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
            convertView = inflater.inflate(R.layout.list_item_movie_cover,
                    parent, false);

            viewHolder = new MovieCoverViewHolder(convertView);

            // The cover is itemWidth by itemHeight at the standard size, with no trim.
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

        // An empty or null image shows see-more. The else branch hides it again for recycled
        // cells, and the title stays visible in both cases.
        if (TextUtils.isEmpty(items.get(position).getImage())) {
            viewHolder.layoutSeemore.setVisibility(View.VISIBLE);

        } else {
            viewHolder.layoutSeemore.setVisibility(View.GONE);
        }

        // Runs for every station, including see-more ones.
        ViewUtil.setupMovieCover(items.get(position), viewHolder.itemImage,
                viewHolder.progressImage, viewHolder.itemTag);
        viewHolder.tvTitle.setText(items.get(position).getTitle());

        // A new listener is attached on each bind so a recycled cell reports its current position.
        convertView.setOnTouchListener(new ViewExpandedOnItemTouched(
                this.itemCallback, convertView, position));

        return convertView;
    }

}
