// Stand-in for the app's backend (see BackendStandIn): what the room screens read beyond the first room endpoints: the
// game window of each voice mode and the video canvas in the room info, the room's gift rankings (kept from the gifts
// sent in the room) and its visitors of the day and of the week (kept from the joins), the KTV songs, their files and
// the queue, and the auction and heart-beat (beckoning) games, whose changes are posted into the room's chat room as a
// server posts them.
package backend;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Refusal;
import backend.BackendStandIn.Room;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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

final class RoomExtras {
    /** The song catalogue: code, name, singer. Each has a song file and an LRC lyric file in the object store. */
    static final String[][] SONGS = {{"s1", "Moonlight", "Lin"}, {"s2", "Sea Breeze", "Chen"}, {"s3", "Old Town", "Lin"}};
    /** What an auction can be for (AuctionContentVO) and how long it holds (bean.emums.EffectiveTime). */
    static final String[][] AUCTION_CONTENTS = {{"a1", "One date"}, {"a2", "A song for you"}, {"a3", "A week as friends"}};
    static final String[][] EFFECTIVE_TIMES = {{"ONE_DAY", "1天"}, {"TWO_DAY", "3天"}, {"THREE_DAY", "7天"}};
    static final String[] AUCTION_STEPS = {"PREPARING", "AUCTION", "WITNESS_FRIENDSHIP"};
    static final String[] BECKONING_STEPS = {"SELF_INTRO", "CHOOSE_ADORE", "SHOW_ADORE", "ROMANTIC_TRAVEL"};
    /** The title each step shows in the room's step row. */
    static final Map<String, String> STEP_TITLES = Map.of("PREPARING", "准备中", "AUCTION", "拍拍中", "WITNESS_FRIENDSHIP", "见证关系",
            "SELF_INTRO", "自我介绍", "CHOOSE_ADORE", "心动选择", "SHOW_ADORE", "心动公布", "ROMANTIC_TRAVEL", "浪漫旅行");
    /**
     * The video canvas of a video room, a rectangle a seat: in a three-seat room the host's slot on top, the two guests
     * below; in the seven-seat room (a square canvas) the host's on top between two guests, the other four below.
     */
    static final int CANVAS_WIDTH = 720, CANVAS_HEIGHT = 640;
    static final int[][] CANVAS_3P = {{180, 0, 360, 320}, {0, 320, 360, 320}, {360, 320, 360, 320}};
    static final int[][] CANVAS_7P = {{180, 0, 360, 360}, {0, 0, 180, 360}, {540, 0, 180, 360},
            {0, 360, 180, 360}, {180, 360, 180, 360}, {360, 360, 180, 360}, {540, 360, 180, 360}};

    /** A gift sent in a room: who to whom, its coins, when. */
    static final class Gift {
        final String from, to;
        final int coins;
        final long time = System.currentTimeMillis();

        Gift(String from, String to, int coins) {
            this.from = from;
            this.to = to;
            this.coins = coins;
        }
    }

    /** A song in a room's queue, with who ordered it. */
    static final class Ordered {
        final String[] song;
        final String userId;

        Ordered(String[] song, String userId) {
            this.song = song;
            this.userId = userId;
        }
    }

    /** A room's game: its id and step (null when none runs), the auction's settings and bids, the heart-beat choices. */
    static final class Game {
        String id, step, guest, content, effectiveTime, gift;
        final Map<String, Integer> bids = new LinkedHashMap<>();
        final Map<String, String> choices = new LinkedHashMap<>();
    }

    private final BackendStandIn b;
    final Map<String, List<Gift>> gifts = new HashMap<>();
    /** Each room's visitors and when each last entered it, the latest last. */
    final Map<String, Map<String, Long>> visits = new HashMap<>();
    /** Each room's KTV queue, the playing song first. */
    final Map<String, List<Ordered>> queues = new HashMap<>();
    /** The songs each user sang. */
    final Map<String, Set<String>> sung = new HashMap<>();
    final Map<String, Game> games = new HashMap<>();
    /** When each room's heart-beat game last ended: its seats' love points count the gifts since then. */
    final Map<String, Long> ended = new HashMap<>();

    RoomExtras(BackendStandIn b) {
        this.b = b;
        for (String[] song : SONGS) {
            b.objects.put(BackendStandIn.BUCKET + "/ktv/" + song[0] + ".mp3", ("ID3 " + song[1]).getBytes(StandardCharsets.UTF_8));
            b.objects.put(BackendStandIn.BUCKET + "/ktv/" + song[0] + ".lrc", lyric(song).getBytes(StandardCharsets.UTF_8));
        }
        for (String path : new String[]{"room/v1/getRoomInfo", "room/v1/joinRoom", "room/v1/openRoom", "room/v1/acceptDateInvite"}) {
            BiFunction<Account, JsonObject, Object> info = b.endpoints.get(path);
            b.endpoints.put(path, (user, body) -> withExtras(info.apply(user, body), user));
        }
        b.after("gift/v1/sendGift", (user, body, answer) -> giftSent(user, body));
        b.endpoints.put("room/v1/giftRank", (user, body) -> giftRank(signedIn(user), b.room(body), body));
        b.endpoints.put("room/v1/totalRank", (user, body) -> giftRank(signedIn(user), null, body));
        b.endpoints.put("room/v1/rank/typeList", (user, body) -> {
            signedIn(user);
            return map("rangeTypes", List.of("EXPEND", "INCOME", "ROOM"));
        });
        b.endpoints.put("room/v1/rank/memberList", (user, body) -> {
            signedIn(user);
            return memberList(b.room(body), body);
        });
        b.endpoints.put("other/v1/anchorRank", (user, body) -> {
            signedIn(user);
            return anchorRank(b.account(arg(body)));
        });
        b.endpoints.put("music/v1/playlist", this::playlist);
        b.endpoints.put("room/v1/ktv/songDetail", this::songDetail);
        b.endpoints.put("room/v1/ktv/songOperate", this::songOperate);
        b.endpoints.put("room/v1/game/operate", this::gameOperate);
        b.endpoints.put("room/v1/auction/config", (user, body) -> auctionConfig());
        b.endpoints.put("room/v1/auction/priceSetting", this::priceSetting);
        b.endpoints.put("room/v1/beckoning/choice", this::beckoningChoice);
    }

    static String lyric(String[] song) {
        return "[ti:" + song[1] + "]\n[ar:" + song[2] + "]\n[00:00.00]" + song[1] + " - " + song[2] + "\n"
                + "[00:05.00]The first line of " + song[1] + "\n[00:10.00]The last line of " + song[1] + "\n";
    }

    // --- the room info

    /** The room info with the fields the room screens read: the game window, the video canvas, the room's rankings. */
    @SuppressWarnings("unchecked")
    Object withExtras(Object answer, Account viewer) {
        if (!(answer instanceof Map)) {
            return answer;
        }
        Map<String, Object> info = (Map<String, Object>) answer;
        Room room = b.rooms.get(String.valueOf(info.get("id")));
        info.put("gameWindow", gameWindow(room));
        info.put("chooseSongTip", "");
        List<Object> canvas = new ArrayList<>();
        int[][] seats = "CHAT_7P".equals(room.mode) ? CANVAS_7P : room.seatState.length == CANVAS_3P.length ? CANVAS_3P : new int[0][];
        for (int i = 0; i < seats.length; i++) {
            canvas.add(map("x", seats[i][0], "y", seats[i][1], "width", seats[i][2], "height", seats[i][3]));
        }
        info.put("streamConfig", map("enableStream", false, "canvasWidth", CANVAS_WIDTH,
                "canvasHeight", seats == CANVAS_7P ? CANVAS_WIDTH : CANVAS_HEIGHT, "canvasUserList", canvas));
        info.put("weekRanking", roomPlace(room, "WEEK"));
        info.put("dayRanking", roomPlace(room, "DAY"));
        info.put("rankList", ranking(room, "EXPEND", "ALL"));
        return info;
    }

    /** The room's place among the open rooms by the coins of the gifts sent in it in the period. */
    int roomPlace(Room room, String period) {
        long since = since(period);
        Map<Room, Integer> totals = new LinkedHashMap<>();
        for (Room other : b.rooms.values()) {
            if (other.open || other == room) {
                totals.put(other, gifts.getOrDefault(other.id, List.of()).stream().filter(g -> g.time >= since)
                        .mapToInt(g -> g.coins).sum());
            }
        }
        return 1 + (int) totals.values().stream().filter(total -> total > totals.get(room)).count();
    }

    // --- rankings

    void giftSent(Account user, JsonObject body) {
        Room room = b.rooms.get(text(body, "roomId"));
        if (room == null || !room.open) {
            return;
        }
        String[] gift = BackendStandIn.gift(text(body, "gid"));
        int count = Math.max(1, number(body, "num", 1));
        String to = arg(body, "uid", "targetUserId");
        gifts.computeIfAbsent(room.id, id -> new ArrayList<>()).add(new Gift(user.id, to, Integer.parseInt(gift[2]) * count));
        int seat = b.seatOf(room, to);
        if (seat >= 0) { // the receiver's seat shows its new love points
            Rooms.seats(b, room, user, "UNKNOW", to, seat);
        }
        Game game = games.get(room.id);
        if (game != null && "AUCTION".equals(game.step) && to.equals(game.guest) && gift[0].equals(game.gift)) {
            game.bids.merge(user.id, count, Integer::sum);
            windowChanged(room, user);
        }
    }

    /** The coins of the gifts a user received in the room since a time (a seat's love points, a live's income). */
    int received(Room room, String userId, long since) {
        return gifts.getOrDefault(room.id, List.of()).stream().filter(g -> g.to.equals(userId) && g.time >= since)
                .mapToInt(g -> g.coins).sum();
    }

    static long since(String period) {
        LocalDate day = "DAY".equals(period) ? LocalDate.now() : "WEEK".equals(period) ? LocalDate.now().with(DayOfWeek.MONDAY)
                : "MONTH".equals(period) ? LocalDate.now().withDayOfMonth(1) : null;
        return day == null ? 0 : day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * RoomGiftRankRequest / RoomGiftGeneralRankRequest: in the room (or in all rooms) those who sent the most (EXPEND),
     * received the most (INCOME), or (ROOM, all rooms only) the rooms with the most, in the period of the rank type.
     */
    Object giftRank(Account viewer, Room room, JsonObject body) {
        String range = text(body, "rangeType").isEmpty() ? "EXPEND" : text(body, "rangeType");
        String period = text(body, "rankType").isEmpty() ? "ALL" : text(body, "rankType");
        refuseIf(room != null && "ROOM".equals(range), "a room has no ranking of rooms");
        List<Map<String, Object>> list = ranking(room, range, period);
        Map<String, Object> mine = null;
        for (Map<String, Object> row : list) {
            mine = viewer.id.equals(((Map<?, ?>) row.get("user")).get("id")) ? row : mine;
        }
        if (mine == null && !"ROOM".equals(range)) {
            mine = map("user", rankUser(viewer, null), "sendCoins", 0, "rankNo", "", "rankDesc", "未上榜");
        }
        String rule = "Ranked by the coins of the gifts in the " + period.toLowerCase() + " period";
        return map("list", list, "mine", mine, "expendRule", rule, "incomeRule", rule, "roomRule", rule);
    }

    List<Map<String, Object>> ranking(Room room, String range, String period) {
        long since = since(period);
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (Map.Entry<String, List<Gift>> inRoom : gifts.entrySet()) {
            if (room != null && !room.id.equals(inRoom.getKey())) {
                continue;
            }
            for (Gift gift : inRoom.getValue()) {
                if (gift.time >= since) {
                    String key = "ROOM".equals(range) ? inRoom.getKey() : "INCOME".equals(range) ? gift.to : gift.from;
                    totals.merge(key, gift.coins, Integer::sum);
                }
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : sorted) {
            Room ranked = "ROOM".equals(range) ? b.rooms.get(entry.getKey()) : null;
            Account account = ranked != null ? ranked.owner : b.account(entry.getKey());
            list.add(map("user", rankUser(account, ranked), "sendCoins", entry.getValue(), "rankNo", String.valueOf(list.size() + 1),
                    "rankDesc", "No." + (list.size() + 1)));
        }
        return list;
    }

    /**
     * AnchorRankResponse: who gave the anchor gifts in the rooms this week, today and last week, the most first
     * (AnchorRankVO; no reward amount is paid out), and her places among those who got gifts this week and today.
     */
    Object anchorRank(Account anchor) {
        long week = since("WEEK"), lastWeek = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return map("weeKRank", givers(anchor, week, Long.MAX_VALUE), "dayRank", givers(anchor, since("DAY"), Long.MAX_VALUE),
                "lastWeekRank", givers(anchor, lastWeek, week), "weekRanking", anchorPlace(anchor, "WEEK"),
                "dayRanking", anchorPlace(anchor, "DAY"), "directions", "The givers are ranked by the coins of the gifts "
                        + "they gave " + anchor.nickname + " in the rooms this week (from Monday), today and last week; "
                        + "her places count the coins she got against everyone who got gifts.");
    }

    List<Map<String, Object>> givers(Account anchor, long from, long to) {
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (List<Gift> inRoom : gifts.values()) {
            for (Gift gift : inRoom) {
                if (gift.to.equals(anchor.id) && gift.time >= from && gift.time < to) {
                    totals.merge(gift.from, gift.coins, Integer::sum);
                }
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : sorted) {
            Account giver = b.account(entry.getKey());
            list.add(map("nickname", giver.nickname, "avatar", b.mediaUrl(giver.avatar), "coins", entry.getValue(), "amount", 0));
        }
        return list;
    }

    /** The anchor's place by the coins she got in all rooms in the period: 1 + those who got more. */
    int anchorPlace(Account anchor, String period) {
        List<Map<String, Object>> received = ranking(null, "INCOME", period);
        int hers = received.stream().filter(row -> anchor.id.equals(((Map<?, ?>) row.get("user")).get("id")))
                .mapToInt(row -> (Integer) row.get("sendCoins")).sum();
        return 1 + (int) received.stream().filter(row -> (Integer) row.get("sendCoins") > hers).count();
    }

    /** Someone entered the room (Rooms.joined). */
    void entered(Room room, Account account) {
        Map<String, Long> inRoom = visits.computeIfAbsent(room.id, id -> new LinkedHashMap<>());
        inRoom.remove(account.id);
        inRoom.put(account.id, System.currentTimeMillis());
    }

    /**
     * RankMemberListRequest (RankMemberListResponse): the room's visitors in the period of the rank type (DAY today, WEEK
     * this week); those who took part in its gifts in the period ranked by the coins they gave (EXPEND), got (INCOME) or
     * both (ROOM), the most first, and the other visitors a page of plain members, the latest to enter first.
     */
    Object memberList(Room room, JsonObject body) {
        String range = text(body, "rangeType").isEmpty() ? "EXPEND" : text(body, "rangeType");
        String period = text(body, "rankType").isEmpty() ? "DAY" : text(body, "rankType");
        long since = since(period);
        List<String> visitors = new ArrayList<>();
        visits.getOrDefault(room.id, Map.of()).forEach((id, at) -> {
            if (at >= since) {
                visitors.add(id);
            }
        });
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (Gift gift : gifts.getOrDefault(room.id, List.of())) {
            if (gift.time >= since && !"INCOME".equals(range)) {
                totals.merge(gift.from, gift.coins, Integer::sum);
            }
            if (gift.time >= since && !"EXPEND".equals(range)) {
                totals.merge(gift.to, gift.coins, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()));
        List<Object> ranked = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : sorted) {
            Map<String, Object> member = member(b.account(entry.getKey()));
            member.put("coins", entry.getValue());
            ranked.add(member);
        }
        List<Account> rest = BackendStandIn.newestFirst(b.accounts(visitors));
        rest.removeIf(account -> totals.containsKey(account.id));
        Map<String, Object> page = BackendStandIn.page(rest, body, this::member);
        page.put("rankList", ranked);
        page.put("totalPerson", visitors.size());
        page.put("onlineUserDesc", visitors.size() + " entered this room " + ("DAY".equals(period) ? "today" : "this week")
                + "; the list is ranked by the coins " + ("EXPEND".equals(range) ? "they gave" : "INCOME".equals(range)
                ? "they got" : "they gave and got") + " in it");
        return page;
    }

    /** A visitor in the room's list (UserMember; a RankMember adds the coins). */
    Map<String, Object> member(Account account) {
        return map("nickname", account.nickname, "avatar", b.mediaUrl(account.avatar),
                "age", account.birth == 0 ? null : BackendStandIn.age(account), "gender", account.gender, "desc", account.city);
    }

    /** A ranked user (RmUser); for a ranked room, its owner under the room's title. */
    Map<String, Object> rankUser(Account account, Room room) {
        return map("id", account.id, "nickname", room == null ? account.nickname : room.title, "avatar", b.mediaUrl(account.avatar),
                "gender", account.gender, "age", BackendStandIn.age(account), "level", BackendStandIn.level(account).get("level"),
                "rid", room == null ? null : room.id);
    }

    // --- KTV

    static String[] song(String code) {
        for (String[] song : SONGS) {
            if (song[0].equals(code)) {
                return song;
            }
        }
        throw new Refusal(BackendStandIn.ERROR, "no such song: " + code);
    }

    /** The room the request names, else the last one the user is in. */
    Room roomOf(Account user, JsonObject body) {
        if (!text(body, "roomId").isEmpty()) {
            return b.room(body);
        }
        Room in = null;
        for (Room room : b.rooms.values()) {
            in = room.open && room.members.contains(user.id) ? room : in;
        }
        return in;
    }

    Map<String, Object> songItem(String[] song, Ordered ordered, List<Ordered> queue) {
        Ordered queued = ordered;
        for (int i = 0; queued == null && queue != null && i < queue.size(); i++) {
            queued = queue.get(i).song == song ? queue.get(i) : null;
        }
        Account by = queued == null ? null : b.account(queued.userId);
        return map("songCode", song[0], "name", song[1], "singer", song[2], "poster", "",
                "userId", by == null ? null : by.id, "nickName", by == null ? null : by.nickname,
                "playStatus", queued == null ? null : queue.indexOf(queued) == 0 ? "PLAYING" : "ORDER");
    }

    /** PlayListRequest: tab 0 the songs to order, 4 the ones ordered most, 1 the room's queue, 3 the songs I sang; or a keyword. */
    Object playlist(Account user, JsonObject body) {
        Account me = signedIn(user);
        Room room = roomOf(me, body);
        List<Ordered> queue = room == null ? new ArrayList<>() : queues.getOrDefault(room.id, new ArrayList<>());
        String keyword = text(body, "keyword").toLowerCase();
        int tab = number(body, "tab", 0);
        List<Object> items = new ArrayList<>();
        if (tab == 1 && keyword.isEmpty()) {
            queue.forEach(ordered -> items.add(songItem(ordered.song, ordered, queue)));
        } else {
            List<String[]> songs = new ArrayList<>(List.of(SONGS));
            if (tab == 4) {
                songs.sort(Comparator.comparingLong(song -> -sung.values().stream().filter(s -> s.contains(song[0])).count()));
            }
            for (String[] song : songs) {
                boolean found = song[1].toLowerCase().contains(keyword) || song[2].toLowerCase().contains(keyword);
                if (found && (tab != 3 || sung.getOrDefault(me.id, Set.of()).contains(song[0]))) {
                    items.add(songItem(song, null, queue));
                }
            }
        }
        Map<String, Object> page = BackendStandIn.page(items, body, item -> item);
        page.put("totalNum", items.size());
        return page;
    }

    /** SongDetailRequest: the song with the URLs of its file and its lyric file in the object store. */
    Object songDetail(Account user, JsonObject body) {
        signedIn(user);
        String[] song = song(text(body, "songCode"));
        return map("songCode", song[0], "name", song[1], "singer", song[2], "poster", "",
                "song", map("playUrl", b.mediaUrl("ktv/" + song[0] + ".mp3"), "lyric", b.mediaUrl("ktv/" + song[0] + ".lrc"),
                        "lyricType", 1, "expiryTime", 3600));
    }

    /** SongOperateRequest: ORDER (on a seat), NEXT (the singer or a manager), TOP and REMOVE (a manager, or one's own song). */
    Object songOperate(Account user, JsonObject body) {
        Account me = signedIn(user);
        Room room = b.room(body);
        refuseIf(!room.members.contains(me.id), "enter the room first");
        List<Ordered> queue = queues.computeIfAbsent(room.id, id -> new ArrayList<>());
        String cmd = text(body, "cmd");
        Ordered target = null;
        for (Ordered ordered : queue) {
            target = ordered.song[0].equals(text(body, "songCode")) ? ordered : target;
        }
        boolean manager = b.canManage(room, me);
        switch (cmd) {
            case "ORDER":
                refuseIf(b.seatOf(room, me.id) < 0, "go on a seat to order a song");
                refuseIf(target != null, "the song is already ordered");
                queue.add(new Ordered(song(text(body, "songCode")), me.id));
                if (queue.size() == 1) {
                    playing(room, me);
                }
                return true;
            case "NEXT":
                refuseIf(queue.isEmpty(), "no song is playing");
                refuseIf(!manager && !queue.get(0).userId.equals(me.id), "only the singer or a manager can skip the song");
                sung.computeIfAbsent(queue.get(0).userId, id -> new LinkedHashSet<>()).add(queue.get(0).song[0]);
                queue.remove(0);
                playing(room, me);
                return true;
            case "TOP":
            case "REMOVE":
                refuseIf(target == null, "the song is not in the queue");
                refuseIf(!manager && ("TOP".equals(cmd) || !target.userId.equals(me.id)), "only a manager can do this");
                boolean wasPlaying = queue.indexOf(target) == 0;
                queue.remove(target);
                if ("TOP".equals(cmd)) {
                    queue.add(wasPlaying || queue.isEmpty() ? 0 : 1, target);
                } else if (wasPlaying) {
                    playing(room, me);
                }
                return true;
            default:
                throw new Refusal(BackendStandIn.ERROR, "unknown song command: " + cmd);
        }
    }

    /** The room's playing song changed (to none when the queue is empty). */
    void playing(Room room, Account actor) {
        List<Ordered> queue = queues.get(room.id);
        Ordered now = queue.isEmpty() ? null : queue.get(0);
        Account singer = now == null ? null : b.account(now.userId);
        Rooms.post(room, actor, "app:RoomKtvChangeSongMsg", map("roomId", room.id, "userId", singer == null ? null : singer.id,
                "userName", singer == null ? null : singer.nickname, "songCode", now == null ? "" : now.song[0],
                "name", now == null ? null : now.song[1], "singer", now == null ? null : now.song[2], "poster", "",
                "extra", Rooms.profile(b, actor)));
    }

    // --- games

    /** The room's game window (GameWindow): the steps of its mode, the KTV song, the auction, the heart-beat round. */
    Map<String, Object> gameWindow(Room room) {
        Game game = games.getOrDefault(room.id, new Game());
        String[] steps = "AUCTION".equals(room.mode) ? AUCTION_STEPS : "BECKONING".equals(room.mode) ? BECKONING_STEPS : new String[0];
        List<Object> progress = new ArrayList<>();
        for (String step : steps) {
            progress.add(map("step", step, "title", STEP_TITLES.get(step), "select", step.equals(game.step)));
        }
        List<Ordered> queue = queues.getOrDefault(room.id, List.of());
        Map<String, Object> window = map("gameProgress", progress,
                "ktv", map("playingSong", queue.isEmpty() ? null : songItem(queue.get(0).song, queue.get(0), queue)),
                "auction", null, "beckoning", null, "helpUrl", b.url() + "page/game-help");
        if ("AUCTION".equals(room.mode)) {
            window.put("auction", auction(game));
        } else if ("BECKONING".equals(room.mode)) {
            window.put("beckoning", beckoning(room, game));
        }
        return window;
    }

    Map<String, Object> auction(Game game) {
        List<Map.Entry<String, Integer>> bids = new ArrayList<>(game.bids.entrySet());
        bids.sort(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()));
        List<Object> bidUsers = new ArrayList<>();
        for (int i = 0; i < Math.min(3, bids.size()); i++) {
            bidUsers.add(acUser(b.account(bids.get(i).getKey()), bids.get(i).getValue()));
        }
        String[] content = game.content == null ? null : pick(AUCTION_CONTENTS, game.content);
        String[] gift = game.gift == null ? null : BackendStandIn.gift(game.gift);
        return map("auctionId", game.id, "gameStep", game.step,
                "content", content == null ? null : map("id", content[0], "content", content[1], "icon", ""),
                "effectiveTime", game.effectiveTime == null ? "" : pick(EFFECTIVE_TIMES, game.effectiveTime)[1],
                "gift", gift == null ? null : map("id", gift[0], "title", gift[1], "coins", Integer.parseInt(gift[2]), "icon", ""),
                "guest", game.guest == null ? null : acUser(b.account(game.guest), 0), "bidUsers", bidUsers);
    }

    Map<String, Object> acUser(Account account, int bids) {
        return map("id", account.id, "avatar", b.mediaUrl(account.avatar), "nickname", account.nickname, "bidCount", bids);
    }

    static String[] pick(String[][] rows, String id) {
        for (String[] row : rows) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        throw new Refusal(BackendStandIn.ERROR, "no such choice: " + id);
    }

    /** The heart-beat round: from SHOW_ADORE on, the guests who chose each other are matched, the others solo. */
    Map<String, Object> beckoning(Room room, Game game) {
        List<Object> matches = new ArrayList<>(), solo = new ArrayList<>();
        boolean shown = game.step != null && List.of(BECKONING_STEPS).indexOf(game.step) >= 2;
        Set<String> matched = new LinkedHashSet<>();
        for (int seat = 1; seat < room.seatUser.length; seat++) {
            String guest = room.seatUser[seat];
            if (guest == null || matched.contains(guest)) {
                continue;
            }
            String chosen = game.choices.get(guest);
            if (shown && chosen != null && guest.equals(game.choices.get(chosen)) && b.seatOf(room, chosen) > 0) {
                matched.add(guest);
                matched.add(chosen);
                matches.add(map("user1", bkUser(room, guest), "user2", bkUser(room, chosen), "lovePoint", "2",
                        "desc", b.account(guest).nickname + " and " + b.account(chosen).nickname + " chose each other"));
            } else {
                solo.add(bkUser(room, guest));
            }
        }
        solo.removeIf(user -> matched.contains(((Map<?, ?>) user).get("userId")));
        return map("beckoningId", game.id, "gameStep", game.step, "matchList", matches, "soloList", solo);
    }

    Map<String, Object> bkUser(Room room, String userId) {
        Account account = b.account(userId);
        Game game = games.get(room.id);
        long hearts = game == null ? 0 : game.choices.values().stream().filter(userId::equals).count();
        return map("userId", userId, "micPos", b.seatOf(room, userId), "avatar", b.mediaUrl(account.avatar),
                "nickname", account.nickname, "lovePoint", String.valueOf(hearts));
    }

    void windowChanged(Room room, Account actor) {
        Rooms.post(room, actor, "app:RoomGameWindowChangeMsg", map("gameWindow", gameWindow(room), "extra", Rooms.profile(b, actor)));
    }

    void animation(Room room, Account actor, String type) {
        Rooms.post(room, actor, "app:RoomGameAnimationMsg", map("animationType", type, "extra", Rooms.profile(b, actor)));
    }

    /** RoomGameOperateRequest: the owner starts the room's game, moves it to its next step, or ends it. */
    Object gameOperate(Account user, JsonObject body) {
        Room room = b.room(body);
        refuseIf(room.owner != signedIn(user), "only the host runs the game");
        String[] steps = "AUCTION".equals(room.mode) ? AUCTION_STEPS : "BECKONING".equals(room.mode) ? BECKONING_STEPS : null;
        refuseIf(steps == null, "this room has no game");
        Game game = games.get(room.id);
        String cmd = text(body, "cmd");
        if ("START".equals(cmd)) {
            refuseIf(game != null && game.step != null, "the game is already on");
            game = new Game();
            game.id = b.newId();
            game.step = steps[0];
            if (steps == AUCTION_STEPS) {
                game.guest = room.seatUser[room.seatUser.length - 1];
                refuseIf(game.guest == null, "no guest on the auction seat");
            }
            games.put(room.id, game);
            Rooms.seats(b, room, user, "UNKNOW", user.id, 0); // the seats show no choice of an earlier round
        } else if ("NEXT".equals(cmd)) {
            refuseIf(game == null || game.step == null, "the game is not on");
            int at = List.of(steps).indexOf(game.step);
            refuseIf("PREPARING".equals(game.step) && game.gift == null, "the guest has not set the reserve price");
            game.step = at + 1 < steps.length ? steps[at + 1] : null;
        } else if ("END".equals(cmd)) {
            refuseIf(game == null || game.step == null, "the game is not on");
            game.step = null;
            games.remove(room.id);
            if (steps == BECKONING_STEPS) { // ending clears the players' love points
                ended.put(room.id, System.currentTimeMillis());
                Rooms.seats(b, room, user, "UNKNOW", user.id, 0);
            }
        } else {
            throw new Refusal(BackendStandIn.ERROR, "unknown game command: " + cmd);
        }
        windowChanged(room, user);
        if ("WITNESS_FRIENDSHIP".equals(game.step) || "SHOW_ADORE".equals(game.step)) {
            animation(room, user, "SHOW_ADORE".equals(game.step) ? "MATCH_SUCCESS" : "WITNESS_FRIENDSHIP");
        }
        return map();
    }

    /** AuctionConfigResponse: the contents, holding times and reserve-price gifts a guest chooses from. */
    Object auctionConfig() {
        List<Object> contents = new ArrayList<>(), times = new ArrayList<>(), gifts = new ArrayList<>();
        for (String[] content : AUCTION_CONTENTS) {
            contents.add(map("id", content[0], "content", content[1], "icon", ""));
        }
        for (String[] time : EFFECTIVE_TIMES) {
            times.add(map("time", time[0], "label", time[1]));
        }
        for (String[] gift : BackendStandIn.GIFTS) {
            gifts.add(map("id", gift[0], "title", gift[1], "coins", Integer.parseInt(gift[2]), "icon", ""));
        }
        return map("contentList", contents, "effectiveTimes", times, "gifts", gifts);
    }

    /** AuctionPriceSettingRequest: the guest up for auction sets what is auctioned, for how long, and the bidding gift. */
    Object priceSetting(Account user, JsonObject body) {
        Room room = b.room(body);
        Game game = games.get(room.id);
        refuseIf(game == null || !"PREPARING".equals(game.step), "the auction is not preparing");
        refuseIf(!signedIn(user).id.equals(game.guest), "only the guest up for auction sets the reserve price");
        game.content = pick(AUCTION_CONTENTS, text(body, "contentId"))[0];
        game.effectiveTime = pick(EFFECTIVE_TIMES, text(body, "effectiveTime"))[0];
        game.gift = BackendStandIn.gift(text(body, "giftId"))[0];
        windowChanged(room, user);
        return true;
    }

    /** BeckoningChoiceRequest: in CHOOSE_ADORE a guest on a seat chooses another guest on a seat. */
    Object beckoningChoice(Account user, JsonObject body) {
        Account me = signedIn(user);
        Room room = b.room(body);
        Game game = games.get(room.id);
        refuseIf(game == null || !"CHOOSE_ADORE".equals(game.step), "choosing is not open now");
        String target = text(body, "targetId");
        refuseIf(b.seatOf(room, me.id) <= 0, "only a guest on a seat chooses");
        refuseIf(b.seatOf(room, target) <= 0 || target.equals(me.id), "choose another guest on a seat");
        game.choices.put(me.id, target);
        windowChanged(room, me);
        Rooms.seats(b, room, me, "UNKNOW", me.id, b.seatOf(room, me.id)); // the seats show the choice
        return true;
    }

    /** The seat a guest chose in the heart-beat round, or null. */
    Integer choice(Room room, String userId) {
        Game game = games.get(room.id);
        String chosen = game == null ? null : game.choices.get(userId);
        int seat = chosen == null ? -1 : b.seatOf(room, chosen);
        return seat <= 0 ? null : seat;
    }
}
