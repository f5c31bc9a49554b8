// Stand-in for RongCloud IMKit (IM service, not available here): one conversation's screen. It shows the hub's
// messages through the registered templates (a send that failed with a mark beside it, a group's received row under
// its sender's name), marks them read, and sends what the input bar hands it. There is no microphone here: holding
// the voice key "records" a short silent sample, sent as a voice message on release.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment implements IExtensionClickListener {
    private static final int PAGE = 100;
    private Uri uri;
    private Conversation.ConversationType type;
    private String targetId;
    private RongExtension extension;
    private long recordingSince = -1;
    private final MessageAdapter adapter = new MessageAdapter();
    /** A sender's name that arrives later (the app's user info provider asks the server) is shown when it comes. */
    private final RongUserInfoManager.UserDataObserver names = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            new Handler(Looper.getMainLooper()).post(adapter::notifyDataSetChanged);
        }

        @Override
        public void onGroupUpdate(Group group) {
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo info) {
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /** The conversation's address: the one set, else the one the hosting screen was opened with. */
    public Uri getUri() {
        if (uri == null && getActivity() != null && getActivity().getIntent() != null) {
            uri = getActivity().getIntent().getData();
        }
        return uri;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /** The app's conversation layout: it holds the input bar (RongExtension) and a ListView for the messages. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.meldatra.tmyl.R.layout.fragment_s_conversation, container, false);
        if (getClass() == ConversationFragment.class) {
            // the chat keys have their jobs only in the app's SConversationFragment; a plain one (the family chat) hides them
            view.findViewById(com.meldatra.tmyl.R.id.ext_main_more).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri address = getUri();
        if (address != null && address.getLastPathSegment() != null) {
            type = Conversation.ConversationType.valueOf(address.getLastPathSegment().toUpperCase(Locale.US));
            targetId = address.getQueryParameter("targetId");
        }
        extension = find(view, RongExtension.class);
        if (extension != null) {
            extension.setExtensionClickListener(this);
        }
        ListView list = find(view, ListView.class);
        if (list == null && view instanceof ViewGroup) {
            // a layout without a message list gets one at its top
            list = new ListView(view.getContext());
            ViewGroup root = (ViewGroup) view;
            root.addView(list, 0, root instanceof LinearLayout
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (list != null) {
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, row, position, id) -> onRowClick(row, position));
        }
        EventBus.getDefault().register(this);
        RongUserInfoManager.getInstance().addUserDataObserver(names);
    }

    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        RongUserInfoManager.getInstance().removeUserDataObserver(names);
        super.onDestroyView();
    }

    private void reload() {
        if (type == null || targetId == null) {
            return;
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        RongIMClient.getInstance().getLatestMessages(type, targetId, PAGE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                List<UIMessage> rows = new ArrayList<>();
                for (Message m : messages) {
                    rows.add(UIMessage.obtain(m));
                }
                Collections.reverse(rows);
                adapter.show(rows);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private boolean mine(Conversation.ConversationType t, String id) {
        return t == type && id != null && id.equals(targetId);
    }

    public void onEvent(Message message) {
        if (mine(message.getConversationType(), message.getTargetId()) && isResumed()) {
            reload();
        }
    }

    public void onEvent(Conversation conversation) {
        if (mine(conversation.getConversationType(), conversation.getTargetId()) && isResumed()) {
            reload();
        }
    }

    public void onEvent(Event.MessageDeleteEvent event) {
        if (isResumed()) {
            reload();
        }
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        if (text == null || text.trim().isEmpty() || type == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
        if (extension != null && extension.getInputEditText() != null) {
            extension.getInputEditText().setText("");
        }
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recordingSince = event.getEventTime();
        } else if (event.getAction() == MotionEvent.ACTION_UP && recordingSince >= 0 && type != null) {
            int seconds = (int) Math.max(1, (event.getEventTime() - recordingSince) / 1000);
            recordingSince = -1;
            try {
                File file = new File(v.getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // an AMR-NB file of silent (no data) frames, 50 a second
                    out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
                    for (int i = 0; i < seconds * 50; i++) {
                        out.write(0x7C);
                    }
                }
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, VoiceMessage.obtain(Uri.fromFile(file), seconds)), null, null, null);
            } catch (IOException e) {
                recordingSince = -1;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            recordingSince = -1;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onRowClick(View row, int position) {
        UIMessage item = adapter.getItem(position);
        RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
        if (listener != null && listener.onMessageClick(row.getContext(), row, item.getMessage())) {
            return;
        }
        IContainerItemProvider.MessageProvider provider = template(item.getContent());
        if (provider != null) {
            provider.onItemClick(((ViewGroup) row).getChildAt(0), position, item.getContent(), item);
        }
    }

    private static IContainerItemProvider.MessageProvider<?> template(MessageContent content) {
        return content == null ? null : RongIM.getMessageTemplate(content.getClass());
    }

    private final class MessageAdapter extends BaseAdapter {
        private List<UIMessage> rows = new ArrayList<>();

        void show(List<UIMessage> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public UIMessage getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return rows.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(int position, View convertView, ViewGroup parent) {
            // rows are built anew: each template makes its own view, so a recycled row may not fit
            Context context = parent.getContext();
            UIMessage item = rows.get(position);
            IContainerItemProvider.MessageProvider provider = template(item.getContent());
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            FrameLayout row = new FrameLayout(context);
            View body;
            if (provider != null) {
                body = provider.newView(context, row);
            } else {
                TextView text = new TextView(context);
                MessageContent content = item.getContent();
                // the kit's own bubbles: the text, a voice message's length, a picture
                text.setText(content instanceof TextMessage ? ((TextMessage) content).getContent()
                        : content instanceof VoiceMessage ? "[语音] " + ((VoiceMessage) content).getDuration() + "\""
                        : content instanceof ImageMessage ? "[图片]" : "[" + item.getMessage().getObjectName() + "]");
                body = text;
            }
            int gravity = tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL
                    : item.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START;
            View shown = body;
            if (item.getMessageDirection() == Message.MessageDirection.SEND && item.getMessage().getSentStatus() == Message.SentStatus.FAILED) {
                // as the kit does, a send that failed has a warning mark beside its bubble
                LinearLayout failed = new LinearLayout(context);
                failed.setGravity(Gravity.CENTER_VERTICAL);
                TextView mark = new TextView(context);
                mark.setText("!");
                mark.setTextColor(Color.RED);
                mark.setPadding(0, 0, 12, 0);
                failed.addView(mark);
                failed.addView(body);
                shown = failed;
            }
            FrameLayout.LayoutParams place = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            TextView name = null;
            if (type == Conversation.ConversationType.GROUP && gravity == Gravity.START) {
                // as the kit does, a received row in a group names its sender (the app's user info) above the bubble
                UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(item.getSenderUserId());
                name = new TextView(context);
                name.setText(sender != null ? sender.getName() : item.getSenderUserId());
                place.topMargin = name.getLineHeight();
            }
            row.addView(shown, place);
            if (name != null) {
                row.addView(name); // after the bubble, which stays the row's first child (the template's view on a tap)
            }
            // as the kit does, a row is bound once its view is in the list (templates set its layout params)
            if (provider != null) {
                provider.bindView(body, position, item.getContent(), item);
            }
            return row;
        }
    }
}
