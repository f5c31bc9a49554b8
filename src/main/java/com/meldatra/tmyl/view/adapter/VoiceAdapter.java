/*
 * Lists voice and video call records, each with the other user's avatar, nickname and online
 * status, the call time and duration, a coin-change line and a call-type icon. Taps on the avatar
 * and on the call icon go to the item-child click callback with the row's data index.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.comm.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoiceAdapter extends BaseQuickAdapter<AudioRecordVO,BaseViewHolder> {
    public VoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioRecordVO item) {
        bindAudioRecord(helper,item);
    }

    protected void bindAudioRecord(BaseViewHolder helper, AudioRecordVO audioRecord){
        CircleImageView head  = helper.getView(R.id.item_voice_head);
        // getUser() and its online state must be non-null, since they are read without checks.
        ImageLoader.loadImage(audioRecord.getUser().getAvatar(),head);
        helper.setText(R.id.item_voice_nickname,audioRecord.getUser().getNickname());
        helper.setText(R.id.item_voice_status,audioRecord.getUser().getOnlineState().getDesc());
        // The online state supplies both the status text and its background resource.
        helper.setBackgroundResource(R.id.item_voice_status,audioRecord.getUser().getOnlineState().getResId2());

        helper.setText(R.id.item_voice_time,audioRecord.getTime());

        helper.setText(R.id.item_voice_timedur,audioRecord.getChatTime());

        // The first character of desc picks its color: "+5" shows green, "-5" red, and any other
        // non-empty text gray. A null or empty desc skips all three branches, so the coin view is
        // not written during this bind.
        if (!TextUtils.isEmpty(audioRecord.getDesc()) && audioRecord.getDesc().startsWith("+")){
            helper.setText(R.id.item_voice_coin, audioRecord.getDesc());
            helper.setTextColor(R.id.item_voice_coin, getContext().getResources().getColor(R.color.comm_green));
        }else if(!TextUtils.isEmpty(audioRecord.getDesc()) && audioRecord.getDesc().startsWith("-")){
            helper.setText(R.id.item_voice_coin,audioRecord.getDesc());
            helper.setTextColor(R.id.item_voice_coin,getContext().getResources().getColor(R.color.comm_red));
        }else if(!TextUtils.isEmpty(audioRecord.getDesc())){
            helper.setText(R.id.item_voice_coin,audioRecord.getDesc());
            helper.setTextColor(R.id.item_voice_coin,getContext().getResources().getColor(R.color.text_common_gray));
        }


        // VOICE_CALL shows the voice icon; any other call type shows the video icon.
        helper.setImageResource(R.id.item_voice_call, audioRecord.getCallType() == CallType.VOICE_CALL?R.drawable.chat_voice_img:R.drawable.chat_video_img);

        // Layout position minus header count gives the data index; for example, position 2 with no
        // headers reports 2.
        helper.getView(R.id.item_voice_head).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
        helper.getView(R.id.item_voice_call).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));

    }
}
