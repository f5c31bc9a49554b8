// Stand-in for the app's backend (see BackendStandIn): a room owner's team (those who joined it from the owner's room)
// and what a live of a room came to when it ends: how long it ran, how many came to watch, what the owner earned in
// it, and other open rooms to go to.
package backend;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Room;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendStandIn.arg;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.signedIn;
import static backend.BackendStandIn.text;

final class RoomLive {

    /** A live of a room: from its opening to its close, and who came in. */
    static final class Live {
        final long start;
        long end;
        final Set<String> viewers = new LinkedHashSet<>();

        Live(long start) {
            this.start = start;
        }
    }

    private final BackendStandIn b;
    /** Each owner's team: owner id -> the ids of those who joined it. */
    private final Map<String, Set<String>> teams = new HashMap<>();
    /** Each room's latest live. */
    private final Map<String, Live> lives = new HashMap<>();

    RoomLive(BackendStandIn b) {
        this.b = b;
        b.endpoints.put("room/v1/singleTeam", this::singleTeam);
        b.endpoints.put("room/v1/joinOrLeftTeam", this::joinOrLeftTeam);
        b.endpoints.put("room/v1/liveEndInfo", (user, body) -> liveEndInfo(signedIn(user), b.room(body)));
        b.after("room/v1/openRoom", (user, body, answer) -> live(b.roomOf(user, false)));
        b.after("room/v1/joinRoom", (user, body, answer) -> {
            if (b.room(body).owner != user) {
                live(b.room(body)).viewers.add(user.id);
            }
        });
        b.after("room/v1/leaveRoom", (user, body, answer) -> ended(b.room(body)));
        b.after("room/v1/closeRoom", (user, body, answer) -> ended(b.room(body)));
    }

    /** The room's live since it opened last (a new one when it opened again). */
    Live live(Room room) {
        Live live = lives.get(room.id);
        if (live == null || live.start != room.openedAt) {
            live = new Live(room.openedAt);
            lives.put(room.id, live);
        }
        return live;
    }

    void ended(Room room) {
        if (!room.open && live(room).end == 0) {
            live(room).end = System.currentTimeMillis();
        }
    }

    Set<String> team(String ownerId) {
        return teams.computeIfAbsent(ownerId, id -> new LinkedHashSet<>());
    }

    /** SingleTeamRequest: a page of the owner's team, its size, and whether I am in it. */
    Object singleTeam(Account user, JsonObject body) {
        Account me = signedIn(user);
        Set<String> team = team(b.account(arg(body, "owner")).id);
        Map<String, Object> answer = BackendStandIn.page(b.accounts(team), body, b::spUser);
        answer.put("total", team.size());
        answer.put("join", team.contains(me.id));
        return answer;
    }

    /** JoinOrLeftTeamRequest: I join (join true) or leave the owner's team. */
    Object joinOrLeftTeam(Account user, JsonObject body) {
        Account me = signedIn(user);
        Set<String> team = team(b.account(arg(body, "owner")).id);
        return Boolean.parseBoolean(text(body, "join")) ? team.add(me.id) : team.remove(me.id);
    }

    /** LiveEndInfoResponse of the room's latest live, with the other open rooms as its recommendations. */
    Object liveEndInfo(Account me, Room room) {
        Live live = live(room);
        long seconds = ((live.end == 0 ? System.currentTimeMillis() : live.end) - live.start) / 1000;
        List<Object> others = new ArrayList<>();
        for (Room open : b.openRooms(me)) {
            if (open != room) {
                others.add(b.partyRoom(open));
            }
        }
        return map("mode", room.mode, "roomId", room.id, "owner", b.partyRoom(room),
                "liveTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                "ownerIncomeAmount", String.valueOf(b.extras.received(room, room.owner.id, live.start)),
                "viewPerson", live.viewers.size(), "recommendList", others);
    }
}
