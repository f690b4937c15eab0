/*
 * Handles clicks on a VideoAdsView by passing its clickOverlay to DelayUtil.delayButton and then
 * calling setContentState with whether the video is playing.
 */
package com.telneno.thaitvplus.customview;

import android.view.View;

import com.telneno.thaitvplus.util.DelayUtil;

class PlayPauseClickListener implements View.OnClickListener {
    final VideoAdsView videoAdsView;

    PlayPauseClickListener(VideoAdsView videoAdsView) {
        this.videoAdsView = videoAdsView;
    }

    @Override
    public void onClick(View view) {
        DelayUtil.delayButton(videoAdsView.clickOverlay);
        // The state passed is true when the video is playing at the moment of the click and false
        // otherwise.
        if (videoAdsView.videoView.isPlaying()) {
            videoAdsView.setContentState(true);
        } else {
            videoAdsView.setContentState(false);
        }
    }
}
