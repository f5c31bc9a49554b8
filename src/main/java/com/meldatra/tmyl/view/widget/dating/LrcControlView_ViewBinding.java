/*
 * Binds an LrcControlView to the child views of the layout passed in as source. The constructor
 * looks up every view id with Utils.findRequiredViewAsType and assigns the result to the matching
 * field of the target, so those fields are set before the target's own code reads them. unbind
 * reverses this by nulling each field and dropping the target. It may be called only once, since a
 * second call finds target already null and throws IllegalStateException.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;

import io.agora.lrcview.LrcView;

import top.androidman.SuperButton;

public class LrcControlView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null value here as proof that the
     * bindings were already cleared.
     */
    private LrcControlView target;

    /**
     * Each lookup throws IllegalStateException when the id is absent from source or the view found
     * is not of the requested class. The quoted field text only names the field in that error
     * message, so a layout missing any one of these views stops the binding at that line.
     */
    public LrcControlView_ViewBinding(LrcControlView target, View source) {
        this.target = target;
        target.ilIDLE = Utils.findRequiredViewAsType(source, R.id.ilIDLE, "field 'ilIDLE'", LinearLayout.class);
        target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tvMusicName, "field 'tvMusicName'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.lrcView = Utils.findRequiredViewAsType(source, R.id.lrcView, "field 'lrcView'", LrcView.class);
        target.tvOriginalLabel = Utils.findRequiredViewAsType(source, R.id.tvOriginalLabel, "field 'tvOriginalLabel'", TextView.class);
        target.switchOriginal = Utils.findRequiredViewAsType(source, R.id.switchOriginal, "field 'switchOriginal'", SwitchButton.class);
        target.ivMusicMenu = Utils.findRequiredViewAsType(source, R.id.ivMusicMenu, "field 'ivMusicMenu'", ImageView.class);
        target.ivMusicStart = Utils.findRequiredViewAsType(source, R.id.ivMusicStart, "field 'ivMusicStart'", ImageView.class);
        target.ivChangeSong = Utils.findRequiredViewAsType(source, R.id.ivChangeSong, "field 'ivChangeSong'", ImageView.class);
        target.rlMusicControlMenu = Utils.findRequiredViewAsType(source, R.id.rlMusicControlMenu, "field 'rlMusicControlMenu'", RelativeLayout.class);
        target.clActive = Utils.findRequiredViewAsType(source, R.id.clActive, "field 'clActive'", ConstraintLayout.class);
        target.ilActive = Utils.findRequiredViewAsType(source, R.id.ilActive, "field 'ilActive'", ConstraintLayout.class);
        target.tvLrcEmpty = Utils.findRequiredViewAsType(source, R.id.tvLrcEmpty, "field 'tvLrcEmpty'", TextView.class);
        target.ilPrepare = Utils.findRequiredViewAsType(source, R.id.ilPrepare, "field 'ilPrepare'", LinearLayout.class);
        // The layout ids here and at song_count_down, song_name, song_cover and
        // song_next_user_ready use underscores while the fields use camel case, so renaming either
        // side means editing this line as well.
        target.sbPickSong = Utils.findRequiredViewAsType(source, R.id.sb_pick_song, "field 'sbPickSong'", SuperButton.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // rotateAlbum is looked up as AlbumCoverView, so the view with this id in the layout must
        // be that class or a subclass.
        target.rotateAlbum = Utils.findRequiredViewAsType(source, R.id.rotateAlbum, "field 'rotateAlbum'", AlbumCoverView.class);
        target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", ImageView.class);
        target.songCountDown = Utils.findRequiredViewAsType(source, R.id.song_count_down, "field 'songCountDown'", TextView.class);
        target.songName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'songName'", TextView.class);
        target.songCover = Utils.findRequiredViewAsType(source, R.id.song_cover, "field 'songCover'", ImageView.class);
        target.songNextUserReady = Utils.findRequiredViewAsType(source, R.id.song_next_user_ready, "field 'songNextUserReady'", TextView.class);
        target.ilNextReady = Utils.findRequiredViewAsType(source, R.id.ilNextReady, "field 'ilNextReady'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copies the field into a local so the check and the clearing below work on the same
        // reference.
        LrcControlView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call takes the exception path above.
        this.target = null;
        // Nulling each field drops the target's references to the views. This list must match the
        // fields assigned in the constructor, and LrcControlView code that reads these fields
        // after unbind will see null.
        target.ilIDLE = null;
        target.tvMusicName = null;
        target.pb = null;
        target.tvMsg = null;
        target.lrcView = null;
        target.tvOriginalLabel = null;
        target.switchOriginal = null;
        target.ivMusicMenu = null;
        target.ivMusicStart = null;
        target.ivChangeSong = null;
        target.rlMusicControlMenu = null;
        target.clActive = null;
        target.ilActive = null;
        target.tvLrcEmpty = null;
        target.ilPrepare = null;
        target.sbPickSong = null;
        target.progress = null;
        target.time = null;
        target.rotateAlbum = null;
        target.help = null;
        target.songCountDown = null;
        target.songName = null;
        target.songCover = null;
        target.songNextUserReady = null;
        target.ilNextReady = null;
    }
}
