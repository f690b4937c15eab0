/*
 * Base for the app's fragments. Once the host activity exists, it caches that activity as
 * MainActivity along with the shared managers, and it refreshes the action bar title on each
 * resume. Both onResume and onFragmentResume go through resume, which runs doResume at most once
 * in a 100 ms window, so two resume signals close together do the work only once. The manager
 * fields stay null until onActivityCreated, so subclasses must not use them before then.
 */
package com.telneno.thaitvplus.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.PushPopManager;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.manager.StatManager;
import com.sromku.simple.fb.SimpleFacebook;

public abstract class BaseFragment extends Fragment {


    /**
     * *****************************************************
     *                      Manager
     * *****************************************************
     */
    public PushPopManager mPushPopManager;
    public SharedPrefManager sPref;
    public ActivityManager activityManager;
    public StatManager mStatManager;

    /**
     * *****************************************************
     *                      Comp
     * *****************************************************
     */
    private MainActivity mainActivity;
    public SimpleFacebook mSimpleFacebook;


    /**
     * *****************************************************
     *                      Essential
     * *****************************************************
     */
    public String title = null;
    private boolean initialized = false;


    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a MainActivity; any other activity fails this cast with a
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();

        activityManager = ActivityManager.getInstance();
        sPref = SharedPrefManager.getInstance(mainActivity);
        mSimpleFacebook = SimpleFacebook.getInstance(mainActivity);

        mPushPopManager = PushPopManager.getINSTANCE(mainActivity);
        mStatManager = StatManager.getINSTANCE(mainActivity);

    }

    public void onBackKeyPress() {
        mainActivity.getSupportFragmentManager().popBackStack();
    }

    public void onFragmentResume() {
        mainActivity.updateActionBar(title);
        resume();
    }

    public void updateFontActionBar() {
        mainActivity.updateFontActionBar();
    }

    public void onResume() {
        super.onResume();
        mainActivity.updateActionBar(title);
        resume();
    }

    /**
     * Only doResume sets this flag, and the delayed task in resume clears it, so an override of
     * doResume must call super or the guard never closes.
     */
    boolean resumeDone = false;

    public void resume() {
        if (!resumeDone) {
            doResume();

            // Example: onResume at 0 ms runs doResume, onFragmentResume at 50 ms is skipped, and a
            // resume at 150 ms runs doResume again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeDone = false;
                }
            }, 100);
        }


    }

    public void doResume() {
        resumeDone = true;
    }


    /**
     * The handler is built along with the fragment, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();


    public void showSorryDialog(String s) {
        BaseFragmentDialog baseFragmentDialog = new BaseFragmentDialog(this, getActivity(), true, true, "ขออภัย", s, "ตกลง", null);
        baseFragmentDialog.show();
    }

}
