// Stand-in for the backend's discovery endpoints (package backend, beside BackendStandIn): fate of the day and its
// greeting, greeting from a profile, one-key greeting, hundred responses, fewer recommendations and the location upload
// (its city, and its fix, from which a dating row tells the distance).
// A greeting is sent on as a server would: a private text message from the greeter, through the IM stand-in.
package backend;

import static backend.BackendStandIn.flag;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.signedIn;
import static backend.BackendStandIn.text;

import backend.BackendStandIn.Account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Discovery {

    /** How many users the fate of the day offers, and how many a one-key or hundred-responses greeting reaches. */
    static final int FATE_SIZE = 6, ONE_KEY_GREET_SIZE = 20, HUNDRED = 100;

    private final BackendStandIn backend;
    /** The day each account was last offered its fate of the day. */
    private final Map<String, LocalDate> fateShown = new HashMap<>();
    /** The greeting text of the accounts that turned hundred responses on. */
    private final Map<String, String> hundredOn = new HashMap<>();
    /** The latitude and longitude of each account's last location fix. */
    private final Map<String, double[]> fixes = new HashMap<>();

    Discovery(BackendStandIn backend) {
        this.backend = backend;
        backend.endpoints.put("home/v1/live/fateDay", (user, body) -> fateDay(signedIn(user)));
        backend.endpoints.put("home/v1/live/fateDay/sayHello", this::fateDaySayHello);
        backend.endpoints.put("msg/v2/greet", this::greet);
        backend.endpoints.put("home/v1/oneKeyGreet", this::oneKeyGreet);
        backend.endpoints.put("user/v1/hundredResponses", this::hundredResponses);
        backend.endpoints.put("user/v1/hundredResSwitch", this::hundredResSwitch);
        backend.endpoints.put("home/v1/recommend/reduce", this::reduce);
        backend.endpoints.put("home/v1/recommend/reduceSimilar", this::reduce);
        backend.endpoints.put("user/v1/lbs_location", this::location);
    }

    /** Users of the other gender that the account has not greeted (nor swiped away) yet, at most limit. */
    private List<Account> ungreeted(Account account, int limit) {
        List<Account> list = new ArrayList<>();
        for (Account other : backend.visibleTo(account)) {
            if (list.size() < limit && !String.valueOf(other.gender).equals(account.gender)
                    && !account.greeted.contains(other.id) && !account.disliked.contains(other.id)) {
                list.add(other);
            }
        }
        return list;
    }

    /** The private message a greeting sends, as the server publishes it: kept as sent by the greeter, received by the target. */
    static void sendGreeting(Account from, Account to, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("content", text);
        RongIMClient.getInstance().publishPrivateMessage(from.id, to.id, "RC:TxtMsg", body.toString());
    }

    /** The greeting sent when the greeter has set none. */
    static String hello(Account from) {
        return "Hi, I'm " + from.nickname;
    }

    /** Greets once per user: the greeting is recorded and sent on; false when it was greeted before. */
    boolean greetOnce(Account from, Account to) {
        refuseIf(to.blocks.contains(from.id), "this user has blocked you");
        if (!from.greeted.add(to.id)) {
            return false;
        }
        sendGreeting(from, to, hundredOn.getOrDefault(from.id, hello(from)));
        return true;
    }

    /** Offered once a day while there is someone to greet. */
    private Object fateDay(Account account) {
        List<Object> anchors = new ArrayList<>();
        for (Account other : ungreeted(account, FATE_SIZE)) {
            anchors.add(map("id", other.id, "nickName", other.nickname, "avatar", backend.mediaUrl(other.avatar), "selected", true));
        }
        boolean show = !anchors.isEmpty() && !LocalDate.now().equals(fateShown.get(account.id));
        if (show) {
            fateShown.put(account.id, LocalDate.now());
        }
        return map("show", show, "anchorList", anchors);
    }

    /** FateDaySayHelloRequest.anchorIds: each is greeted once. */
    private Object fateDaySayHello(Account user, JsonObject body) {
        Account account = signedIn(user);
        refuseIf(!body.has("anchorIds") || body.getAsJsonArray("anchorIds").size() == 0, "choose someone to say hello to");
        for (JsonElement id : body.getAsJsonArray("anchorIds")) {
            Account target = backend.account(id.getAsString());
            refuseIf(target == account, "not allowed on yourself");
            greetOnce(account, target);
        }
        return true;
    }

    /** GreetRequest.uid from a profile: a GreetVO, refused (isGreet false, with the reason) when greeted before. */
    private Object greet(Account user, JsonObject body) {
        Account target = backend.other(user, body, "uid");
        boolean sent = greetOnce(user, target);
        return map("isGreet", sent, "tips", sent ? "" : "You have already greeted " + target.nickname
                + ". Try one-click matching to meet someone new.");
    }

    /** Greets everyone of the other gender not greeted yet (the OneKeyGreetRequest's content, or the usual text). */
    private Object oneKeyGreet(Account user, JsonObject body) {
        Account account = signedIn(user);
        List<Account> targets = ungreeted(account, ONE_KEY_GREET_SIZE);
        refuseIf(targets.isEmpty(), "there is nobody new to greet");
        for (Account target : targets) {
            account.greeted.add(target.id);
            sendGreeting(account, target, text(body, "content").isEmpty() ? hello(account) : text(body, "content"));
        }
        return true;
    }

    /**
     * HundredResponsesRequest: enable null asks for the state, true turns it on with its greeting (sent at once to up
     * to a hundred users not greeted yet), false turns it off. Men can use it.
     */
    private Object hundredResponses(Account user, JsonObject body) {
        Account account = signedIn(user);
        boolean allowed = "MALE".equals(account.gender);
        Boolean enable = flag(body, "enable");
        if (enable != null) {
            refuseIf(!allowed, "hundred responses are for men only");
        }
        if (Boolean.TRUE.equals(enable)) {
            String message = text(body, "randomGreetMessage").trim().isEmpty() ? hundredOn.getOrDefault(account.id,
                    hello(account)) : text(body, "randomGreetMessage").trim();
            hundredOn.put(account.id, message);
            for (Account target : ungreeted(account, HUNDRED)) {
                greetOnce(account, target);
            }
        } else if (Boolean.FALSE.equals(enable)) {
            hundredOn.remove(account.id);
        }
        int waiting = ungreeted(account, HUNDRED).size();
        return map("enableHundredResponse", allowed, "enable", hundredOn.containsKey(account.id),
                "enableText", "Greet up to " + HUNDRED + " people at once: " + waiting + " have not heard from you yet",
                "successEnableText", "On: your greeting went to " + account.greeted.size() + " people",
                "enableGreetMessageCount", waiting, "randomGreetMessage", hundredOn.getOrDefault(account.id, ""));
    }

    /** CloseHundredResponsesRequest: closeHundredResponses true turns hundred responses off. */
    private Object hundredResSwitch(Account user, JsonObject body) {
        Account account = signedIn(user);
        if (Boolean.TRUE.equals(flag(body, "closeHundredResponses"))) {
            hundredOn.remove(account.id);
        }
        boolean closed = !hundredOn.containsKey(account.id);
        return map("closeHundredResponses", closed, "title", "Hundred responses",
                "context", closed ? "Off: nobody new gets your greeting" : "On");
    }

    /** The String body is the user: the home list leaves that user out from now on. */
    private Object reduce(Account user, JsonObject body) {
        signedIn(user).disliked.add(backend.other(user, body, "uid").id);
        return true;
    }

    /** LbsLocationRequest: the city of a location fix becomes the account's city. */
    private Object location(Account user, JsonObject body) {
        Account account = signedIn(user);
        refuseIf(text(body, "city").trim().isEmpty(), "the location has no city");
        account.city = text(body, "city").trim();
        if (body.has("lat") && body.has("lng")) {
            fixes.put(account.id, new double[] {body.get("lat").getAsDouble(), body.get("lng").getAsDouble()});
        }
        return account.city;
    }

    /** How far apart the last fixes of two accounts are (great-circle), or unknown while either has none. */
    String distance(Account from, Account to) {
        double[] a = fixes.get(from.id), b = fixes.get(to.id);
        if (a == null || b == null) {
            return "unknown";
        }
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return String.format("%.1f km", 2 * 6371 * Math.asin(Math.sqrt(h)));
    }
}
