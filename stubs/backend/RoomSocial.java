// Stand-in for the app's backend, the social side of rooms: the three-person date room's invites, accepts and ratings,
// party tasks, wishes and guards, inviting friends into a room, and video covers. What a server pushes for these goes
// through the IM stand-in: room invites and their popups to the invitee, the guard angel into the room.
package backend;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Room;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import static backend.BackendStandIn.arg;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.number;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.signedIn;
import static backend.BackendStandIn.text;

final class RoomSocial {

    /** The date room modes: the owner invites one guest at a time onto a guest seat. */
    static final List<String> DATE_MODES = List.of("OPEN_3P", "LOCK_3P");
    /** What becoming a user's guard angel costs, in coins (paid to that user). */
    static final int ANGEL_COINS = 520;
    /** The party tasks of a day: id, title, total, reward in coins, unit. The first is shown on top. */
    static final String[][] PARTY_TASKS = {{"gifts", "Send gifts in parties", "3", "20", " gifts"},
            {"mic", "Go on a mic seat", "1", "10", " time"}, {"talk", "Talk on the public screen", "3", "10", " texts"}};
    /** The most video covers a user keeps. */
    static final int COVER_MAX = 3;
    /** GoodImpressionPopConfig of the date rooms: the seconds before the guest's card shows (again) to a man. */
    static final int IMPRESSION_SECONDS = 3;

    /** A date invite: the room, who invited whom, and whether it was taken. */
    static final class Invite {
        final String id, roomId, from, to;
        boolean accepted;

        Invite(String id, String roomId, String from, String to) {
            this.id = id;
            this.roomId = roomId;
            this.from = from;
            this.to = to;
        }
    }

    /** A wish of an anchor: a gift and how many, how many came and from whom. */
    static final class Wish {
        final String id;
        final String[] gift;
        final int num;
        int count;
        final Map<String, Integer> contributions = new LinkedHashMap<>();

        Wish(String id, String[] gift, int num) {
            this.id = id;
            this.gift = gift;
            this.num = num;
        }
    }

    private static final Gson GSON = new Gson();
    private final BackendStandIn b;
    final Map<String, Invite> invites = new LinkedHashMap<>();
    /** Who sat on a date room's guest seat (room id -> user ids) and the ratings they gave its owner. */
    final Map<String, Set<String>> dated = new HashMap<>();
    final Map<String, List<Integer>> ratings = new HashMap<>();
    /** Party task progress of the day: "day:user:task" -> count; and the rewards received. */
    final Map<String, Integer> progress = new HashMap<>();
    final Set<String> received = new HashSet<>();
    /** Wishes by anchor id, and the day each anchor last wished. */
    final Map<String, List<Wish>> wishes = new HashMap<>();
    final Map<String, LocalDate> wishedOn = new HashMap<>();
    /** Guards: user id -> (guard id -> coins given), and the angels. */
    final Map<String, Map<String, Long>> guards = new HashMap<>();
    /** Video covers by user id: {id, key}. */
    final Map<String, List<String[]>> covers = new LinkedHashMap<>();

    RoomSocial(BackendStandIn b) {
        this.b = b;
        b.endpoints.put("room/v1/dateInvite", this::dateInvite);
        b.endpoints.put("room/v1/acceptDateInvite", this::acceptDateInvite);
        b.endpoints.put("room/v1/assessAnchor", this::assessAnchor);
        b.endpoints.put("room/v1/date/list", this::dateList);
        b.endpoints.put("room/v1/party/tasks", this::partyTasks);
        b.endpoints.put("room/v1/party/receiveAward", this::partyAward);
        b.endpoints.put("wish/v1/getWishes", this::getWishes);
        b.endpoints.put("wish/v1/isRepeat", (user, body) -> !LocalDate.now().equals(wishedOn.get(signedIn(user).id)));
        b.endpoints.put("wish/v1/addMyWish", this::addWishes);
        b.endpoints.put("wish/v1/fulfillWish", this::fulfillWish);
        b.endpoints.put("userCenter/v1/guardRank", this::guardRank);
        b.endpoints.put("room/v1/beAngel", this::beAngel);
        b.endpoints.put("user/v1/videoCover/find", (user, body) -> findCovers(signedIn(user)));
        b.endpoints.put("user/v1/videoCover/update", this::updateCover);
        b.endpoints.put("home/v1/videoCover/users", this::coverUsers);
        // what the room info tells about party tasks, and what counts toward them and toward wishes and guards
        for (String path : new String[]{"room/v1/getRoomInfo", "room/v1/joinRoom", "room/v1/openRoom"}) {
            b.after(path, (user, body, answer) -> partyInfo(answer));
        }
        b.after("gift/v1/sendGift", this::giftSent);
        b.after("room/v1/sendRoomMsg", (user, body, answer) -> count(user, "talk", 1));
        b.after("room/v1/mic/apply", (user, body, answer) -> {
            if (b.seatOf(b.room(body), user.id) >= 0) {
                count(user, "mic", 1);
            }
        });
        BiFunction<Account, JsonObject, Object> familyInvite = b.endpoints.get("room/v1/invitationUserJoinRoom");
        b.endpoints.put("room/v1/invitationUserJoinRoom",
                (user, body) -> text(body, "roomId").isEmpty() ? familyInvite.apply(user, body) : roomInvite(user, body));
    }

    /** The user as the IM messages carry it (RmUser). */
    static Map<String, Object> rm(BackendStandIn b, Account account) {
        return map("id", account.id, "nickname", account.nickname, "avatar", b.mediaUrl(account.avatar),
                "gender", account.gender, "age", BackendStandIn.age(account), "area", account.city);
    }

    /** Sends a private message of the named type from one user to another. */
    static void push(Account from, Account to, String objectName, Map<String, Object> body) {
        RongIMClient.getInstance().publishPrivateMessage(from.id, to.id, objectName, GSON.toJson(body));
    }

    // --- the three-person date room

    /** DateInviteRequest: the owner of a date room invites a member of it onto the guest seat. */
    Object dateInvite(Account user, JsonObject body) {
        Room room = b.room(body);
        refuseIf(room.owner != signedIn(user), "only the room's owner invites to a date");
        refuseIf(!DATE_MODES.contains(room.mode), "dates are held in the three-person rooms");
        Account guest = b.other(user, body, "targetUid");
        refuseIf(b.seatOf(room, guest.id) >= 0, guest.nickname + " is on a seat already");
        refuseIf(BackendStandIn.free(room) < 0, "no guest seat is free");
        Invite invite = new Invite(b.newId(), room.id, user.id, guest.id);
        invites.put(invite.id, invite);
        push(user, guest, "app:RoomInvitePopupMsg", map("id", invite.id, "rid", room.id, "mode", room.mode, "apply", false,
                "inviteType", "MANUAL", "priceDesc", room.privateMode ? "Private date" : "Free date", "targetId", guest.id,
                "owner", rm(b, user)));
        return true;
    }

    /** DateList3PRequest: the open date rooms (of the mode asked for, else every date mode), newest first, a page. */
    Object dateList(Account user, JsonObject body) {
        Account viewer = signedIn(user);
        List<Room> open = b.openRooms(viewer);
        open.removeIf(room -> text(body, "mode").isEmpty() ? !DATE_MODES.contains(room.mode) : !text(body, "mode").equals(room.mode));
        return BackendStandIn.page(open, body, b::partyRoom);
    }

    /** AcceptDateInviteRequest: the invitee enters the room, in a date room onto a free guest seat that the room sees taken. */
    Object acceptDateInvite(Account user, JsonObject body) {
        Account guest = signedIn(user);
        Invite invite = invites.get(text(body, "inviteId"));
        refuseIf(invite == null || !invite.to.equals(guest.id), "no such invite");
        refuseIf(invite.accepted, "the invite was taken already");
        Room room = b.rooms.get(invite.roomId);
        refuseIf(!room.open, "the room is closed");
        refuseIf(room.kicked.contains(guest.id), "you were removed from this room");
        int seat = BackendStandIn.free(room);
        boolean date = DATE_MODES.contains(room.mode);
        refuseIf(date && seat < 0, "no guest seat is free");
        invite.accepted = true;
        if (!room.members.contains(guest.id)) {
            b.enter(room, guest);
            Rooms.joined(b, room, guest);
        }
        if (!date) {
            return partyInfo(b.roomInfo(room, guest));
        }
        room.seatUser[seat] = guest.id;
        room.seatState[seat] = BackendStandIn.SEAT_HOLD;
        dated.computeIfAbsent(room.id, id -> new HashSet<>()).add(guest.id);
        Rooms.seats(b, room, guest, "UP", guest.id, seat);
        return partyInfo(b.roomInfo(room, guest));
    }

    /** AssessAnchorRequest: a guest of the date rates its owner from one to five. */
    Object assessAnchor(Account user, JsonObject body) {
        Room room = b.room(body);
        int score = number(body, "score", 0);
        refuseIf(!dated.getOrDefault(room.id, Set.of()).contains(signedIn(user).id), "only a date's guest rates it");
        refuseIf(score < 1 || score > 5, "rate from 1 to 5 stars");
        ratings.computeIfAbsent(room.owner.id, id -> new ArrayList<>()).add(score);
        return true;
    }

    /** The ratings a date room's owner got. */
    List<Integer> ratingsOf(String ownerId) {
        return ratings.getOrDefault(ownerId, List.of());
    }

    // --- party tasks

    /** The voice rooms show the day's party tasks. */
    Object partyInfo(Object answer) {
        if (answer instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> info = (Map<String, Object>) answer;
            boolean party = Rooms.VOICE_MODES.contains(String.valueOf(info.get("mode")));
            info.put("showPartyTasks", party);
            info.put("partyTaskModel", party ? "DAILY" : null);
        }
        return answer;
    }

    void count(Account user, String task, int n) {
        progress.merge(LocalDate.now() + ":" + user.id + ":" + task, n, Integer::sum);
    }

    String taskId(Account user, String[] task) {
        return "party:" + LocalDate.now() + ":" + user.id + ":" + task[0];
    }

    /** PartyTaskRequest: the day's tasks with my progress, each reward claimable once when done. */
    Object partyTasks(Account user, JsonObject body) {
        Account account = signedIn(user);
        refuseIf(!b.room(body).members.contains(account.id), "enter the room first");
        List<Object> tasks = new ArrayList<>();
        for (String[] task : PARTY_TASKS) {
            int total = Integer.parseInt(task[2]);
            int done = Math.min(total, progress.getOrDefault(LocalDate.now() + ":" + account.id + ":" + task[0], 0));
            boolean taken = received.contains(taskId(account, task));
            List<Integer> steps = new ArrayList<>();
            for (int i = 1; i <= total; i++) {
                steps.add(i);
            }
            tasks.add(map("taskId", taskId(account, task), "title", task[1], "totalNum", total, "completeNum", done,
                    "progressUnit", task[4], "reward", task[3] + " coins", "icon", "", "desc", task[1],
                    "progress", steps, "finished", taken, "enableReceiveAward", done >= total && !taken));
        }
        return map("partyTasks", tasks, "taskModel", "DAILY");
    }

    /** TaskRewardRequest: a done task's coins, once. */
    Object partyAward(Account user, JsonObject body) {
        Account account = signedIn(user);
        String id = text(body, "taskId");
        for (String[] task : PARTY_TASKS) {
            if (taskId(account, task).equals(id)) {
                refuseIf(received.contains(id), "the reward was received already");
                refuseIf(progress.getOrDefault(LocalDate.now() + ":" + account.id + ":" + task[0], 0)
                        < Integer.parseInt(task[2]), "the task is not done yet");
                received.add(id);
                account.coins += Integer.parseInt(task[3]);
                account.ledger.add(new BackendStandIn.Entry("INCOME", Integer.parseInt(task[3]), "party task: " + task[1]));
                return true;
            }
        }
        throw new BackendStandIn.Refusal(BackendStandIn.ERROR, "no such task");
    }

    // --- wishes and guards

    /** A gift counts toward the party task, the receiver's wish of that gift, and the sender's guard coins. */
    void giftSent(Account user, JsonObject body, Object answer) {
        Account to = b.other(user, body, "uid", "targetUserId");
        String[] gift = b.gift(text(body, "gid"));
        int count = Math.max(1, number(body, "num", 1));
        if (b.rooms.containsKey(text(body, "roomId"))) {
            count(user, "gifts", 1);
        }
        guards.computeIfAbsent(to.id, id -> new LinkedHashMap<>()).merge(user.id, (long) Integer.parseInt(gift[2]) * count, Long::sum);
        for (Wish wish : wishes.getOrDefault(to.id, List.of())) {
            if (wish.gift == gift && wish.count < wish.num) {
                int add = Math.min(count, wish.num - wish.count);
                wish.count += add;
                wish.contributions.merge(user.id, add, Integer::sum);
                return;
            }
        }
    }

    /** WishListRequest: the anchor's wishes of today with their progress and contributors. */
    Object getWishes(Account user, JsonObject body) {
        signedIn(user);
        Account anchor = b.account(arg(body, "anchorId"));
        List<Object> list = new ArrayList<>();
        for (Wish wish : wishes.getOrDefault(anchor.id, List.of())) {
            Map<String, Object> info = map("id", wish.id, "giftId", wish.gift[0], "giftName", wish.gift[1], "icon", "",
                    "num", wish.num, "count", wish.count, "finished", wish.count >= wish.num);
            if (!wish.contributions.isEmpty()) {
                List<Object> users = new ArrayList<>();
                wish.contributions.forEach((id, n) -> users.add(map("userId", id, "avatar", b.mediaUrl(b.account(id).avatar),
                        "nickname", b.account(id).nickname, "count", n)));
                info.put("contributions", users);
            }
            list.add(info);
        }
        return map("owner", anchor.id, "ownerAvatar", b.mediaUrl(anchor.avatar), "nickName", anchor.nickname, "wishInfos", list);
    }

    /** WishGiftRequest: today's wishes (gift and how many each), once a day. */
    Object addWishes(Account user, JsonObject body) {
        Account anchor = signedIn(user);
        refuseIf(LocalDate.now().equals(wishedOn.get(anchor.id)), "you can add wishes once a day");
        refuseIf(!body.has("myWishesRequest") || !body.get("myWishesRequest").isJsonArray()
                || body.getAsJsonArray("myWishesRequest").size() == 0, "choose a gift to wish for");
        List<Wish> list = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("myWishesRequest")) {
            JsonObject wish = element.getAsJsonObject();
            int num = number(wish, "num", 0);
            refuseIf(num < 1, "wish for at least one gift");
            list.add(new Wish(b.newId(), b.gift(text(wish, "giftId")), num));
        }
        wishes.put(anchor.id, list);
        wishedOn.put(anchor.id, LocalDate.now());
        return true;
    }

    /** FulfillWishRequest: the rest of a wish is given at once, paid by the sender as gifts. */
    Object fulfillWish(Account user, JsonObject body) {
        Account from = signedIn(user);
        for (Map.Entry<String, List<Wish>> entry : wishes.entrySet()) {
            for (Wish wish : entry.getValue()) {
                if (wish.id.equals(text(body, "wid"))) {
                    refuseIf(wish.count >= wish.num, "the wish is fulfilled already");
                    Account anchor = b.account(entry.getKey());
                    int rest = wish.num - wish.count;
                    JsonObject gift = new JsonObject();
                    gift.addProperty("uid", anchor.id);
                    gift.addProperty("gid", wish.gift[0]);
                    gift.addProperty("num", rest);
                    gift.addProperty("roomId", text(body, "roomId"));
                    return b.endpoints.get("gift/v1/sendGift").apply(from, gift);
                }
            }
        }
        throw new BackendStandIn.Refusal(BackendStandIn.ERROR, "no such wish");
    }

    /** MomentUserRequest: who gave the user most, with my own place. */
    Object guardRank(Account user, JsonObject body) {
        Account viewer = signedIn(user);
        Account target = b.account(arg(body, "uid"));
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(guards.getOrDefault(target.id, Map.of()).entrySet());
        ranked.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Object> list = new ArrayList<>();
        ranked.forEach(e -> list.add(guard(b.account(e.getKey()), e.getValue())));
        return map("explanation", "Ranked by the coins given to " + target.nickname,
                "guardRankUser", guard(viewer, guards.getOrDefault(target.id, Map.of()).getOrDefault(viewer.id, 0L)),
                "guardRankUserList", map("list", list, "last", true, "total", list.size()));
    }

    Map<String, Object> guard(Account account, long coins) {
        return map("coins", coins, "mysticMan", false, "giftNumVOList", new ArrayList<>(),
                "mtUser", map("id", account.id, "nickname", account.nickname, "avatar", b.mediaUrl(account.avatar),
                        "gender", account.gender, "age", BackendStandIn.age(account)));
    }

    /** BeAngelRequest: I become the user's guard angel for ANGEL_COINS; the room sees it. */
    Object beAngel(Account user, JsonObject body) {
        Account from = signedIn(user);
        Account to = b.other(user, body, "uid");
        Room room = b.room(body);
        b.pay(from, to, ANGEL_COINS, "guard angel");
        guards.computeIfAbsent(to.id, id -> new LinkedHashMap<>()).merge(from.id, (long) ANGEL_COINS, Long::sum);
        Rooms.post(room, from, "app:RoomBeAngelMsg", map("roomId", room.id, "senderId", from.id, "senderName", from.nickname,
                "senderAvatar", b.mediaUrl(from.avatar), "receiverId", to.id, "receiverName", to.nickname,
                "receiverAvatar", b.mediaUrl(to.avatar), "svgUrl", ""));
        return true;
    }

    // --- invites into a room

    /** InvitationUserJoinRoomRequest with a roomId: the user (or, with a familyId only, my family) is invited. */
    Object roomInvite(Account user, JsonObject body) {
        Account me = signedIn(user);
        Room room = b.room(body);
        refuseIf(!room.members.contains(me.id), "enter the room first");
        List<Account> invitees = new ArrayList<>();
        if (!text(body, "invitationUserId").isEmpty()) {
            invitees.add(b.account(text(body, "invitationUserId")));
        } else {
            BackendStandIn.Family family = b.family(text(body, "familyId"));
            refuseIf(!family.members.contains(me.id), "only members invite their family");
            invitees.addAll(b.accounts(family.members));
        }
        invitees.removeIf(invitee -> room.members.contains(invitee.id));
        refuseIf(invitees.isEmpty(), "everyone invited is in the room already");
        for (Account invitee : invitees) {
            refuseIf(invitee.blocks.contains(me.id), invitee.nickname + " has blocked you");
            push(me, invitee, "app:RoomInviteMsg", map("roomId", room.id, "roomMode", room.mode,
                    "inviteDesc", me.nickname + " invites you to " + room.title));
            Invite invite = new Invite(b.newId(), room.id, me.id, invitee.id);
            invites.put(invite.id, invite);
            push(me, invitee, "app:RoomInvitePopupMsg", map("id", invite.id, "rid", room.id, "mode", room.mode, "apply", false,
                    "inviteType", "MANUAL", "priceDesc", room.title, "targetId", invitee.id, "owner", rm(b, me)));
        }
        return true;
    }

    // --- video covers

    /** My covers, and an empty slot to add one while fewer than COVER_MAX. */
    Object findCovers(Account account) {
        List<Object> list = new ArrayList<>();
        for (String[] cover : covers.getOrDefault(account.id, List.of())) {
            list.add(map("id", cover[0], "url", b.mediaUrl(cover[1]), "type", "PASS"));
        }
        if (list.size() < COVER_MAX) {
            list.add(map());
        }
        return map("videoCoverVOS", list);
    }

    /** UpdateVideoCoverRequest: the uploaded video's key, replacing the cover of the id or added. */
    Object updateCover(Account user, JsonObject body) {
        Account account = signedIn(user);
        String key = text(body, "key");
        refuseIf(key.isEmpty() || b.storedObject(BackendStandIn.BUCKET + "/" + key) == null, "upload the video first");
        List<String[]> mine = covers.computeIfAbsent(account.id, id -> new ArrayList<>());
        String[] cover = mine.stream().filter(c -> c[0].equals(text(body, "id"))).findFirst().orElse(null);
        if (cover == null) {
            refuseIf(mine.size() >= COVER_MAX, "at most " + COVER_MAX + " video covers");
            cover = new String[]{b.newId(), key};
            mine.add(cover);
        }
        cover[1] = key;
        return map("id", cover[0], "url", b.mediaUrl(key), "type", "PASS");
    }

    /** PagerRequest: the other users with a video cover, newest first, to swipe through. */
    Object coverUsers(Account user, JsonObject body) {
        List<Account> list = new ArrayList<>();
        for (Account account : b.visibleTo(signedIn(user))) {
            if (!covers.getOrDefault(account.id, List.of()).isEmpty()) {
                list.add(account);
            }
        }
        return BackendStandIn.page(list, body, account -> {
            List<String[]> mine = covers.get(account.id);
            return map("userId", account.id, "avatar", b.mediaUrl(account.avatar), "nickName", account.nickname,
                    "videoCover", b.mediaUrl(mine.get(mine.size() - 1)[1]), "enableAccost", !user.greeted.contains(account.id));
        });
    }
}
