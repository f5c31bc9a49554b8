/*
 * Binds the seven-seat fragment's views by id after the parent binding, and sends the angel
 * button's clicks through a debouncing listener into onBindClick. unbind clears these fields and
 * the listener before the parent unbind, and works once only, since a second call finds no target
 * and throws.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseVideoRoomFragment_ViewBinding;
import com.meldatra.tmyl.view.widget.dating.GuardAngelView;
import com.meldatra.tmyl.view.widget.others.SquareAbsoluteLayout;
import com.meldatra.tmyl.view.widget.video.LivelVideo;

import top.androidman.SuperButton;

@SuppressWarnings("ALL")
public class VideoP7RoomFragment_ViewBinding extends BaseVideoRoomFragment_ViewBinding {

    private VideoP7RoomFragment target;

    private View btnAngleView;

    /**
     * Each required lookup fails if the id is missing or the view has the wrong type, so the
     * layout must contain all five ids.
     */
    public VideoP7RoomFragment_ViewBinding(final VideoP7RoomFragment target, View view) {
        super(target, view);

        this.target = target;

        target.roomVideoLayout = Utils.findRequiredViewAsType(view, R.id.room_video_layout, "field 'roomVideoLayout'", LivelVideo.class);
        target.roomVideoAgora = Utils.findRequiredViewAsType(view, R.id.room_video_agora, "field 'roomVideoAgora'", SquareAbsoluteLayout.class);
        target.roomContentView = Utils.findRequiredViewAsType(view, R.id.room_content_view, "field 'roomContentView'", ConstraintLayout.class);
        target.roomGuardview = Utils.findRequiredViewAsType(view, R.id.room_guardview, "field 'roomGuardview'", GuardAngelView.class);

        // The button view is also kept in btnAngleView so unbind can detach its listener after the
        // target's field is cleared.
        View angleBtn=Utils.findRequiredView(view,R.id.btn_angle,"field 'btnAngle' and method 'onBindClick'");
        target.btnAngle=Utils.castView(angleBtn,R.id.btn_angle,"field 'btnAngle'",SuperButton.class);
        btnAngleView=angleBtn;
        angleBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
    }

    /**
     * Removing the click listener stops the button calling into a fragment whose fields are
     * already cleared.
     */
    @Override
    public void unbind() {

        VideoP7RoomFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.roomVideoLayout = null;
            target.roomVideoAgora = null;
            target.roomContentView = null;
            target.roomGuardview = null;

            target.btnAngle =null;
            btnAngleView.setOnClickListener(null);
            btnAngleView=null;


            super.unbind();
        }
    }
}
