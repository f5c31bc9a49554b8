package com.meldatra.tmyl.view.fragment;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MsgEnableRule;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.ChatRuleManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import io.rong.imkit.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SConversationFragmentTest {

    private BackendStandIn backend;
    private UserInfoBean me;
    private UserInfoBean amy;
    private ActivityController<ConversationActivity> controller;
    private ConversationActivity screen;

    @Before
    public void signIn() throws Exception {
        backend = BackendStandIn.start();
        amy = TestSession.register(backend, "13800004202", "Amy");
        me = TestSession.as(backend, "13800004201", "Bob");
        ChatRuleManager.getInstance().msgEnableRule = null;
        RongCloudManager.getInstance().connectIm();
    }

    @After
    public void stopBackend() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Opens the chat with Amy and waits for the price of a message to arrive. */
    private void openChat() {
        Uri uri = Uri.parse("rong://com.meldatra.tmyl/conversation/private?targetId=" + amy.getId() + "&title=Amy");
        controller = Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup();
        screen = controller.get();
        waitFor(() -> ChatRuleManager.getInstance().getMsgEnableRule() != null);
    }

    private void send(String text) {
        RongExtension extension = screen.findViewById(R.id.rc_extension);
        extension.getInputEditText().setText(text);
        ((ViewGroup) extension).getChildAt(extension.getChildCount() - 1).performClick();
    }

    private List<String> sentTexts() {
        List<String> texts = new ArrayList<>();
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, amy.getId(), 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message message : messages) {
                            texts.add(((TextMessage) message.getContent()).getContent());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return texts;
    }

    @Test
    public void aTextIsSentToThePartnerAndCoinsEqualToThePriceAreChargedNotPoints() throws Exception {
        TestSession.buyCoins(backend, me);
        openChat();
        ChatRuleManager rule = ChatRuleManager.getInstance();
        assertEquals(MsgEnableRule.NORMAL, rule.getMsgEnableRule());
        assertEquals(rule.msgPrice, rule.coin);

        send("hello Amy");

        assertEquals("hello Amy", sentTexts().get(0));
        assertEquals(0, rule.coin);
        assertEquals(0, rule.point);
    }

    @Test
    public void withPointsAloneCoveringThePricePointsAreCharged() {
        openChat();
        ChatRuleManager rule = ChatRuleManager.getInstance();
        rule.coin = rule.msgPrice - 1;
        rule.point = rule.msgPrice;
        rule.msgEnableRule = MsgEnableRule.NORMAL;

        send("hi");

        assertEquals(rule.msgPrice - 1, rule.coin);
        assertEquals(0, rule.point);
    }

    @Test
    public void withoutCoinsOrPointsNothingIsSentAndThePriceDialogShows() {
        openChat();
        assertEquals(MsgEnableRule.COIN_POINT, ChatRuleManager.getInstance().getMsgEnableRule());

        send("no coins, no message");

        assertFalse(sentTexts().contains("no coins, no message"));
        assertTrue(TestSession.dialogShows(screen.getString(R.string.coin_not_enough)));
    }
}
