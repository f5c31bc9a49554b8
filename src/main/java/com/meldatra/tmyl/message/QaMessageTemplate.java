/*
 * Shows a question message as a voice clip or a text prompt, followed by a list of answers the
 * user can tap. Each message's answered and listened-to state is kept as QaExtra JSON in the
 * UIMessage extra. That JSON is parsed on every bind, and markReplayed and markVoiceRead write it
 * back both to the UIMessage and to the IM store. A single AudioPlayer plays one clip at a time,
 * and the fields naming the playing message, UI message and view let the stop listener redraw the
 * correct row. Picking an answer hides the list, marks the extra, sends the answer as a private
 * text message and separately reports the choice through CallModel.chooseAnswer.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.utils.AudioPlayer;
import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ChooseAnswerRequest;
import com.meldatra.tmyl.bean.rxbus.QaReplayedEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.data.CallModel;
import com.meldatra.tmyl.message.content.Answer;
import com.meldatra.tmyl.message.content.MsgType;
import com.meldatra.tmyl.message.content.QaMessage;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

@ProviderTag(messageContent = QaMessage.class)
public class QaMessageTemplate extends IContainerItemProvider.MessageProvider<QaMessage> {

    /**
     * One player serves every row this provider binds, so starting a clip anywhere replaces
     * whatever was playing.
     */
    private AudioPlayer voicePlayer = new AudioPlayer();
    private Gson gson = new Gson();
    /**
     * playingMessage, playingUiMessage and playingView are assigned together in onVoiceClick and
     * are read by the stop listener.
     */
    private QaMessage playingMessage;
    private UIMessage playingUiMessage;
    private View playingView;

    @Override
    public void bindView(View view, int i, QaMessage copyMessageContent, UIMessage uiMessage) {
        bindQaMessage(view, i, copyMessageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(QaMessage copyMessageContent) {
        return buildSummary(copyMessageContent);
    }

    @Override
    public void onItemClick(View view, int i, QaMessage copyMessageContent, UIMessage uiMessage) {
        onQaItemClick(view, i, copyMessageContent, uiMessage);
    }

    public void onQaItemClick(View view, int i, QaMessage copyMessageContent, UIMessage uiMessage) {

    }

    public void bindQaMessage(View view, int i, QaMessage message, UIMessage uiMessage) {
        QaViewHolder viewHolder = (QaViewHolder) view.getTag();
        // The message id is stored on the holder so a later stop callback can tell whether this
        // recycled view still shows the clip that was playing.
        viewHolder.boundMessageId = uiMessage.getMessageId();
        // Gson returns null for a null extra, and the code below treats that as not answered and
        // not listened to.
        QaExtra qaExtra = gson.fromJson(uiMessage.getExtra(), QaExtra.class);
        // info 监听回调 --- 停止播放
        voicePlayer.setPlayListener(new AudioPlayer.PlayListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            // When playback stops, the playing flag is cleared and the icon is redrawn later on
            // the view's thread via post. This swaps the animation back to the static icon of the
            // row that started playback, if that view still shows the same message.
            @Override
            public void onStop() {
                // The fields are copied into locals first, so the posted redraw uses the clip that
                // stopped even if a new click reassigns the fields before it runs.
                QaMessage stopped = playingMessage;
                UIMessage stoppedUi = playingUiMessage;
                View outView = playingView;
                if (stopped == null) {
                    return;
                }
                stopped.setPlaying(false);
                if (outView != null) {
                    // post queues the redraw on the view's message queue, so the icon change
                    // happens on the UI thread.
                    outView.post(() -> {
                        QaViewHolder outHolder = (QaViewHolder) outView.getTag();
                        // Without this id check, a view recycled for a different message would
                        // have its icon reset for the wrong clip.
                        if (outHolder != null && outHolder.boundMessageId == stoppedUi.getMessageId()) {
                            playVoice(outView, outHolder, stopped, stoppedUi);
                        }
                    });
                }
            }
        });
        // A type that is neither VOICE nor TEXT leaves both views as the previous bind left them.
        if (message.getType() == MsgType.VOICE) {
            viewHolder.voiceLayout.setVisibility(View.VISIBLE);
            viewHolder.title.setVisibility(View.GONE);
            playVoice(view, viewHolder, message, uiMessage);
            viewHolder.voiceLayout.setOnClickListener(viewOnclick -> onVoiceClick(message, view, viewHolder, uiMessage, viewOnclick));
        } else if (message.getType() == MsgType.TEXT) {
            viewHolder.voiceLayout.setVisibility(View.GONE);
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(message.getContent());
        }

        // A new adapter is built on every bind from the message's answer list, and its click
        // listener is attached even when the list ends up hidden.
        AnswerAdapter answerAdapter = new AnswerAdapter(R.layout.item_qa_messagea, message.getAnsList());
        setAnswerClickListener(view.getContext(), answerAdapter, viewHolder, message, uiMessage);
        // Only replayed == 1 hides the answers. A missing extra or any other value shows them.
        if (qaExtra != null && qaExtra.isReplayed() == 1) {
            viewHolder.answerList.setVisibility(View.GONE);
        } else {
            viewHolder.answerList.setVisibility(View.VISIBLE);

            // Turning off vertical scrolling keeps the nested answer list from scrolling
            // separately from the chat list.
            viewHolder.answerList.setLayoutManager(new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            viewHolder.answerList.setAdapter(answerAdapter);
        }


    }

    /**
     * 点击语音消息
     */
    private void onVoiceClick(QaMessage message, View view, QaViewHolder viewHolder, UIMessage uiMessage, View viewOnclick) {
        // A clip still playing is stopped first, so its stop callback resets its own row.
        voicePlayer.stop();
        // The playing flag is set before playVoice, so the redraw shows the animated icon.
        message.setPlaying(true);
        // These fields are reassigned only after stop(), so a stop callback fired during that call
        // still sees the previous clip.
        playingMessage = message;
        playingUiMessage = uiMessage;
        playingView = view;
        playVoice(view, viewHolder, message, uiMessage);
        // extra标识为已经读
        markVoiceRead(uiMessage);
        // For voice messages the message content is passed to the player as the source to play.
        voicePlayer.play(message.getContent());

    }


    /**
     * Despite its name, this method only redraws the unread dot and the voice icon from the extra
     * and the playing flag; it never starts audio.
     */
    private void playVoice(View view, QaViewHolder viewHolder, QaMessage message, UIMessage uiMessage) {
        QaExtra qaExtra = gson.fromJson(uiMessage.getExtra(), QaExtra.class);
        // The dot shows unless the extra exists and has voiceRead == 1.
        if (qaExtra == null || qaExtra.isVoiceRead() != 1) {
            viewHolder.voiceUnread.setVisibility(View.VISIBLE);

        } else {
            viewHolder.voiceUnread.setVisibility(View.GONE);
        }
        AnimationDrawable voiceAnimation;
        Resources voiceResources = view.getContext().getResources();
        // Each call loads a new AnimationDrawable. The cast requires rc_an_voice_receive to be an
        // animation drawable.
        voiceAnimation = (AnimationDrawable) voiceResources.getDrawable(R.drawable.rc_an_voice_receive);
        if (message.isPlaying()) {
            viewHolder.voiceIcon.setImageDrawable(voiceAnimation);
            if (voiceAnimation != null)
                voiceAnimation.start();
        } else {
            // When the clip is not playing, the static receive icon replaces any animation left on
            // the row.
            viewHolder.voiceIcon.setImageDrawable(viewHolder.voiceIcon.getResources().getDrawable(R.drawable.rc_ic_voice_receive));
            if (voiceAnimation != null)
                voiceAnimation.stop();

        }
    }


    public Spannable buildSummary(QaMessage data) {
        SpannableString spannableString;
        if (data.getType() == MsgType.VOICE) {
            spannableString = new SpannableString("[语音]");
        } else {
            // Every type other than VOICE uses its raw content as the summary.
            spannableString = new SpannableString(data.getContent());
        }
        return spannableString;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // A null parent means the layout_* attributes on the layout's root are not applied when it
        // is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.item_qa_message, null);
        QaViewHolder viewHolder = new QaViewHolder();
        viewHolder.voiceLayout = view.findViewById(R.id.item_qa_msg_voice_ll);
        viewHolder.voiceIcon = view.findViewById(R.id.item_qa_msg_voice);
        viewHolder.voiceUnread = view.findViewById(R.id.item_qa_msg_voice_unread);
        viewHolder.title = view.findViewById(R.id.item_qa_msg_title);
        viewHolder.answerList = view.findViewById(R.id.item_qa_msg_recyclerview);
        view.setTag(viewHolder);
        return view;
    }


    private void setAnswerClickListener(Context context, BaseQuickAdapter baseQuickAdapter, QaViewHolder qaViewHolder, QaMessage qaMessage, UIMessage uiMessage) {
        // The position from BaseQuickAdapter indexes the same getAnsList() the adapter was built
        // from, so sendAnswer can look the answer up by it.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            sendAnswer(qaMessage, qaViewHolder, uiMessage, context, adapter, view, position);
        });
    }

    /**
     * 选择答案
     */
    private void sendAnswer(QaMessage qaMessage, QaViewHolder qaViewHolder, UIMessage uiMessage, Context context, BaseQuickAdapter adapter, View view, int position) {
        // The list is hidden and the extra marked before anything is sent. A failed IM send
        // restores the previous extra and shows the choices again.
        Answer answer = qaMessage.getAnsList().get(position);
        // The old extra is saved before markReplayed overwrites it, so onError can restore it
        // exactly.
        String previousExtra = uiMessage.getExtra();
        // The list is hidden right away, so the user cannot pick a second answer while the send is
        // pending.
        qaViewHolder.answerList.setVisibility(View.GONE);


        // mark answered
        markReplayed(uiMessage);

        // info 发送答案消息
        TextMessage textMessage = TextMessage.obtain(answer.getContent());
        // The answer is sent as plain text carrying a fixed JSON extra with isQaReplayed set to
        // true.
        textMessage.setExtra("{\"isQaReplayed\":true}");
        // Mention info from the mention manager is attached only when it is not null.
        MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
        if (mentionedInfo != null) {
            textMessage.setMentionedInfo(mentionedInfo);
        }
        // The answer always goes into a PRIVATE conversation with the row's target id.
        Message message = Message.obtain(uiMessage.getTargetId(), Conversation.ConversationType.PRIVATE, textMessage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // QaReplayedEvent is posted only after the IM send succeeds. The chooseAnswer
                // request below runs independently, and its errors are shown in a dialog.
                EventBus.post(new QaReplayedEvent());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Both the in-memory extra and the stored extra are restored, so a rebind also
                // shows the answers again.
                uiMessage.setExtra(previousExtra);
                RongIM.getInstance().setMessageExtra(uiMessage.getMessageId(), previousExtra, null);
                qaViewHolder.answerList.setVisibility(View.VISIBLE);
                UiHelper.getInstance().show(context, errorCode.getMessage());
            }
        });

        // The choice is reported as soon as the send is issued, without waiting for its result. A
        // failure here does not bring the answer list back.
        CallModel.getInstance().chooseAnswer(context, new ChooseAnswerRequest(answer.getId(), uiMessage.getTargetId()), new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            // The Boolean result is ignored.
            @Override
            public void onNext(Boolean o) {

            }

            @Override
            public void onError(ApiException exe) {
                UiHelper.getInstance().show(context, exe.getErrorMessage());
            }
        });
    }


    // extra 存储模式
    private class QaExtra {

        private int replayed;
        private int voiceRead;

        public QaExtra(int replayed, int voiceRead) {
            this.replayed = replayed;
            this.voiceRead = voiceRead;
        }

        public int isReplayed() {
            return replayed;
        }

        public void setReplayed(int replayed) {
            this.replayed = replayed;
        }

        public int isVoiceRead() {
            return voiceRead;
        }

        public void setVoiceRead(int voiceRead) {
            this.voiceRead = voiceRead;
        }
    }

    private class AnswerAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> {


        public AnswerAdapter(int layoutResId, List<Answer> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Answer answer) {
            bindAnswer(baseViewHolder, answer);
        }

        protected void bindAnswer(BaseViewHolder baseViewHolder, Answer answer) {
            // The label is the layout position plus one, so the first answer shows "1".
            baseViewHolder.setText(R.id.item_qa_msga_no, baseViewHolder.getLayoutPosition() + 1 + "");
            // The row shows the answer's name, while sendAnswer sends the answer's content.
            baseViewHolder.setText(R.id.item_qa_msga_content, answer.getName());
        }
    }


    class QaViewHolder {
        LinearLayout voiceLayout;
        ImageView voiceIcon;
        ImageView voiceUnread;
        TextView title;
        RecyclerView answerList;
        /**
         * Set on each bind and compared by the stop listener before it redraws this row.
         */
        int boundMessageId;
    }

    /**
     * Sets replayed to 1 and keeps the existing voiceRead, so {"replayed":0,"voiceRead":1} becomes
     * {"replayed":1,"voiceRead":1}. Without an extra it writes (1, 0). The extra is written to the
     * UIMessage and to the store, and the store result is not observed.
     */
    private void markReplayed(UIMessage uiMessage) {
        QaExtra qaExtra = gson.fromJson(uiMessage.getExtra(), QaExtra.class);
        String updateExtra;
        if (qaExtra != null) {
            qaExtra.setReplayed(1);
            updateExtra = gson.toJson(qaExtra);
        } else {
            QaExtra newExtra = new QaExtra(1, 0);
            updateExtra = gson.toJson(newExtra);
        }
        uiMessage.setExtra(updateExtra);
        RongIM.getInstance().setMessageExtra(uiMessage.getMessageId(), updateExtra, null);
    }


    /**
     * Mirrors markReplayed: sets voiceRead to 1 and keeps replayed, or writes (0, 1) when there is
     * no extra.
     */
    private void markVoiceRead(UIMessage uiMessage) {
        QaExtra qaExtra = gson.fromJson(uiMessage.getExtra(), QaExtra.class);
        String updateExtra;
        if (qaExtra != null) {
            qaExtra.setVoiceRead(1);
            updateExtra = gson.toJson(qaExtra);
        } else {
            QaExtra newExtra = new QaExtra(0, 1);
            updateExtra = gson.toJson(newExtra);
        }
        uiMessage.setExtra(updateExtra);
        RongIM.getInstance().setMessageExtra(uiMessage.getMessageId(), updateExtra, null);
    }
}
