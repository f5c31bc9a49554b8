/*
 * Shows a beckoning animation between two users in a voice chat room: it inflates its own layout,
 * puts a caller-supplied SVGA view behind it, and fills two avatars and a description from the
 * JSON carried by a room game animation message. Nothing is shown when the hosting activity is
 * destroyed, when the JSON string is empty or when the animation type is null.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.lib.util.ActivityUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.RoomGameAnimationBean;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;

/**
 * 语聊房招手动画
 */
public class AudioCommAnimView extends ConstraintLayout {

    @BindView(R.id.b_anim_guideline)
    Guideline bAnimGuideline;
    @BindView(R.id.b_anim_avatar1)
    ImageView bAnimAvatar1;
    @BindView(R.id.b_anim_avatar2)
    ImageView bAnimAvatar2;
    @BindView(R.id.b_anim_desc)
    TextView bAnimDesc;


    public AudioCommAnimView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_beckoning_anim, this));
    }

    public void showAnimation(RoomGameAnimationMsg message, SVGAImageView svgaImageView) {
        // A destroyed activity makes the call a no-op, so image loading never starts for a dead
        // screen.
        if (getContext() == null || (getContext() instanceof Activity && ActivityUtil.isDestroyed((Activity) getContext()))) {
            return;
        }
        if(TextUtils.isEmpty(message.getJsonStr())){
            Logger.error("AudioCommAnimView show error ,data is null");
            return;
        }
        if(message.getAnimationType()==null) {
            Logger.error("AudioCommAnimView show error ,anim type is null");
            return;
        }
        // Index 0 puts the SVGA view beneath the inflated children, and MATCH_PARENT makes it fill
        // the whole layout.
        addView(svgaImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The message JSON is parsed with the shared Gson instance into the bean that holds both
        // avatar addresses and the description.
        RoomGameAnimationBean data = JsonHelper.getInstance().getGson().fromJson(message.getJsonStr(), RoomGameAnimationBean.class);
        ImageLoader.display(data.getFromAvatar(), bAnimAvatar1);
        ImageLoader.display(data.getToAvatar(), bAnimAvatar2);
        // Concatenating with an empty string turns whatever getDesc returns into a String for
        // setText.
        bAnimDesc.setText(data.getDesc()+"");
    }


}
