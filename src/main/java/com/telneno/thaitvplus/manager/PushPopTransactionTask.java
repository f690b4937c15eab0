/*
 * Runnable that adds a fragment to flIndicInfoContainer on top of what is shown there and records
 * the step on the back stack. The animation is chosen by transitionType. It reads PushPopManager's
 * fragmentManager and activity. A search fragment that is already present is swapped out instead
 * of being stacked again, and the commit goes through even after the state is saved.
 */
package com.telneno.thaitvplus.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.telneno.thaitvplus.R;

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

        // The TRANSITION codes set animations on this transaction. The two DIRECTION codes instead
        // override the activity's pending transition and leave the fragment transaction
        // unanimated. Any other code applies no animation.
        switch(transitionType)
		{
			case PushPopManager.TRANSITION_NONE:
				// Zero resource ids mean no animation for enter, exit, pop-enter or pop-exit.
				transaction.setCustomAnimations(0, 0, 0, 0);
				break;
			case PushPopManager.TRANSITION_OPEN:
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				break;
			case PushPopManager.TRANSITION_SLIDE_NEXT:
				// The four ids are enter, exit, popEnter and popExit, so popping plays the
				// opposite slide.
				transaction.setCustomAnimations(R.anim.transition_left_next, R.anim.transition_left_prev, R.anim.transition_right_next, R.anim.transition_right_prev);
				break;
			case PushPopManager.TRANSITION_SLIDE_DOWN:
				transaction.setCustomAnimations(R.anim.transition_up_next, R.anim.transition_up_prev, R.anim.transition_down_next, R.anim.transition_down_prev);
				break;
			case PushPopManager.TRANSITION_FADE:
				transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout);
				break;
			case PushPopManager.DIRECTION_LEFT:
				pushPopManager.activity.overridePendingTransition(R.anim.transition_left_next,
				R.anim.transition_left_prev);
				break;
			case PushPopManager.DIRECTION_RIGHT:
				pushPopManager.activity.overridePendingTransition(R.anim.transition_right_next,
				R.anim.transition_right_prev);
				break;
			case PushPopManager.TRANSITION_SLIDE_UP:
				// Uses the same resources as TRANSITION_SLIDE_DOWN with the up and down pairs
				// swapped.
				transaction.setCustomAnimations(R.anim.transition_down_next, R.anim.transition_down_prev, R.anim.transition_up_next, R.anim.transition_up_prev);
				break;
			default:
				break;
		}

        // This is true only when a fragment with this tag already exists and the tag matches
        // TAG_SEARCH ignoring case, so the first search is stacked like any other fragment.
        isSearchFragment = pushPopManager.fragmentManager.findFragmentByTag(fragmentTag) != null &&
                fragmentTag.equalsIgnoreCase(Constant.FragmentTag.TAG_SEARCH);

		if (isSearchFragment) {
            /* swap only the existing search fragment; a replace would remove the home fragment too */
			transaction.remove(pushPopManager.fragmentManager.findFragmentByTag(fragmentTag));
			transaction.add(R.id.flIndicInfoContainer, fragment, fragmentTag);
            // The entry has no name, unlike the else branch, which names it by the tag.
            transaction.addToBackStack(null);
		} else {
			transaction.add(R.id.flIndicInfoContainer, fragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
		}
        // The lookup runs before commit, so it finds the fragment currently in the container.
        // Hiding it instead of replacing it keeps it alive so popping the back stack shows it
        // again.
        transaction.hide(pushPopManager.fragmentManager.findFragmentById(R.id.flIndicInfoContainer));

		// This commits even after the activity has saved its state, without an
		// IllegalStateException, but the change can be lost if the activity is then restored.
		transaction.commitAllowingStateLoss();
	}
}
