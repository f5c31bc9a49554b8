// Stand-in for the app's backend, its room side beyond BackendStandIn's first room endpoints: the room blacklist,
// clearing the public screen, switching a voice room's mode, the owner's welcome, grabbing room red envelopes and
// their records. It also posts what a server posts into a room's IM chat room (through the IM stand-in's hub) when a
// room request changes what the members see: texts, joins and counts, seats, gifts, envelopes, managers, the close.
package backend;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Refusal;
import backend.BackendStandIn.Room;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendStandIn.arg;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.signedIn;
import static backend.BackendStandIn.text;

final class Rooms {

    /** The voice modes a voice room switches among (bean.emums.RoomMode of type VOICE). */
    static final List<String> VOICE_MODES = List.of("CHAT_9P", "CHAT_VOICE_8P", "KTV", "BECKONING", "AUCTION");
    /** The answer status that tells the grab screen the envelope is gone (all shares taken). */
    static final int ENVELOPE_GONE = 127;
    /** Seconds before a THREE_MINUTES_LATER envelope can be grabbed. */
    static final int ENVELOPE_DELAY = 180;

    /** A room red envelope: its shares (coins split evenly, the remainder on the first ones) and who took which. */
    static final class Envelope {
        final String id, roomId, user, time;
        final Account sender;
        final int coins;
        final List<Integer> shares = new ArrayList<>();
        final Map<String, Integer> grabbed = new LinkedHashMap<>();
        final Map<String, Long> grabbedAt = new LinkedHashMap<>();
        final long sent = System.currentTimeMillis();

        Envelope(String id, Room room, Account sender, int coins, int count, String user, String time) {
            this.id = id;
            this.roomId = room.id;
            this.sender = sender;
            this.coins = coins;
            this.user = user.isEmpty() ? "ALL" : user;
            this.time = time.isEmpty() ? "IMMEDIATELY" : time;
            for (int i = 0; i < count; i++) {
                shares.add(coins / count + (i < coins % count ? 1 : 0));
            }
        }

        long delay() {
            return "THREE_MINUTES_LATER".equals(time) ? ENVELOPE_DELAY : 0;
        }
    }

    private static final Gson GSON = new Gson();
    private final BackendStandIn b;

    Rooms(BackendStandIn b) {
        this.b = b;
        b.endpoints.put("room/v1/blackList", this::blackList);
        b.endpoints.put("room/v1/blacklist/add", (user, body) -> blacklist(user, body, true));
        b.endpoints.put("room/v1/blacklist/remove", (user, body) -> blacklist(user, body, false));
        b.endpoints.put("room/v1/clearScreen", this::clearScreen);
        b.endpoints.put("room/v1/changeMode", this::changeMode);
        b.endpoints.put("room/v1/ownerWelcome", this::ownerWelcome);
        b.endpoints.put("redEnvelope/v1/voiceParty/grab", this::grab);
        b.endpoints.put("redEnvelope/v1/grabRecords", (user, body) -> records(envelope(arg(body, "id")), signedIn(user)));
    }

    // --- what the server posts into a room's chat room

    /** Posts a message of the type the object name names into the room's chat room, as the sender's. */
    static void post(Room room, Account sender, String objectName, Map<String, Object> body) {
        RongIMClient.getInstance().receiveChatRoomMessage(room.id, sender.id, objectName,
                GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The sender's profile that the room's chat rows read from a message's extra (message.user.UserProfile). */
    static String profile(BackendStandIn b, Account account) {
        return GSON.toJson(map("id", account.id, "avatar", b.mediaUrl(account.avatar), "nickname", account.nickname,
                "gender", account.gender, "area", account.city, "age", BackendStandIn.age(account),
                "insignia", map("userLevel", BackendStandIn.level(account).get("level"), "vip", account.vip)));
    }

    /** A text on the public screen, with the sender's profile. */
    static void said(BackendStandIn b, Room room, Account sender, String content) {
        post(room, sender, "RC:TxtMsg", map("content", content, "extra", profile(b, sender)));
    }

    /** Someone entered: the join row and the new counts. */
    static void joined(BackendStandIn b, Room room, Account account) {
        post(room, account, "app:RoomJoinMsg", map("extra", profile(b, account)));
        count(b, room, account, "JOIN", account.id);
        b.extras.entered(room, account);
    }

    /** The room's counts after a member or an application came or went (RoomCmd names what happened to whom). */
    static void count(BackendStandIn b, Room room, Account actor, String cmd, String targetUserId) {
        post(room, actor, "app:RoomMemberCountInfoMsg", map("roomId", room.id, "cmd", cmd, "targetUserId", targetUserId,
                "memberCountInfo", b.countInfo(room)));
    }

    /** A seat changed (MicCmd): the seat, whom it concerns and every seat as it is now. */
    static void seats(BackendStandIn b, Room room, Account actor, String cmd, String targetUserId, int seat) {
        post(room, actor, "app:MicPosControlMsg", map("roomId", room.id, "cmd", cmd, "targetUserId", targetUserId,
                "targetPos", seat, "micPosList", b.mics(room)));
    }

    /** The owner made or unmade a manager. */
    static void manager(Room room, Account owner, String targetUserId, boolean manager) {
        post(room, owner, "app:RoomMgrChangeMsg", map("targetUserId", targetUserId, "hasMicAuth", manager,
                "role", manager ? "MANAGER" : "AUDIENCE"));
    }

    /** The room's notice or settings changed: its members refresh the room info. */
    static void noticeChanged(Room room, Account editor) {
        post(room, editor, "app:RoomInfoChangedMsg", map("notice", room.notice, "roomNotice", room.notice));
    }

    /** The room closed: every member leaves it. */
    static void closed(Room room) {
        post(room, room.owner, "app:RoomDestroyedNotifyMsg", map());
    }

    /** A gift sent in the room, to the receiver, with the sender's profile. */
    static void gift(BackendStandIn b, Room room, Account from, Account to, String[] gift, int count) {
        post(room, from, "app:RoomGiftMsg", map("receiverId", to.id, "receiverName", to.nickname,
                "receiverGender", to.gender, "receiverAvatar", b.mediaUrl(to.avatar), "receiverVip", to.vip,
                "receiverArea", to.city, "receiverAge", BackendStandIn.age(to), "giftId", gift[0], "giftType", "NORMAL",
                "giftName", gift[1], "giftImgUrl", "", "giftCount", count, "extra", profile(b, from)));
    }

    /** SendVoicePartyRedEnvelopesRequest paid: the envelope is kept to be grabbed and shown to the room. */
    static void envelopeSent(BackendStandIn b, Room room, Account sender, JsonObject body, int coins, int count) {
        Envelope envelope = new Envelope(b.newId(), room, sender, coins, count, text(body, "redEnvelopeUser"),
                text(body, "redEnvelopeTime"));
        room.envelopes.put(envelope.id, envelope);
        Map<String, Object> message = envelopeInfo(b, envelope);
        message.put("desc", message.remove("text"));
        message.put("senderId", sender.id);
        message.put("senderAvatar", message.remove("avatar"));
        message.put("senderName", message.remove("name"));
        message.put("extra", profile(b, sender));
        post(room, sender, "app:RedEnvelopeMsg", message);
    }

    /** An envelope as the grab screen reads it (GetRedEnvelopeResponse). */
    static Map<String, Object> envelopeInfo(BackendStandIn b, Envelope envelope) {
        return map("redEnvelopeId", envelope.id, "roomId", envelope.roomId, "redEnvelopeType", "VOICE_PARTY",
                "title", envelope.sender.nickname + "'s red envelope", "text", envelope.shares.size() + " shares",
                "coins", envelope.coins, "avatar", b.mediaUrl(envelope.sender.avatar), "name", envelope.sender.nickname,
                "redEnvelopeUser", envelope.user, "redEnvelopeTime", envelope.time, "seconds", envelope.delay(),
                "sendTimestamp", envelope.sent);
    }

    // --- endpoints

    /** RoomBlackListRequest: the users kept out of the room (a kick puts a user there too), for its owner or managers. */
    Object blackList(Account user, JsonObject body) {
        Room room = b.managed(user, body);
        List<Account> list = b.accounts(room.kicked);
        return BackendStandIn.page(list, body, b::spUser);
    }

    /** KickRoomRequest: a blacklisted user is put out of the room and can't enter again until removed. */
    Object blacklist(Account user, JsonObject body, boolean add) {
        Room room = b.managed(user, body);
        Account target = b.account(arg(body, "targetUserId"));
        refuseIf(target == room.owner, "the owner can't be blacklisted");
        if (!add) {
            return room.kicked.remove(target.id);
        }
        if (room.members.contains(target.id)) {
            b.leave(room, target);
            count(b, room, user, "KICK", target.id);
        }
        return room.kicked.add(target.id);
    }

    /** Clears the public screen of everyone in the room. */
    Object clearScreen(Account user, JsonObject body) {
        Room room = b.managed(user, body);
        post(room, user, "app:ClearScreenMsg", map("notice", room.notice));
        return map();
    }

    /** ChangeModeRequest: the owner switches a voice room to another voice mode; the members are moved to it. */
    Object changeMode(Account user, JsonObject body) {
        Room room = b.room(body);
        refuseIf(room.owner != signedIn(user), "only the owner can switch the room's mode");
        String mode = text(body, "targetMode");
        refuseIf(!VOICE_MODES.contains(room.mode) || !VOICE_MODES.contains(mode), "only a voice room switches, to a voice mode");
        refuseIf(BackendStandIn.seatsOf(mode) != room.seatState.length, "the seats of " + mode + " differ");
        room.mode = mode;
        post(room, user, "app:TransferModeSucMsg", map("roomId", room.id, "mode", mode));
        return map("roomId", room.id);
    }

    /** OwnerWelcomeRequest: a member who entered gets the owner's welcome on the public screen, seen by that member only. */
    Object ownerWelcome(Account user, JsonObject body) {
        Account member = signedIn(user);
        Room room = b.room(body);
        refuseIf(!room.members.contains(member.id), "enter the room first");
        post(room, room.owner, "app:RoomPrivateTxtMsg", map("senderId", room.owner.id, "receiverId", member.id,
                "content", "Welcome to " + room.title + ", " + member.nickname, "extra", profile(b, room.owner)));
        return true;
    }

    Envelope envelope(String id) {
        for (Room room : b.rooms.values()) {
            if (room.envelopes.containsKey(id)) {
                return room.envelopes.get(id);
            }
        }
        throw new Refusal(BackendStandIn.ERROR, "no such red envelope: " + id);
    }

    /** GrabVoicePartyRedEnvelopesRequest: one share per member in the room, as the envelope's user and time allow. */
    Object grab(Account user, JsonObject body) {
        Account account = signedIn(user);
        Envelope envelope = envelope(arg(body, "id"));
        Room room = b.rooms.get(envelope.roomId);
        refuseIf(!room.members.contains(account.id), "enter the room first");
        refuseIf(envelope.grabbed.containsKey(account.id), "you already grabbed this red envelope");
        if (envelope.grabbed.size() == envelope.shares.size()) {
            throw new Refusal(ENVELOPE_GONE, "all shares are taken");
        }
        refuseIf(System.currentTimeMillis() < envelope.sent + envelope.delay() * 1000, "not yet time to grab");
        refuseIf("MALE_ONLY".equals(envelope.user) && !"MALE".equals(account.gender), "for men only");
        refuseIf("FEMALE_ONLY".equals(envelope.user) && !"FEMALE".equals(account.gender), "for women only");
        if ("FOLLOW".equals(envelope.user) && account != room.owner) {
            account.follows.add(room.owner.id);
        }
        int share = envelope.shares.get(envelope.grabbed.size());
        envelope.grabbed.put(account.id, share);
        envelope.grabbedAt.put(account.id, System.currentTimeMillis());
        account.coins += share;
        account.ledger.add(new BackendStandIn.Entry("INCOME", share, "red envelope from " + envelope.sender.nickname));
        return records(envelope, account);
    }

    /** An envelope's grabs (GrabRedEnvelopesResponse), with what the viewer got. */
    Object records(Envelope envelope, Account viewer) {
        List<Object> list = new ArrayList<>();
        int taken = 0;
        for (Map.Entry<String, Integer> grab : envelope.grabbed.entrySet()) {
            Account grabber = b.account(grab.getKey());
            taken += grab.getValue();
            list.add(map("coins", grab.getValue(), "coinsText", grab.getValue() + " coins", "nickname", grabber.nickname,
                    "avatar", b.mediaUrl(grabber.avatar), "gender", grabber.gender, "city", grabber.city,
                    "age", BackendStandIn.age(grabber), "dateTime", BackendStandIn.time(envelope.grabbedAt.get(grab.getKey()))));
        }
        Integer mine = envelope.grabbed.get(viewer.id);
        return map("avatar", b.mediaUrl(envelope.sender.avatar), "name", envelope.sender.nickname,
                "senderUserId", envelope.sender.id, "text", envelope.shares.size() + " shares",
                "noGrabText", "Too late: the shares are taken", "totalCount", envelope.shares.size(),
                "grabCount", envelope.grabbed.size(), "totalCoins", envelope.coins, "grabCoins", taken,
                "coins", mine == null ? 0 : mine, "listTitle", envelope.grabbed.size() + "/" + envelope.shares.size()
                        + " taken, " + taken + "/" + envelope.coins + " coins", "redEnvelopeRecords", list);
    }

    /** Whether the room has an envelope with shares left. */
    static boolean hasEnvelopes(Room room) {
        return room.envelopes.values().stream().anyMatch(e -> e.grabbed.size() < e.shares.size());
    }
}
