/*
 * Plays a video ad stream from a fixed URL in a VideoView with a loading spinner, and lets a tap
 * on an overlay toggle pause. The constructor sets the URI, and the prepared listener hides the
 * spinner and starts playback. The overlay click works out whether the video is playing and passes
 * that to setContentState, which pauses and shows the pause icon when given true, or resumes and
 * hides the icon when given false.
 */
package com.telneno.thaitvplus.customview;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.view.VideoView;

public class VideoAdsView extends RelativeLayout {
    private Activity activity;
    VideoView videoView;
    ProgressBar progressBar;
    View clickOverlay;
    private int adIndex;
    private String videoUrl = "http://devimages.apple.com/iphone/samples/bipbop/bipbopall.m3u8";
    private ImageView pauseIcon;

    public VideoAdsView(Activity activity, int adIndex) {
        super(activity);
        this.activity = activity;
        this.adIndex = adIndex;
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_video_ad, this, true);
        videoView = (VideoView) findViewById(R.id.video_view);
        progressBar = (ProgressBar) findViewById(R.id.loading_progressbar);
        pauseIcon = (ImageView) findViewById(R.id.contentSurfaceState);
        clickOverlay = findViewById(R.id.click_overlay);

        // The URI is set before the prepared listener is registered. Playback starts only from
        // that listener, after the spinner is hidden.
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(GONE);
                videoView.start();
            }
        });

        clickOverlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video counts as playing only when its position is past 0 and the player
                // reports playing, so a tap before any progress resumes playback instead of
                // pausing it.
                boolean playing = (videoView.getCurrentPosition() > 0 && videoView.isPlaying() == true);
                setContentState(playing);
            }
        });
    }

    /**
     * A true argument means pause now. The click handler passes the current playing state, so each
     * tap flips playback.
     */
    final void setContentState(boolean paused) {
        if(paused) {
            videoView.pause();
            /** Display pause symbol on the screen*/
            pauseIcon.setVisibility(View.VISIBLE);

        } else {
            videoView.start();
            /** Hide pause symbol on the screen*/
            pauseIcon.setVisibility(View.GONE);
        }
    }
}
