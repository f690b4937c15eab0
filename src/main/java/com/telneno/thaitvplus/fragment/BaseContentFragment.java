/*
 * Gives content screens a list of FragmentStateCallback listeners that hear about the fragment's
 * pause and resume, plus a retry dialog for failed downloads. Listeners join through
 * registerCallbackState, and the lifecycle overrides walk the list in the order the listeners were
 * registered. Subclasses supply the actual download through startContentDownloader.
 */
package com.telneno.thaitvplus.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.telneno.thaitvplus.Interface.FragmentStateCallback;

import java.util.ArrayList;

public abstract class BaseContentFragment extends BaseFragment {

    public ArrayList<FragmentStateCallback> mStateCallbackList;
    public static String ACTIONBAR_TITLE = "actionBatTitle";

    public int pageId = -1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new list is made on each attach, so listeners registered before a detach are dropped,
        // and registerCallbackState called before the first attach hits a null list.
        mStateCallbackList = new ArrayList<FragmentStateCallback>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public void registerCallbackState(FragmentStateCallback stateCallback) {
        mStateCallbackList.add(stateCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        for (FragmentStateCallback callback : mStateCallbackList) {
            callback.onFragmentPaused();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        for (FragmentStateCallback callback : mStateCallbackList) {
            callback.onFragmentResumed();
        }
    }


    /**
     * Both resume paths notify the listeners, so a listener can see onFragmentResumed twice when
     * both paths run.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        for (FragmentStateCallback callback : mStateCallbackList) {
            callback.onFragmentResumed();
        }
    }


    public abstract void startContentDownloader();


    /**
     * Any exception while building or showing the dialog is caught and dropped, so a failure here
     * does not reach the caller.
     */
    public void showErrorDialog() {
        try {
            ContentDownloadDialog contentDownloadDialog = new ContentDownloadDialog(BaseContentFragment.this, getActivity(), true, false, "การเชื่อมต่อล้มเหลว", "กรุณาลองใหม่อีกครั้ง", "ลองใหม่", null);
            contentDownloadDialog.show();
        } catch (Exception e) {

        }
    }
}
