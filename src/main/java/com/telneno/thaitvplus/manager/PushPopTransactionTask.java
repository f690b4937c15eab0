package com.telneno.thaitvplus.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.telneno.thaitvplus.R;

/**
 * Adds a fragment to the main container with a transition chosen by type, hiding the one currently
 * shown.
 */
class PushPopTransactionTask implements Runnable {
	PushPopTransactionTask(PushPopManager pushPopManager, int transitionType, String fragmentTag, Fragment fragment) {
		this.pushPopManager = pushPopManager;
		this.transitionType = transitionType;
		this.fragmentTag = fragmentTag;
		this.fragment = fragment;
	}
	final PushPopManager pushPopManager;
	final int transitionType;
	final String fragmentTag;
	final Fragment fragment;

	@Override
	public void run() {
		boolean isSearchFragment;

		FragmentTransaction transaction = pushPopManager.fragmentManager
				.beginTransaction();
		int anim1, anim2, anim3, anim4;

        // -1 disables animation, 0 uses the platform open transition, 1 to 3 and 6 set custom
        // enter/exit/pop animation ids, 4 and 5 override the activity transition instead, and any
        // other value leaves the defaults.
        switch(transitionType)
		{
			case -1:
				transaction.setCustomAnimations(0, 0, 0, 0);
				break;
			case 0:
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				break;
			case 1:
				anim1 = 2130968599;
				anim2 = 2130968600;
				anim3 = 2130968601;
				anim4 = 2130968602;
				transaction.setCustomAnimations(anim1, anim2, anim3, anim4);
				break;
			case 2:
				anim1 = 2130968604;
				anim2 = 2130968605;
				anim3 = 2130968597;
				anim4 = 2130968598;
				transaction.setCustomAnimations(anim1, anim2, anim3, anim4);
				break;
			case 3:
				anim1 = anim3 = 2130968589;
				anim2 = anim4 = 2130968590;
				transaction.setCustomAnimations(anim1, anim2, anim3, anim4);
				break;
			case 4:
				pushPopManager.activity.overridePendingTransition(2130968599,
				2130968600);
				break;
			case 5:
				pushPopManager.activity.overridePendingTransition(2130968601,
				2130968602);
				break;
			case 6:
				anim1 = 2130968597;
				anim2 = 2130968598;
				anim3 = 2130968604;
				anim4 = 2130968605;
				transaction.setCustomAnimations(anim1, anim2, anim3, anim4);
				break;
			default:
				break;
		}

        // Only an already present search fragment is replaced; everything else is stacked on top
        // so back returns to it.
        isSearchFragment = pushPopManager.fragmentManager.findFragmentByTag(fragmentTag) != null &&
                fragmentTag.equalsIgnoreCase(Constant.FragmentTag.TAG_SEARCH);

		if (isSearchFragment) {
            /* replace the existing search fragment instead of adding another one */
			transaction.replace(R.id.flIndicInfoContainer, fragment, fragmentTag);
            transaction.addToBackStack(null);
		} else {
			transaction.add(R.id.flIndicInfoContainer, fragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
		}
        // Hides whatever currently occupies the container; this is resolved before commit, so it
        // is the previous top, not the fragment being added.
        transaction.hide(pushPopManager.fragmentManager.findFragmentById(R.id.flIndicInfoContainer));

		// Allows state loss so a commit posted after onSaveInstanceState does not throw, at the
		// cost of the transaction being dropped on restore.
		transaction.commitAllowingStateLoss();
	}
}
