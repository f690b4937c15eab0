/*
 * Handles a see-more click for a radio category: sends a stat action labelled "SeeMore_" plus the
 * category's getNameTh() value, then pushes the radio screen with a slide-next transition.
 */
package com.telneno.thaitvplus.customview;

import static com.telneno.thaitvplus.manager.Constant.FragmentTag.TAG_RADIO;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telneno.thaitvplus.dao.CategoryElement;
import com.telneno.thaitvplus.manager.PushPopManager;

class SeeMoreRadioListener implements View.OnClickListener {
    final HorizontalListView listView;
    final CategoryElement category;
    final Activity activity;

    SeeMoreRadioListener(HorizontalListView listView, CategoryElement category, Activity activity) {
        this.listView = listView;
        this.category = category;
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        listView.statManager.sendStatAction("HomeContent", "Click", "SeeMore_" + category.getNameTh());
        // The bundle is left empty; the category only feeds the stat label, so the radio screen
        // gets no category data from this click.
        Bundle radioBundle = new Bundle();
        PushPopManager.getINSTANCE(activity).nextTo(TAG_RADIO, radioBundle, PushPopManager.TRANSITION_SLIDE_NEXT);
    }
}
