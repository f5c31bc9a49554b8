// Stand-in for the backend's wallet area, beside BackendStandIn: membership and noble-title products (applied when an
// order for them is paid), the noble titles held, the props mall, red-packet coupons and the withdrawal page of income.
package backend;

import static backend.BackendStandIn.arg;
import static backend.BackendStandIn.flag;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.number;
import static backend.BackendStandIn.page;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.signedIn;
import static backend.BackendStandIn.text;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Entry;
import backend.BackendStandIn.Order;
import backend.BackendStandIn.Product;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wallet {

    /** Membership terms: days, price in yuan, coins given with it. */
    static final int[][] VIP_TERMS = {{30, 30, 0}, {90, 78, 100}, {365, 288, 500}};
    /** Noble tiers on sale: NobleTypeEnum name, price of 30 days in yuan, coins given with it, its privileges. */
    static final String[][] NOBLES = {{"LV1", "30", "300", "NOBLE_LOGO,NOBLE_HEAD_FRAME"},
            {"LV2", "98", "980", "NOBLE_LOGO,NOBLE_HEAD_FRAME,NOBLE_ENTRY_ANIMATION"},
            {"LV3", "298", "2980", "NOBLE_LOGO,NOBLE_HEAD_FRAME,NOBLE_ENTRY_ANIMATION,NOBLE_LIST_HIDE,NOBLE_STATE_HIDE"}};
    /** Props: id, name, PropType, coins for seven days. */
    static final String[][] PROPS = {{"f1", "Gold bubble", "DIALOG_FRAME", "50"}, {"f2", "Star bubble", "DIALOG_FRAME", "80"},
            {"a1", "Rose frame", "AVATAR_FRAME", "60"}, {"a2", "Crown frame", "AVATAR_FRAME", "120"},
            {"m1", "Sports car", "MOUNT", "200"}, {"m2", "Dragon", "MOUNT", "500"}};
    /** The terms a prop is sold for: ValidityTerm name, days, times the seven-day price. */
    static final Object[][] PROP_TERMS = {{"SEVEN_DAY", 7, 1}, {"ONE_MONTH", 30, 3}, {"THREE_MONTHS", 90, 8}};
    /** The red-packet coupons of a new account, for its first recharges: yuan off, least order price, days valid. */
    static final int[][] NEW_USER_COUPONS = {{3, 30, 7}, {10, 98, 7}};
    /** The withdrawal amounts offered, in yuan; the first is the least. */
    static final int[] WITHDRAW_AMOUNTS = {10, 50, 100, 500};

    /** A noble title held: the tier and until when. */
    static final class Noble {
        String tier;
        LocalDate until;
    }

    /** A prop owned: until when, and whether it is worn. */
    static final class OwnedProp {
        LocalDate until;
        boolean use;
    }

    /** A red-packet coupon: yuan off an order of at least a price, until a day; spent when the order it went to is paid. */
    static final class Coupon {
        final String id;
        final int amount, least;
        final LocalDate until;
        Order order;

        Coupon(String id, int amount, int least, LocalDate until) {
            this.id = id;
            this.amount = amount;
            this.least = least;
            this.until = until;
        }

        boolean spent() {
            return order != null && order.paid;
        }
    }

    final BackendStandIn b;
    final Map<String, Noble> nobles = new HashMap<>();
    final Map<String, Map<String, OwnedProp>> props = new HashMap<>();
    final Map<String, List<Coupon>> coupons = new HashMap<>();

    Wallet(BackendStandIn b) {
        this.b = b;
        for (String prefix : new String[]{"vip", "svip"}) {
            for (int[] term : VIP_TERMS) {
                b.products.put(prefix + term[0], new Product(term[0] + " days VIP", term[1], term[2], account -> account.vip = true));
            }
        }
        for (String[] tier : NOBLES) {
            for (int months : new int[]{1, 3}) {
                b.products.put(nobleProductId(tier[0], months), new Product(tier[0] + " noble " + months * 30 + " days",
                        Integer.parseInt(tier[1]) * months, Integer.parseInt(tier[2]) * months, account -> ennoble(account, tier[0], months * 30)));
            }
        }
        b.endpoints.put("noble/v1/getList", (user, body) -> map("nobleList", nobleList()));
        b.endpoints.put("noble/v1/userNoble/get", (user, body) -> myNoble(signedIn(user)));
        b.endpoints.put("prop/v1/mall", (user, body) -> page(propsOf(text(body, "propType")), body, p -> prop(p, null)));
        b.endpoints.put("prop/v1/detail", (user, body) -> propDetail(prop(arg(body, "target", "pid"))));
        b.endpoints.put("prop/v1/buy", (user, body) -> buyProp(signedIn(user), signedIn(user), body));
        b.endpoints.put("prop/v1/present", (user, body) -> buyProp(signedIn(user), b.other(user, body, "to"), body));
        b.endpoints.put("prop/v1/presentNotice", (user, body) -> {
            b.other(user, body, "to");
            return true;
        });
        b.endpoints.put("prop/v1/use", this::useProp);
        b.endpoints.put("prop/v1/mine", this::myProps);
        b.endpoints.put("userWallet/v1/withdrawIndex", (user, body) -> withdrawIndex(signedIn(user)));
    }

    // --- noble titles

    static String nobleProductId(String tier, int months) {
        return "noble-" + tier + "-" + months * 30;
    }

    void ennoble(Account account, String tier, int days) {
        Noble noble = nobles.computeIfAbsent(account.id, id -> new Noble());
        boolean renewal = tier.equals(noble.tier) && noble.until.isAfter(LocalDate.now());
        noble.until = (renewal ? noble.until : LocalDate.now()).plusDays(days);
        noble.tier = tier;
    }

    Noble nobleOf(Account account) {
        Noble noble = nobles.get(account.id);
        return noble == null || noble.until.isBefore(LocalDate.now()) ? null : noble;
    }

    List<Object> nobleList() {
        List<Object> list = new ArrayList<>();
        for (String[] tier : NOBLES) {
            List<Object> privileges = new ArrayList<>();
            for (String privilege : tier[3].split(",")) {
                String name = privilege.substring("NOBLE_".length()).replace('_', ' ').toLowerCase();
                privileges.add(map("type", privilege, "name", name, "desc", "The " + name + " of the " + tier[0] + " title", "iconUrl", ""));
            }
            List<Object> products = new ArrayList<>();
            for (int months : new int[]{1, 3}) {
                Product product = b.products.get(nobleProductId(tier[0], months));
                products.add(map("id", nobleProductId(tier[0], months), "name", months * 30 + " days",
                        "price", String.valueOf(product.price), "extraCoins", product.coins, "rec", months == 1, "productType", "VIP"));
            }
            list.add(map("nobleType", tier[0], "icon", "", "privilegeList", privileges, "productList", products));
        }
        return list;
    }

    Object myNoble(Account account) {
        Noble noble = nobleOf(account);
        if (noble == null) {
            return map("openState", false);
        }
        String privileges = Arrays.stream(NOBLES).filter(t -> t[0].equals(noble.tier)).findFirst().get()[3];
        return map("nobleType", noble.tier, "iconUrl", "", "openState", true,
                "expireDate", noble.until.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                "hasHideListPrivilege", privileges.contains("NOBLE_LIST_HIDE"), "hasHideStatePrivilege", privileges.contains("NOBLE_STATE_HIDE"));
    }

    // --- props

    static String[] prop(String id) {
        String[] prop = Arrays.stream(PROPS).filter(p -> p[0].equals(id)).findFirst().orElse(null);
        refuseIf(prop == null, "no such prop: " + id);
        return prop;
    }

    static List<String[]> propsOf(String type) {
        List<String[]> list = new ArrayList<>();
        for (String[] prop : PROPS) {
            if (prop[2].equals(type)) {
                list.add(prop);
            }
        }
        return list;
    }

    static Map<String, Object> prop(String[] prop, OwnedProp owned) {
        Map<String, Object> vo = map("id", prop[0], "name", prop[1], "icon", "", "animateKey", "", "propType", prop[2]);
        if (owned != null) {
            vo.put("use", owned.use);
            vo.put("validityDate", owned.until.toString());
        }
        return vo;
    }

    static Object propDetail(String[] prop) {
        List<Object> attributes = new ArrayList<>();
        for (int i = 0; i < PROP_TERMS.length; i++) {
            attributes.add(map("aid", i + 1, "coin", Integer.parseInt(prop[3]) * (Integer) PROP_TERMS[i][2],
                    "validityTerm", PROP_TERMS[i][0]));
        }
        return map("pid", prop[0], "name", prop[1], "icon", "", "animateKey", "", "propType", prop[2], "attributes", attributes);
    }

    Map<String, OwnedProp> propsOf(Account account) {
        Map<String, OwnedProp> owned = props.computeIfAbsent(account.id, id -> new LinkedHashMap<>());
        owned.values().removeIf(p -> p.until.isBefore(LocalDate.now()));
        return owned;
    }

    /** PropBuyRequest / PresentPropRequest: a prop for a term (aid), paid in coins; a bought prop is worn at once. */
    Object buyProp(Account buyer, Account owner, JsonObject body) {
        String[] prop = prop(arg(body, "pid"));
        int term = number(body, "aid", 0) - 1;
        refuseIf(term < 0 || term >= PROP_TERMS.length, "no such term: " + arg(body, "aid"));
        int cost = Integer.parseInt(prop[3]) * (Integer) PROP_TERMS[term][2], days = (Integer) PROP_TERMS[term][1];
        refuseIf(buyer.coins < cost, "not enough coins: " + cost + " needed, " + buyer.coins + " left");
        buyer.coins -= cost;
        buyer.spent += cost;
        buyer.ledger.add(new Entry("EXPEND", -cost, prop[1] + " x" + days + " days" + (owner == buyer ? "" : " for " + owner.nickname)));
        OwnedProp owned = propsOf(owner).computeIfAbsent(prop[0], id -> new OwnedProp());
        owned.until = (owned.until == null ? LocalDate.now() : owned.until).plusDays(days);
        if (owner == buyer) {
            wear(owner, prop, true);
        }
        return map("desc", owner == buyer ? "You bought " + prop[1] + " for " + days + " days; it is now in use"
                : "You gave " + owner.nickname + " " + prop[1] + " for " + days + " days");
    }

    /** Wears a prop (taking off the others of its type) or takes it off. */
    void wear(Account account, String[] prop, boolean use) {
        for (Map.Entry<String, OwnedProp> owned : propsOf(account).entrySet()) {
            if (prop(owned.getKey())[2].equals(prop[2])) {
                owned.getValue().use = use && owned.getKey().equals(prop[0]);
            }
        }
    }

    /** UserPropRequest: wears or takes off a prop the user owns. */
    Object useProp(Account user, JsonObject body) {
        String[] prop = prop(arg(body, "pid"));
        refuseIf(!propsOf(signedIn(user)).containsKey(prop[0]), "you do not own " + prop[1]);
        wear(user, prop, Boolean.TRUE.equals(flag(body, "use")));
        return true;
    }

    Object myProps(Account user, JsonObject body) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, OwnedProp> owned : propsOf(signedIn(user)).entrySet()) {
            String[] prop = prop(owned.getKey());
            if (prop[2].equals(text(body, "propType"))) {
                list.add(prop(prop, owned.getValue()));
            }
        }
        return page(list, body, p -> p);
    }

    // --- red-packet coupons

    void grantNewUserCoupons(Account account) {
        List<Coupon> list = coupons.computeIfAbsent(account.id, id -> new ArrayList<>());
        for (int[] coupon : NEW_USER_COUPONS) {
            list.add(new Coupon("R" + b.newId(), coupon[0], coupon[1], LocalDate.now().plusDays(coupon[2])));
        }
    }

    /** RedPackageVO rows of the unspent, unexpired coupons; for a product, "use" says whether its price reaches them. */
    List<Object> coupons(Account account, String productId) {
        Product product = b.products.get(productId);
        List<Object> list = new ArrayList<>();
        for (Coupon coupon : coupons.getOrDefault(account.id, new ArrayList<>())) {
            if (!coupon.spent() && !coupon.until.isBefore(LocalDate.now())) {
                list.add(map("rid", coupon.id, "amount", String.valueOf(coupon.amount), "title", coupon.amount + " yuan off",
                        "desc", "on a recharge of " + coupon.least + " yuan or more", "expire", "valid until " + coupon.until,
                        "status", coupon.until.equals(LocalDate.now()), "use", product == null || product.price >= coupon.least));
            }
        }
        return list;
    }

    /** Takes the coupon the user chose off the order's price: one of theirs, unspent, unexpired, that the price reaches. */
    void applyCoupon(Order order, String couponId) {
        Coupon chosen = null;
        for (Coupon coupon : coupons.getOrDefault(order.author.id, new ArrayList<>())) {
            chosen = coupon.id.equals(couponId) && !coupon.spent() && !coupon.until.isBefore(LocalDate.now()) ? coupon : chosen;
        }
        refuseIf(chosen == null, "no such coupon");
        refuseIf(order.price < chosen.least, "this coupon is for a recharge of " + chosen.least + " yuan or more");
        chosen.order = order;
        order.price -= chosen.amount;
    }

    // --- withdrawals of income

    /** The withdrawal page: income in yuan (ten income coins a yuan), the amounts offered and the bound accounts. */
    Object withdrawIndex(Account account) {
        List<Object> items = new ArrayList<>();
        for (int amount : WITHDRAW_AMOUNTS) {
            items.add(map("amount", amount, "tag", amount == WITHDRAW_AMOUNTS[0] ? "least" : "", "check", false));
        }
        return map("amount", String.valueOf(account.income / 10.0), "minAmount", WITHDRAW_AMOUNTS[0], "items", items,
                "aliPayAccount", account.withdrawAccounts.getOrDefault("ALI_PAY", ""),
                "bankAccount", account.withdrawAccounts.getOrDefault("BANK", ""),
                "bindMobile", account.mobile != null && !account.mobile.isEmpty(), "authImg", "",
                "notice", "Withdrawals reach the bound account within three working days.");
    }
}
