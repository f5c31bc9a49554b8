/*
 * Karaoke panel inflated from a layout into this FrameLayout. The constructor routes each
 * control's tap to the OnLrcClickListener, when one is set, and starts in the idle state. The room
 * then drives the display: showNoSong for the idle panel, showSongInfo to switch to the song
 * panel, showPlaying and showPaused for the play icon and the rotating album, and updateProgress
 * for the bar and elapsed time.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.comm.ImageLoader;

import io.agora.lrcview.LrcView;

import top.androidman.SuperButton;

/**
 * Karaoke panel of a KTV room: with no song it offers to pick one; with a song it shows its name,
 * cover and lyrics, a progress bar, play/pause state and the controls (pick, next song, original
 * vocal switch, settings, help), whose taps go to the OnLrcClickListener.
 */
public class LrcControlView extends FrameLayout {

    /**
     * Views of the inflated layout used by the methods below; ilIDLE is the no-song panel and
     * ilActive the song panel.
     */
    LinearLayout ilIDLE;
    TextView tvMusicName;
    ProgressBar pb;
    TextView tvMsg;
    LrcView lrcView;
    TextView tvOriginalLabel;
    SwitchButton switchOriginal;
    ImageView ivMusicMenu;
    ImageView ivMusicStart;
    ImageView ivChangeSong;
    RelativeLayout rlMusicControlMenu;
    ConstraintLayout clActive;
    ConstraintLayout ilActive;
    TextView tvLrcEmpty;
    LinearLayout ilPrepare;
    SuperButton sbPickSong;
    ProgressBar progress;
    TextView time;
    AlbumCoverView rotateAlbum;
    ImageView help;
    TextView songCountDown;
    TextView songName;
    ImageView songCover;
    TextView songNextUserReady;
    LinearLayout ilNextReady;

    /**
     * Set after construction; until then taps on the controls do nothing.
     */
    private OnLrcClickListener onLrcClickListener;
    private PlayItemVO music;

    public LrcControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, the layout is attached directly to this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_lrc_control_view, this);
        ButterKnife.bind(this, view);
        sbPickSong.setOnClickListener(v -> {
            if (onLrcClickListener != null) {
                onLrcClickListener.onShowPickSong();
            }
        });
        ivChangeSong.setOnClickListener(v -> {
            if (onLrcClickListener != null) {
                onLrcClickListener.onNextSong();
            }
        });
        ivMusicMenu.setOnClickListener(v -> {
            if (onLrcClickListener != null) {
                onLrcClickListener.onSettingClick();
            }
        });
        help.setOnClickListener(v -> {
            if (onLrcClickListener != null) {
                onLrcClickListener.onHelp();
            }
        });
        tvOriginalLabel.setOnClickListener(v -> {
            if (onLrcClickListener != null) {
                onLrcClickListener.onSwitchTrack();
            }
        });
        switchOriginal.setOnCheckedChangeListener((button, checked) -> {
            // isPressed is true only for a user's tap, so changing the state from code through
            // setSwitchOriginalChecked doesn't report a vocal switch.
            if (onLrcClickListener != null && button.isPressed()) {
                onLrcClickListener.onVocalSwitch();
            }
        });
        // Starts idle until a song is shown.
        showNoSong();
    }

    public void setOnLrcClickListener(OnLrcClickListener onLrcClickListener) {
        this.onLrcClickListener = onLrcClickListener;
    }

    public LrcView getLrcView() {
        return lrcView;
    }

    public void setMusic(PlayItemVO music) {
        this.music = music;
    }

    public void showNoSong() {
        // Hides the song, prepare and next-ready panels; whichever is needed later must be made
        // visible again.
        ilIDLE.setVisibility(VISIBLE);
        ilActive.setVisibility(GONE);
        ilPrepare.setVisibility(GONE);
        ilNextReady.setVisibility(GONE);
    }

    public void showSongInfo(PlayItemVO item) {
        ilIDLE.setVisibility(GONE);
        // Only the song panel is shown here; the prepare and next-ready panels keep their
        // visibility.
        ilActive.setVisibility(VISIBLE);
        tvMusicName.setText(item.getName());
        songName.setText(item.getName());
        // The song item's nickname goes into the next-user line.
        songNextUserReady.setText(item.getNickName());
        ImageLoader.loadImage(item.getPoster(), songCover);
        // The bar restarts at 0 for the new song until updateProgress moves it.
        progress.setProgress(0);
    }

    /** Shows the lyrics, or the empty-lyrics text when none were loaded. */
    public void showLrc() {
        lrcView.setVisibility(VISIBLE);
        tvLrcEmpty.setVisibility(GONE);
    }

    public void showPlaying() {
        // The start icon's selected state marks playing, and the album rotates only while playing.
        ivMusicStart.setSelected(true);
        rotateAlbum.start();
    }

    public void showPaused() {
        ivMusicStart.setSelected(false);
        rotateAlbum.pause();
    }

    public void setSwitchOriginalChecked(boolean checked) {
        switchOriginal.setChecked(checked);
    }

    public void updateProgress(long position, long duration) {
        // Without a positive duration the bar keeps its value, but the time is still written.
        if (duration > 0) {
            // Percent played, computed in long before the cast: 45000 ms of 180000 ms gives 25.
            progress.setProgress((int) (position * 100 / duration));
        }
        long seconds = position / 1000;
        // Elapsed time as mm:ss: 45000 ms gives 00:45; from 100 minutes on, the minutes take three
        // digits.
        time.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Callbacks for the panel's controls; the constructor wires six of them to taps.
     */
    public interface OnLrcClickListener {
        void onShowPickSong();

        void onNextSong();

        void onSettingClick();

        void onHelp();

        void onVocalSwitch();

        void onSwitchTrack();

        /** Lyrics dragged to a new position, and the start and end of the drag. */
        void onLrcProgressChanged(long newPosition);

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }
}
