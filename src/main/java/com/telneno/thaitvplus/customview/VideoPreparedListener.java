/*
 * When the MediaPlayer finishes preparing, hides the VideoAdsView progress bar and starts playback
 * at once.
 */
package com.telneno.thaitvplus.customview;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoAdsView videoAdsView;

    VideoPreparedListener(VideoAdsView videoAdsView) {
        this.videoAdsView = videoAdsView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // GONE rather than INVISIBLE, so the bar also stops taking up layout space.
        videoAdsView.progressBar.setVisibility(View.GONE);
        mediaPlayer.start();
    }
}
