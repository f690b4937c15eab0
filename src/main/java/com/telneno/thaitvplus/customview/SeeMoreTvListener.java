/*
 * Handles a see-more click for a TV category: sends a stat action labelled "SeeMore_" plus the
 * category's getNameTh() value, then pushes the TV screen with a slide-next transition.
 */
package com.telneno.thaitvplus.customview;

import static com.telneno.thaitvplus.manager.Constant.FragmentTag.TAG_TV;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telneno.thaitvplus.dao.CategoryElement;
import com.telneno.thaitvplus.manager.PushPopManager;

class SeeMoreTvListener implements View.OnClickListener {
    final HorizontalListView listView;
    final CategoryElement category;
    final Activity activity;

    SeeMoreTvListener(HorizontalListView listView, CategoryElement category, Activity activity) {
        this.listView = listView;
        this.category = category;
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        listView.statManager.sendStatAction("HomeContent", "Click", "SeeMore_" + category.getNameTh());
        // The bundle stays empty; the category is used only for the stat label, so the TV screen
        // receives no category data from this click.
        Bundle tvBundle = new Bundle();
        PushPopManager.getINSTANCE(activity).nextTo(TAG_TV, tvBundle, PushPopManager.TRANSITION_SLIDE_NEXT);
    }
}
