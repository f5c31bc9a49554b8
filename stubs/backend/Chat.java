// Part of the backend stand-in (see BackendStandIn): one-to-one chat and calls. The server's side of the IM hub charges
// each paid private message as it passes (coins first, then points; refused when neither covers the price) and credits
// the receiver; gifts sent to a user reach them as a gift message; two users searching for a one-key match are paired
// with a match call message. Calls: the callee's prices, the other party shown while a call rings, answering, and
// each checked minute charged to the caller at the price and credited to the callee (refused when coins fall short).
// Popup notices are posted by the operators (a test's own call); quick-message phrases come from a small catalogue.
package backend;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.message.content.call.AgoraPushMessage;

import io.rong.calllib.RongCallClient;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

import static backend.BackendStandIn.ERROR;
import static backend.BackendStandIn.MSG_PRICE;
import static backend.BackendStandIn.age;
import static backend.BackendStandIn.arg;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.number;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.signedIn;
import static backend.BackendStandIn.text;

final class Chat {
    /** The message types that cost MSG_PRICE: text, voice and picture. */
    static final List<String> PAID = Arrays.asList("RC:TxtMsg", "RC:VcMsg", "RC:ImgMsg");
    /** Suggested phrases for a text or voice quick message, and the rule shown with them. */
    static final String[][] PHRASES = {{"TEXT", "Hi, nice to meet you!", "Hello, what are you up to today?", "Your photos are lovely, shall we chat?"},
            {"VOICE", "Read aloud: good evening, how was your day?", "Read aloud: I like music and travel, and you?"}};
    static final String PHRASE_RULE = "No contact details, ads or rude words; each quick message is reviewed.";

    private final BackendStandIn b;
    /** Calls that have rung: call id -> {caller id, callee id, call type}. */
    private final Map<String, String[]> calls = new HashMap<>();
    /** Searchers already matched, until their clients cancel the search. */
    private final Set<String> matched = new HashSet<>();
    /** The phrase each user was shown last, per type. */
    private final Map<String, Integer> phraseShown = new HashMap<>();

    Chat(BackendStandIn b) {
        this.b = b;
        // the IM and call services start afresh with this server (its user ids start again)
        RongIMClient.getInstance().reset();
        RongCallClient.getInstance().reset();
        RongIMClient.getInstance().setMessageRouter(this::route);
        b.endpoints.put("call/v1/getCallInfo", this::callInfo);
        b.endpoints.put("call/v1/ringing", this::ringing);
        b.endpoints.put("call/v1/accept", this::accept);
        b.endpoints.put("other/v1/popupNotice", (user, body) -> map("list", new ArrayList<>(b.notices)));
        b.endpoints.put("user/v1/greet/changePhrase", this::changePhrase);
        b.after("gift/v1/sendGift", (user, body, sent) -> giftMessage(user, b.other(user, body, "uid", "targetUserId"), body));
        b.after("home/v1/oneKeyMatch", (user, body, countdown) -> pair(user));
        BiFunction<BackendStandIn.Account, JsonObject, Object> cancelMatch = b.endpoints.get("home/v1/oneKeyMatch/cancel");
        b.endpoints.put("home/v1/oneKeyMatch/cancel", (user, body) -> {
            matched.remove(signedIn(user).id);
            return cancelMatch.apply(user, body);
        });
        BiFunction<BackendStandIn.Account, JsonObject, Object> check = b.endpoints.get("call/v1/checkCall");
        b.endpoints.put("call/v1/checkCall", (user, body) -> {
            chargeMinute(user, body);
            return check.apply(user, body);
        });
    }

    /** A paid message costs its sender (not a host) the price, coins first, else points, and earns its receiver that many points. */
    private String route(String senderId, Message message) {
        if (!PAID.contains(message.getObjectName())) {
            return null;
        }
        synchronized (b) {
            BackendStandIn.Account from = b.accountsById.get(senderId), to = b.accountsById.get(message.getTargetId());
            if (from == null || to == null) {
                return null;
            }
            if (to.blocks.contains(from.id)) {
                return "this user has blocked you";
            }
            if (from.anchor) {
                return null; // hosts chat for free, as the app charges only other users
            }
            if (to == b.accounts.service) {
                return null; // customer service is written to for free (the app's WhiteList)
            }
            if (from.coins >= MSG_PRICE) {
                from.coins -= MSG_PRICE;
                from.spent += MSG_PRICE;
            } else if (from.income >= MSG_PRICE) {
                from.income -= MSG_PRICE;
            } else {
                return "not enough coins: " + MSG_PRICE + " needed";
            }
            from.ledger.add(new BackendStandIn.Entry("EXPEND", -MSG_PRICE, "message to " + to.nickname));
            to.income += MSG_PRICE;
            to.ledger.add(new BackendStandIn.Entry("INCOME", MSG_PRICE, "message from " + from.nickname));
            b.pushWallet(from);
            b.pushWallet(to);
            return null;
        }
    }

    /** CheckCallRequest, each minute of a connected call: the caller's check pays the minute at the price, the callee earns it. */
    private void chargeMinute(BackendStandIn.Account user, JsonObject body) {
        synchronized (b) {
            BackendStandIn.Account from = b.account(text(body, "fromId")), to = b.account(text(body, "toId"));
            refuseIf(signedIn(user) != from && user != to, "not your call");
            if (user != from) {
                return; // both sides check each minute; the caller's check is the one that pays
            }
            String type = text(body, "callType");
            // named by its kind, as the talent's week income counts its entries
            b.pay(from, to, price(to, type), CallType.VOICE_CALL.name().equals(type) ? "voice call" : "video call");
        }
    }

    /** The gift just paid for reaches its receiver in their chat with the sender. */
    private void giftMessage(BackendStandIn.Account from, BackendStandIn.Account to, JsonObject body) {
        String[] gift = BackendStandIn.gift(text(body, "gid"));
        int count = Math.max(1, number(body, "num", 1));
        RongIMClient.getInstance().publishPrivateMessage(from.id, to.id, "app:GiftMsg", b.gson.toJson(map("receiverId", to.id,
                "giftId", gift[0], "giftName", gift[1], "coins", Integer.parseInt(gift[2]) * count, "giftCount", count,
                "giftType", "NORMAL", "giftImgUrl", "", "animateUrl", "")));
    }

    /** A new searcher meets the one who has waited: the newcomer calls, the one who waited answers by itself. */
    private void pair(BackendStandIn.Account user) {
        for (String waiting : b.matching) {
            if (!waiting.equals(user.id) && !matched.contains(waiting)) {
                matched.add(waiting);
                matched.add(user.id);
                String json = b.gson.toJson(map("from", user.id, "to", waiting, "callType", "VIDEO_CALL", "autoAnswer", true));
                RongIMClient.getInstance().publishPrivateMessage(user.id, waiting, "app:oneKeyMatchCallMsg", json);
                RongIMClient.getInstance().publishPrivateMessage(waiting, user.id, "app:oneKeyMatchCallMsg", json);
                return;
            }
        }
    }

    /** What a minute with the callee costs: the price the callee set for the call's type. */
    int price(BackendStandIn.Account callee, String callType) {
        Accounts.Profile profile = b.accounts.profile(callee);
        return CallType.VOICE_CALL.name().equals(callType) ? profile.voicePrice : profile.videoPrice;
    }

    /** GetCallInfoRequest.target: what a minute with that user costs, and which calls they take. */
    private Object callInfo(BackendStandIn.Account user, JsonObject body) {
        BackendStandIn.Account target = b.other(user, body, "target");
        refuseIf(target.blocks.contains(user.id), "this user has blocked you");
        return map("voicePrice", price(target, CallType.VOICE_CALL.name()), "videoPrice", price(target, CallType.VIDEO_CALL.name()),
                "enableVoiceCall", true, "enableVideoCall", true, "hasCallCard", false);
    }

    /**
     * RingingRequest, from either side of a ringing call: the other party, the callee's price per minute and the call's
     * switches. A caller's SW (Agora) call reaches the callee as the vendor push of its invite.
     */
    private Object ringing(BackendStandIn.Account user, JsonObject body) {
        signedIn(user);
        BackendStandIn.Account caller = b.account(text(body, "fromId"));
        BackendStandIn.Account callee = b.account(text(body, "toId"));
        refuseIf(user != caller && user != callee, "not your call");
        String callId = arg(body, "callId"), type = text(body, "callType");
        calls.put(callId, new String[] {caller.id, callee.id, type});
        int price = price(callee, type);
        BackendStandIn.Account other = user == caller ? callee : caller;
        if ("SW".equals(text(body, "callChannel")) && user == caller) {
            pushInvite(caller, callee, callId, type, text(body, "callSource"));
        }
        return map("target", map("avatar", b.mediaUrl(other.avatar), "nickname", other.nickname, "age", age(other),
                        "city", other.city, "videoCoverMax", "", "photos", b.photoUrls(other)),
                "price", price, "priceDesc", price + " coins/min", "tips", "", "popupTip", "",
                "switchConfig", map("hideGift", false, "hideBigPicture", false, "enableHideCameraBtn", CallType.VIDEO_CALL.name().equals(type)));
    }

    /** AcceptRequest: only the callee answers a call that rang. */
    private Object accept(BackendStandIn.Account user, JsonObject body) {
        String callId = arg(body, "callId");
        String[] call = calls.get(callId);
        refuseIf(call == null, "this call has ended");
        refuseIf(!signedIn(user).id.equals(call[1]), "only the callee can answer");
        b.callLog.add("accept " + callId + " " + call[0] + "->" + call[1]);
        return map("callId", callId, "token", UUID.randomUUID().toString(), "hideTargetCamera", false);
    }

    /** The invite of an SW call, as the vendor push delivers it to the callee's phone. */
    private void pushInvite(BackendStandIn.Account caller, BackendStandIn.Account callee, String callId, String type, String source) {
        AgoraPushMessage invite = new AgoraPushMessage();
        invite.setTargetId(caller.id);
        invite.setCallType(CallType.valueOf(type));
        invite.setCallId(callId);
        invite.setCaller(false);
        invite.setCallSource(source.isEmpty() ? CallSource.UNKNOWN : CallSource.valueOf(source));
        invite.setToken(UUID.randomUUID().toString());
        invite.setPushTitle(caller.nickname);
        invite.setPushTime(System.currentTimeMillis());
        Context context = RongIM.getContext();
        RongPushClient.push(context, callee.id, new Intent("action.push.AgoraCallInviteMessage").putExtra("message", invite));
    }

    /** ChangePhraseRequest.type: the next suggested phrase of that type for this user, with the review rule. */
    private Object changePhrase(BackendStandIn.Account user, JsonObject body) {
        String type = text(body, "type");
        for (String[] phrases : PHRASES) {
            if (phrases[0].equals(type)) {
                int next = phraseShown.merge(signedIn(user).id + type, 1, (a, one) -> a % (phrases.length - 1) + 1);
                return map("tip", phrases[next], "prompt", PHRASE_RULE);
            }
        }
        throw new BackendStandIn.Refusal(ERROR, "no phrases for " + type);
    }
}
