/*
 * Handles a see-more click for a content category: it sends a stat action built from the
 * category's getNameTh() value, then pushes the content-list screen with a slide-next transition.
 * That screen receives the category's getNameTh() value as its title and the category's id, which
 * tie it to the clicked category.
 */
package com.telneno.thaitvplus.customview;

import static com.telneno.thaitvplus.manager.Constant.FragmentTag.TAG_CONTENT_LIST;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telneno.thaitvplus.dao.CategoryElement;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.PushPopManager;

class SeeMoreContentListener implements View.OnClickListener {
    final HorizontalListView listView;
    final CategoryElement category;
    final Activity activity;

    SeeMoreContentListener(HorizontalListView listView, CategoryElement category, Activity activity) {
        this.listView = listView;
        this.category = category;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The action label is "SeeMore_" followed by getNameTh(); a name of "News" gives
        // "SeeMore_News".
        listView.statManager.sendStatAction("HomeContent", "Click", "SeeMore_" + category.getNameTh());
        Bundle contentBundle = new Bundle();
        // The same getNameTh() value is used for the stat label and for the title passed to the
        // next screen.
        contentBundle.putString(CONTENT_PARAM.TITLE, category.getNameTh());
        contentBundle.putString(CONTENT_PARAM.CONTENT_ID, category.getId());
        PushPopManager.getINSTANCE(activity).nextTo(TAG_CONTENT_LIST, contentBundle, PushPopManager.TRANSITION_SLIDE_NEXT);
    }
}
