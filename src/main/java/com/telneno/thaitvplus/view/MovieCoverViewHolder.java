/*
 * Looks up the child views of one cover item layout by id once and keeps them in public fields, so
 * an adapter can fill a reused row without searching the tree again. The two constructors differ
 * only in which ImageView subclass they expect for the cover image. Every other field is found by
 * the same ids in both.
 */
package com.telneno.thaitvplus.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneno.thaitvplus.R;

public class MovieCoverViewHolder {

    public ImageView itemImage;
    public ImageView itemTag;
    public ImageView progressImage;
    public ImageView imageSeemore;
    public FrameLayout layoutContent;
    public FrameLayout layoutSeemore;
    public TextView tvSeemore;
    public TextView tvTitle;
    /**
     * Starts as null, because neither constructor assigns it; whoever fills the holder has to set
     * it.
     */
    public String imageURL;

    /**
     * The cast requires the cover image in the inflated layout to be a CoverImageView, or
     * construction throws ClassCastException.
     */
    public MovieCoverViewHolder(View convertView) {
        this.itemImage = (CoverImageView) convertView.findViewById(R.id.item_cover_image);
        this.itemTag = (ImageView) convertView.findViewById(R.id.item_cover_tag);
        this.layoutContent = (FrameLayout) convertView.findViewById(R.id.item_cover_content);
        this.layoutSeemore = (FrameLayout) convertView.findViewById(R.id.item_cover_seemore);
        this.tvSeemore = (TextView) convertView.findViewById(R.id.item_cover_tv_seemore);
        this.tvTitle = (TextView) convertView.findViewById(R.id.item_cover_tv_title);
        this.progressImage = (ImageView) convertView.findViewById(R.id.item_cover_progress);
        this.imageSeemore = (ImageView) convertView.findViewById(R.id.item_cover_seemore_icon);
    }

    /**
     * isMovie has to match the view class in the layout: true expects a CoverImageViewMovie, false
     * a CoverImageView, and a mismatch throws ClassCastException.
     */
    public MovieCoverViewHolder(View convertView, boolean isMovie) {
        if (isMovie) {
            this.itemImage = (CoverImageViewMovie) convertView.findViewById(R.id.item_cover_image);
        } else {
            this.itemImage = (CoverImageView) convertView.findViewById(R.id.item_cover_image);
        }
        this.itemTag = (ImageView) convertView.findViewById(R.id.item_cover_tag);
        this.layoutContent = (FrameLayout) convertView.findViewById(R.id.item_cover_content);
        this.layoutSeemore = (FrameLayout) convertView.findViewById(R.id.item_cover_seemore);
        this.tvSeemore = (TextView) convertView.findViewById(R.id.item_cover_tv_seemore);
        this.tvTitle = (TextView) convertView.findViewById(R.id.item_cover_tv_title);
        this.progressImage = (ImageView) convertView.findViewById(R.id.item_cover_progress);
        this.imageSeemore = (ImageView) convertView.findViewById(R.id.item_cover_seemore_icon);
    }

}
