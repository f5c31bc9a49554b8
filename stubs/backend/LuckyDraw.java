// Stand-in for the app's backend (see BackendStandIn): the lucky draws (the egg machine behind a random-entry gift):
// each draw costs coins and gives a gift of the draw's pool by its weight, kept in the account's backpack.
package backend;

import backend.BackendStandIn.Account;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendStandIn.map;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.signedIn;
import static backend.BackendStandIn.text;

final class LuckyDraw {
    /** The gift of the gift panel whose button opens the egg machine. */
    static final String RANDOM_ENTRY_GIFT = "g1";
    /** The draws (LuckyDrawType): coins per draw, then the pool as gift id and weight pairs. */
    static final Map<String, String[]> DRAWS = new LinkedHashMap<>();
    /** The draws at once (LuckyDrawFrequency) and their counts. */
    static final Map<String, Integer> FREQUENCIES = new LinkedHashMap<>();
    /** How many of the latest wins the ticker shows. */
    static final int TIPS = 10;

    static {
        DRAWS.put("PINK_EGG", new String[]{"10", "g1", "70", "g2", "25", "g3", "5"});
        DRAWS.put("GOLDEN_EGG", new String[]{"100", "g2", "60", "g3", "35", "g4", "5"});
        FREQUENCIES.put("ONCE", 1);
        FREQUENCIES.put("TEN", 10);
        FREQUENCIES.put("HUNDRED", 100);
    }

    private final BackendStandIn b;
    /** The latest wins, newest first: who and which gift. */
    private final List<String[]> wins = new ArrayList<>();

    LuckyDraw(BackendStandIn b) {
        this.b = b;
        b.endpoints.put("luckyDraw/v1/getTurntable", (user, body) -> turntable(signedIn(user), draw(text(body, "type"))));
        b.endpoints.put("luckyDraw/v1/getRandomLuckyDrawGift", this::drawGifts);
    }

    static String[] draw(String type) {
        refuseIf(!DRAWS.containsKey(type), "no such draw: " + type);
        return DRAWS.get(type);
    }

    Map<String, Object> gift(String id) {
        String[] gift = BackendStandIn.gift(id);
        return map("label", gift[1], "diamond", Integer.parseInt(gift[2]), "image", "");
    }

    Object turntable(Account me, String[] draw) {
        List<Object> buttons = new ArrayList<>();
        FREQUENCIES.forEach((frequency, count) -> buttons.add(map("label", "x" + count + " (" + count * Integer.parseInt(draw[0]) + " coins)",
                "selected", buttons.isEmpty())));
        List<Object> pool = new ArrayList<>();
        for (int i = 1; i < draw.length; i += 2) {
            pool.add(gift(draw[i]));
        }
        List<Object> tips = new ArrayList<>();
        for (String[] win : wins.subList(0, Math.min(TIPS, wins.size()))) {
            Account winner = b.account(win[0]);
            tips.add(map("avatar", b.mediaUrl(winner.avatar), "nickname", winner.nickname, "giftName", BackendStandIn.gift(win[1])[1]));
        }
        return map("buttons", buttons, "luckyDrawGiftVOS", pool, "luckyDrawTipVOS", tips,
                "rules", "Each draw costs " + draw[0] + " coins and gives one gift of the pool; the gifts go to your backpack.");
    }

    /** RandomLuckyDrawGiftRequest: the draws cost their coins; the gifts drawn go to the backpack. */
    Object drawGifts(Account user, JsonObject body) {
        Account me = signedIn(user);
        String[] draw = draw(text(body, "type"));
        Integer count = FREQUENCIES.get(text(body, "frequency"));
        refuseIf(count == null, "no such number of draws");
        int cost = count * Integer.parseInt(draw[0]);
        refuseIf(me.coins < cost, "not enough coins: " + cost + " needed, " + me.coins + " left");
        me.coins -= cost;
        me.spent += cost;
        me.ledger.add(new BackendStandIn.Entry("EXPEND", -cost, "lucky draw x" + count));
        int total = 0;
        for (int i = 2; i < draw.length; i += 2) {
            total += Integer.parseInt(draw[i]);
        }
        List<Object> won = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            int pick = b.random.nextInt(total);
            int i = 1;
            while ((pick -= Integer.parseInt(draw[i + 1])) >= 0) {
                i += 2;
            }
            me.backpack.merge(draw[i], 1, Integer::sum);
            wins.add(0, new String[]{me.id, draw[i]});
            won.add(gift(draw[i]));
        }
        return map("luckyDrawGiftVOS", won);
    }

    /** A gift sent from the backpack (V2SendGiftRequest.fromBackpack) is taken from it; its coins go to the receiver's income. */
    static void giveFromBackpack(Account from, Account to, String[] gift, int count) {
        refuseIf(from.backpack.getOrDefault(gift[0], 0) < count, "not enough " + gift[1] + " in the backpack");
        from.backpack.merge(gift[0], -count, Integer::sum);
        from.backpack.remove(gift[0], 0);
        BackendStandIn.credit(from, to, Integer.parseInt(gift[2]) * count, gift[1] + " x" + count);
    }

    /** The backpack's gifts as the gift panel lists them. */
    static List<Object> backpack(BackendStandIn b, Account account) {
        List<Object> gifts = new ArrayList<>();
        account.backpack.forEach((id, count) -> {
            String[] gift = BackendStandIn.gift(id);
            gifts.add(map("id", gift[0], "title", gift[1], "coins", Integer.parseInt(gift[2]), "giftType", "NORMAL", "icon", "",
                    "count", count));
        });
        return gifts;
    }
}
