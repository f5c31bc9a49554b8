/*
 * Binds an AudioKtvFragment's lyric control view and mic-list RecyclerView from the layout after
 * the base room bindings run, and clears both on unbind before handing off to the base class.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseAudioRoomFragment_ViewBinding;
import com.meldatra.tmyl.view.widget.dating.LrcControlView;

public class AudioKtvFragment_ViewBinding extends BaseAudioRoomFragment_ViewBinding {
    private AudioKtvFragment fragment;

    public AudioKtvFragment_ViewBinding(AudioKtvFragment audioKtvFragment, View view) {
        super(audioKtvFragment, view);
        this.fragment = audioKtvFragment;
        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name appears in that error.
        audioKtvFragment.roomControlView = Utils.findRequiredViewAsType(view, R.id.room_control_view, "field 'roomControlView'", LrcControlView.class);
        audioKtvFragment.roomMicList = Utils.findRequiredViewAsType(view, R.id.room_mic_list, "field 'roomMicList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AudioKtvFragment audioKtvFragment = this.fragment;
        // The reference is nulled below, so calling unbind twice throws.
        if (audioKtvFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        audioKtvFragment.roomControlView = null;
        audioKtvFragment.roomMicList = null;
        super.unbind();
    }
}
