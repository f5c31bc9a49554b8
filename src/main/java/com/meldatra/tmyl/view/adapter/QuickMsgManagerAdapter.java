/*
 * Shows greeting messages as text rows or voice rows, and plays a voice greeting through the imkit
 * AudioPlayManager when its bubble is tapped. bindGreetMessage toggles views by message type. For
 * voice rows it sets a click listener that calls playVoice with that row's Lottie view. The
 * playback listener starts the animation when audio begins, then cancels it and rewinds it on stop
 * or completion.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.vo.GreetMessage;
import com.meldatra.tmyl.comm.UiHelper;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;

public class QuickMsgManagerAdapter extends BaseQuickAdapter<GreetMessage, BaseViewHolder> {

    /**
     * The given layout must contain every item_qmm_ view id that bindGreetMessage looks up.
     */
    public QuickMsgManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreetMessage item) {
        bindGreetMessage(helper, item);
    }

    protected void bindGreetMessage(BaseViewHolder helper, GreetMessage item) {
        // An item with an empty or null id gets the first text color and has its delete button
        // hidden. Only items that have an id show the delete button.
        helper.setTextColor(R.id.item_qmm_text, Color.parseColor(TextUtils.isEmpty(item.getId()) ? "#1D212C" : "#00A3D8"));
        helper.setGone(R.id.item_qmm_delete, !TextUtils.isEmpty(item.getId()) ? false : true);
        // Text rows hide both voice views and return early. Every other type, not only a voice
        // type, takes the voice branch below.
        if (item.getType() == GreetMessageType.TEXT) {
            helper.setGone(R.id.item_qmm_text, false);
            helper.setGone(R.id.item_qmm_voice, true);
            helper.setGone(R.id.item_qmm_voice_bg, true);
            // Appending "" turns any value into a String, so a null message is shown as the text
            // null.
            helper.setText(R.id.item_qmm_text, item.getMessage()+"");
            return;
        }
        helper.setGone(R.id.item_qmm_text, true);
        helper.setGone(R.id.item_qmm_voice, false);
        helper.setGone(R.id.item_qmm_voice_bg, false);
        // The duration is written as plain text into the voice background view, so a duration of 5
        // shows as "5".
        helper.setText(R.id.item_qmm_voice_bg, item.getDuration()+"");

        LottieAnimationView lottieAnimationView = helper.getView(R.id.item_qmm_voice);
        // The listener captures this row's item and animation view. It is set again on every bind,
        // so a recycled row plays its current item rather than an earlier one.
        helper.getView(R.id.item_qmm_voice_bg).setOnClickListener((v)-> playVoice(item, lottieAnimationView, v));
    }

    private void playVoice(GreetMessage item, LottieAnimationView lottieAnimationView, View v) {
        // In voice rows the message field holds the audio location, which is parsed as a Uri. An
        // empty or null value shows a toast and plays nothing.
        if (TextUtils.isEmpty(item.getMessage())) {
            UiHelper.getInstance().showToast(getContext(), R.string.the_greeting_voice_does_not_exist);
            return;
        }
        AudioPlayManager.getInstance().startPlay(getContext(), Uri.parse(item.getMessage()), false, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                lottieAnimationView.playAnimation();
            }

            @Override
            public void onStop(Uri uri) {
                // Stop and completion both cancel the animation and set its progress to 0, so the
                // icon goes back to its first frame.
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setProgress(0);
            }

            @Override
            public void onComplete(Uri uri) {
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setProgress(0);
            }
        });
    }
}
