/*
 * Runnable that returns navigation to the main screen. It pops through
 * PushPopManager.popBackStackSafely, then replaces the contents of flIndicInfoContainer with a new
 * MainFragment under the given tag, using the standard open transition.
 */
package com.telneno.thaitvplus.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.fragment.MainFragment;

class PushPopMainFragmentTask implements Runnable {
	PushPopMainFragmentTask(PushPopManager pushPopManager, String mainFragmentTag) {
		this.pushPopManager = pushPopManager;
		fragmentTag = mainFragmentTag;
	}
	final PushPopManager pushPopManager;
	final String fragmentTag;

	@Override
	public void run() {
		pushPopManager.popBackStackSafely();

        Fragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        // An empty Bundle gives the fragment non-null arguments.
        fragment.setArguments(bundle);

        FragmentTransaction transaction = pushPopManager.fragmentManager
                .beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The replace is not added to the back stack, so pressing back does not undo this step.
        transaction.replace(R.id.flIndicInfoContainer, fragment, fragmentTag);
        transaction.commitAllowingStateLoss();
	}
}
