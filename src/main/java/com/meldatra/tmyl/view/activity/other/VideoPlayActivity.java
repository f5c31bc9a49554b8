/*
 * Reads des and url from the intent, shows or hides the caption, and plays url with the standard
 * media controls when it is present. The close button finishes the screen, and realOnDestroy stops
 * playback.
 */
package com.meldatra.tmyl.view.activity.other;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Plays the video of the "url" extra in a loop, with the "des" extra as its caption.
 */
public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.videoplay_video)
    VideoView videoplayVideo;
    @BindView(R.id.videoplay_des)
    TextView videoplayDes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String des = getIntent().getStringExtra("des");
        videoplayDes.setText(des);
        // A null or empty caption hides the text view.
        videoplayDes.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
        String url = getIntent().getStringExtra("url");
        // Without a url the video view is left unset and nothing plays.
        if (!TextUtils.isEmpty(url)) {
            videoplayVideo.setMediaController(new MediaController(this));
            // Looping is set on the MediaPlayer that is handed over once the video is prepared.
            videoplayVideo.setOnPreparedListener(player -> player.setLooping(true));
            videoplayVideo.setVideoURI(Uri.parse(url));
            // Calling start before preparation is allowed; VideoView starts playing once the
            // player is ready.
            videoplayVideo.start();
        }
    }

    @OnClick(R.id.videoplay_close)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void realOnDestroy() {
        videoplayVideo.stopPlayback();
    }
}
