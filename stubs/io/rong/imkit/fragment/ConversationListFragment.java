// Stand-in for RongCloud IMKit (IM service, not available here): the list of the hub's conversations of the types
// its address names, pinned first, each with its title, last message and unread count.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ArrayAdapter<String> adapter;
    private final List<UIConversation> shown = new ArrayList<>();
    /** A name or portrait that arrives later (the app's user info provider asks the server) is shown when it comes. */
    private final RongUserInfoManager.UserDataObserver names = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            new Handler(Looper.getMainLooper()).post(ConversationListFragment.this::reload);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onClick(view, shown.get(position)));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            return listener != null && listener.onConversationLongClick(view.getContext(), view, shown.get(position));
        });
        EventBus.getDefault().register(this);
        RongUserInfoManager.getInstance().addUserDataObserver(names);
        return list;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        RongUserInfoManager.getInstance().removeUserDataObserver(names);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    public void onEvent(Conversation changed) {
        reload();
    }

    public void onEvent(Message changed) {
        reload();
    }

    public void onEvent(Event.ConversationRemoveEvent event) {
        reload();
    }

    /** The types named in the address's query are listed; with none named, private chats are. */
    private Conversation.ConversationType[] types() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (uri.getQueryParameter(type.getName()) != null) {
                    types.add(type);
                }
            }
        }
        if (types.isEmpty()) {
            types.add(Conversation.ConversationType.PRIVATE);
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }

    private void reload() {
        if (adapter == null || !isAdded()) {
            return;
        }
        getConversationList(types(), new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> conversations) {
                if (adapter == null || getContext() == null) {
                    return;
                }
                shown.clear();
                List<String> lines = new ArrayList<>();
                for (Conversation c : conversations) {
                    UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
                    String title = user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : c.getTargetId();
                    shown.add(new UIConversation(c, title, user == null ? null : user.getPortraitUri()));
                    String line = title + "\n" + summary(getContext(), c.getLatestMessage());
                    lines.add(c.getUnreadMessageCount() > 0 ? line + "  (" + c.getUnreadMessageCount() + ")" : line);
                }
                adapter.clear();
                adapter.addAll(lines);
            }

            @Override
            public void onError() {
            }
        });
    }

    /** The conversations of the types that the list shows; a list of a part of them overrides this. */
    public void getConversationList(Conversation.ConversationType[] types, IHistoryDataResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                callback.onResult(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError();
            }
        }, types);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CharSequence summary(Context context, MessageContent content) {
        if (content == null) {
            return "";
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof VoiceMessage || content instanceof ImageMessage) {
            return content instanceof VoiceMessage ? "[语音]" : "[图片]";
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        CharSequence text = provider == null ? null : provider.getContentSummary(context, content);
        return text == null ? "" : text;
    }

    private void onClick(View view, UIConversation conversation) {
        RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
        if (listener != null && listener.onConversationClick(view.getContext(), view, conversation)) {
            return;
        }
        Context context = view.getContext();
        Uri address = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(conversation.getConversationType().getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", conversation.getConversationTargetId())
                .appendQueryParameter("title", conversation.getUIConversationTitle()).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, address).setPackage(context.getPackageName()));
    }
}
