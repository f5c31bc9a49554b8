// Stand-in endpoints of the account area, registered from BackendStandIn: my profile (avatar, album, labels,
// profession, sentence), the identity checks (real name with head detection, real-person avatar), a talent's prices
// and call switches, the message switches, feedback, my level, invites, cancelling the account, and the settings
// (config) that the mine menu reads for a signed-in user.
package backend;

import static backend.BackendStandIn.arg;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.signedIn;
import static backend.BackendStandIn.text;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Entry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

public final class Accounts {
    /** A call's price range, coins a minute; what a talent earns of a price, in percent. */
    static final int MIN_PRICE = 10, MAX_PRICE = 200, VOICE_PRICE = 30, VIDEO_PRICE = 60, TALENT_SHARE = 50;
    /** Level n starts at (n - 1) * LEVEL_STEP coins spent (men) or earned (women). */
    static final int LEVEL_STEP = 1000, TOP_LEVEL = 10;
    /** The label groups (LabelEnum names): group name, then its labels. */
    static final String[][] LABELS = {{"Emotion", "单身", "恋爱中", "想恋爱"}, {"Mood", "开心", "放松", "学习中"},
            {"Character", "吃货", "佛系", "内向"}};
    static final String[][] PROFESSIONS = {{"IT", "Engineer", "Designer", "Product manager"}, {"Education", "Teacher", "Student"},
            {"Freelancer"}};

    /** What the account area keeps of an account beyond BackendStandIn.Account. */
    static final class Profile {
        boolean avatarVerify, faceVerify, talentIncome, oldPriceVersion, interact, voiceSwitch = true, videoSwitch = true;
        int voicePrice = VOICE_PRICE, videoPrice = VIDEO_PRICE;
        Integer lockedVoicePrice;
        List<String> grTags = new ArrayList<>(), xqTags = new ArrayList<>();
        final Set<String> msgSwitchesOn = new LinkedHashSet<>();
        final List<String> feedback = new ArrayList<>();
    }

    final BackendStandIn b;
    final Map<String, Profile> profiles = new HashMap<>();
    /** The customer service staff account that the config names; staff keep no member profile, so no list shows it. */
    final Account service;

    Accounts(BackendStandIn b) {
        this.b = b;
        service = new Account(String.valueOf(b.nextUserId++), null);
        service.nickname = "Customer service";
        b.accountsById.put(service.id, service);
        // config for the signed-in user: invites are open to members, and the customer service account is named
        BiFunction<Account, JsonObject, Object> config = b.endpoints.get("config/v2");
        b.endpoints.put("config/v2", (user, body) -> config(user, config.apply(user, body)));
        // my profile: sentence, labels and profession to choose from, labels saved with the profile, avatar
        b.endpoints.put("user/v1/setSentence", (user, body) -> {
            refuseIf(text(body, "sentence").trim().isEmpty(), "the sentence is empty");
            signedIn(user).sentence = text(body, "sentence").trim();
            return true;
        });
        b.endpoints.put("user/v1/labels", (user, body) -> groups(LABELS, "data"));
        b.endpoints.put("user/v1/professions", (user, body) -> groups(PROFESSIONS, "child"));
        BiFunction<Account, JsonObject, Object> modifyProfile = b.endpoints.get("userCenter/v1/modifyProfile");
        b.endpoints.put("userCenter/v1/modifyProfile", (user, body) -> {
            Profile profile = profile(signedIn(user));
            profile.grTags = body.has("grTags") ? strings(body.getAsJsonArray("grTags")) : profile.grTags;
            profile.xqTags = body.has("xqTags") ? strings(body.getAsJsonArray("xqTags")) : profile.xqTags;
            return modifyProfile.apply(user, body);
        });
        BiFunction<Account, JsonObject, Object> userDetail = b.endpoints.get("user/v1/detail");
        b.endpoints.put("user/v1/detail", (user, body) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> detail = (Map<String, Object>) userDetail.apply(user, body);
            Profile target = profile(b.account((String) detail.get("id")));
            detail.put("grTags", target.grTags);
            detail.put("xqTags", target.xqTags);
            detail.put("avatarVerify", target.avatarVerify);
            detail.put("faceVerify", target.faceVerify);
            return detail;
        });
        b.endpoints.put("user/v1/updateAvatar", (user, body) -> {
            Account account = signedIn(user);
            String key = body.has("avatar") && body.get("avatar").isJsonObject() ? text(body.getAsJsonObject("avatar"), "key") : "";
            refuseIf(!uploaded(key), "the avatar was not uploaded");
            account.avatar = "user/" + key;
            profile(account).avatarVerify = false;
            return true;
        });
        // identity: the real-name check (CerCenter/v1/checkVer) is followed by head detection; its face passes the
        // real-person check for that ID card. The real-person avatar check compares a face with my own avatar.
        b.endpoints.put("CerCenter/v1/realPersonCer", (user, body) -> {
            Account account = signedIn(user);
            refuseIf(!account.id.equals(b.idCardOwners.get(text(body, "cardNo").toUpperCase())), "pass the real-name check first");
            refuseIf(!uploaded(text(body, "token")), "no face was captured");
            profile(account).faceVerify = true;
            return true;
        });
        b.endpoints.put("CerCenter/v3/avatarCer", (user, body) -> {
            Account account = signedIn(user);
            refuseIf(!ownAvatar(account), "upload an avatar of your own first");
            refuseIf(!uploaded(text(body, "token")), "no face was captured");
            profile(account).avatarVerify = true;
            return true;
        });
        b.endpoints.put("CerCenter/v3/avatarCer/check", (user, body) -> profile(signedIn(user)).avatarVerify);
        b.endpoints.put("user/v1/avatarAuthenticationStatus", (user, body) -> {
            Account account = signedIn(user);
            String status = profile(account).avatarVerify ? "PASSED" : ownAvatar(account) ? "UPLOADED" : "WAITING_UPLOAD";
            return map("avatar", b.mediaUrl(account.avatar), "status", status);
        });
        // a talent's income and prices; call switches
        b.endpoints.put("userCenter/v1/switchTalentIncome", (user, body) -> {
            Profile profile = profile(signedIn(user));
            refuseIf(!profile.avatarVerify, "complete the real-person avatar check first");
            profile.talentIncome = !"false".equals(text(body, "enable"));
            return profile.talentIncome;
        });
        b.endpoints.put("userCenter/v2/switchVoiceCall", (user, body) -> profile(signedIn(user)).voiceSwitch ^= true);
        b.endpoints.put("userCenter/v2/switchVideoCall", (user, body) -> profile(signedIn(user)).videoSwitch ^= true);
        b.endpoints.put("userCenter/v2/chatPrice", (user, body) -> chatPrice(signedIn(user)));
        b.endpoints.put("userCenter/v1/talentIncomeInfo", (user, body) -> {
            Profile profile = profile(signedIn(user));
            return map("msgPrice", BackendStandIn.MSG_PRICE * TALENT_SHARE / 100, "audioPrice", profile.voicePrice * TALENT_SHARE / 100,
                    "videoPrice", profile.videoPrice * TALENT_SHARE / 100, "descList",
                    List.of("You earn " + TALENT_SHARE + "% of what each message and call minute costs", "Income is paid in points"));
        });
        b.endpoints.put("userCenter/v1/voicePriceScope", (user, body) -> scope(signedIn(user), true));
        b.endpoints.put("userCenter/v1/videoPriceScope", (user, body) -> scope(signedIn(user), false));
        b.endpoints.put("userCenter/v1/updateVoicePrice", (user, body) -> {
            Profile profile = profile(signedIn(user));
            int price = price(body, "price");
            Integer locked = text(body, "lockedPrice").isEmpty() ? null : price(body, "lockedPrice");
            profile.voicePrice = price;
            profile.lockedVoicePrice = locked;
            return true;
        });
        b.endpoints.put("userCenter/v1/updateVideoPrice", (user, body) -> {
            profile(signedIn(user)).videoPrice = price(body, "price");
            return true;
        });
        // the follow radar's and the connection assistant's switches: each request turns one over
        b.endpoints.put("msg/v1/msgSwitch", (user, body) -> {
            Set<String> on = profile(signedIn(user)).msgSwitchesOn;
            String type = text(body, "type");
            refuseIf(type.isEmpty(), "no switch named");
            return on.remove(type) ? false : on.add(type);
        });
        // settings: feedback, cancelling the account with a code sent to the bound phone
        b.endpoints.put("userCenter/v1/feedback", (user, body) -> {
            refuseIf(text(body, "content").trim().isEmpty(), "the feedback is empty");
            return profile(signedIn(user)).feedback.add(text(body, "content").trim());
        });
        b.endpoints.put("user/v1/getCancelSmsCode", (user, body) -> {
            Account account = signedIn(user);
            refuseIf(account.mobile == null, "bind a phone first");
            b.smsCodes.put(account.mobile, String.format("%04d", b.random.nextInt(10000)));
            return account.mobile.substring(0, 3) + "****" + account.mobile.substring(7);
        });
        // my level and my invitations
        b.endpoints.put("userCenter/v1/myLevel", (user, body) -> myLevel(signedIn(user)));
        b.endpoints.put("invite/friend/home", (user, body) -> {
            Account account = signedIn(user);
            long invited = b.inviters.values().stream().filter(account.id::equals).count();
            return map("rule", "Share your invite code " + account.id + "; friends enter it after registering.",
                    "items", List.of(map("label", "Friends invited", "content", "%s friends", "fills", new String[] {String.valueOf(invited)}),
                            map("label", "Your invite code", "content", "%s", "fills", new String[] {account.id})));
        });
    }

    Profile profile(Account account) {
        return profiles.computeIfAbsent(account.id, id -> new Profile());
    }

    /** An operator's choice, not the app's: a test's own call puts the user on the older price version. */
    public synchronized void useOldPriceVersionForTest(String userId) {
        profile(b.account(userId)).oldPriceVersion = true;
    }

    /** An operator's choice, not the app's: a test's own call grants the user the interaction ability (video cover, greetings). */
    public synchronized void grantInteractForTest(String userId) {
        profile(b.account(userId)).interact = true;
    }

    /** The feedback the user sent, oldest first. */
    public synchronized List<String> feedbackOf(String userId) {
        return new ArrayList<>(profile(b.account(userId)).feedback);
    }

    /** What my own user info carries of this area (BackendStandIn.userInfo). */
    void describe(Account account, Map<String, Object> info) {
        Profile profile = profile(account);
        info.put("avatarVerify", profile.avatarVerify);
        info.put("faceVerify", profile.faceVerify);
        info.put("realNameVerify", profile.faceVerify);
        info.put("enableTalentIncome", profile.talentIncome);
        info.put("oldChatPriceVersion", profile.oldPriceVersion);
        info.put("abilityInteract", profile.interact);
        info.put("voiceSwitch", profile.voiceSwitch);
        info.put("videoSwitch", profile.videoSwitch);
        info.put("profession", account.profession);
        info.put("grTags", profile.grTags);
        info.put("xqTags", profile.xqTags);
        Map<String, Object> switches = new HashMap<>();
        for (String type : new String[] {"FOLLOW_REMIND", "FOLLOW_STEALTH", "CONNECTION_REMIND", "CONNECTION_STEALTH"}) {
            switches.put(type.toLowerCase(), profile.msgSwitchesOn.contains(type));
        }
        info.put("msgSwitch", switches);
    }

    @SuppressWarnings("unchecked")
    Object config(Account user, Object config) {
        List<Object> list = (List<Object>) config;
        if (user != null) {
            list.removeIf(entry -> "enableInviteFriendEarnMoney".equals(((Map<String, Object>) entry).get("key")));
            list.add(map("key", "enableInviteFriendEarnMoney", "value", String.valueOf(!user.needReg)));
            list.add(map("key", "customerServiceId", "value", service.id));
        }
        return list;
    }

    boolean uploaded(String key) {
        return !key.isEmpty() && b.objects.containsKey(BackendStandIn.BUCKET + "/user/" + key);
    }

    static boolean ownAvatar(Account account) {
        return account.avatar != null && account.avatar.startsWith("user/");
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsString());
        }
        return list;
    }

    static List<Object> groups(String[][] table, String childrenName) {
        List<Object> groups = new ArrayList<>();
        for (String[] group : table) {
            List<Object> children = new ArrayList<>();
            for (int i = 1; i < group.length; i++) {
                children.add("data".equals(childrenName) ? map("name", group[i], "selected", false) : group[i]);
            }
            groups.add(map("name", group[0], childrenName, children));
        }
        return groups;
    }

    static int price(JsonObject body, String name) {
        int price = BackendStandIn.number(body, name, -1);
        refuseIf(price < MIN_PRICE || price > MAX_PRICE, "a price is from " + MIN_PRICE + " to " + MAX_PRICE + " coins a minute");
        return price;
    }

    Object scope(Account account, boolean voice) {
        Profile profile = profile(account);
        double avg = profiles.values().stream().mapToInt(p -> voice ? p.voicePrice : p.videoPrice).average().orElse(0);
        return map("minPrice", MIN_PRICE, "maxPrice", MAX_PRICE, "price", voice ? profile.voicePrice : profile.videoPrice,
                "lockedPrice", voice ? profile.lockedVoicePrice : null, "avgPrice", (int) Math.round(avg));
    }

    /** Prices, and this week's income by kind from the account's record (income entries name what paid them). */
    Object chatPrice(Account account) {
        Profile profile = profile(account);
        refuseIf(!profile.talentIncome && !profile.oldPriceVersion, "talent income is off");
        long weekStart = System.currentTimeMillis() - Duration.ofDays(7).toMillis();
        long[] week = new long[3];
        String[] kinds = {"message", "voice", "video"};
        for (Entry entry : account.ledger) {
            for (int i = 0; i < kinds.length; i++) {
                if ("INCOME".equals(entry.kind) && entry.time >= weekStart && entry.desc.startsWith(kinds[i])) {
                    week[i] += entry.amount;
                }
            }
        }
        return map("msgPrice", String.valueOf(BackendStandIn.MSG_PRICE), "audioPrice", String.valueOf(profile.voicePrice),
                "videoPrice", String.valueOf(profile.videoPrice), "weekMsgIncome", week[0], "weekAudioIncome", week[1],
                "weekVideoIncome", week[2], "descMale", "Women who chat with you set their own prices; yours are what you charge.",
                "descFemale1", "You earn " + TALENT_SHARE + "% of each message and call minute.",
                "descFemale2", "Income is paid in points.");
    }

    Object myLevel(Account account) {
        boolean male = "MALE".equals(account.gender);
        int score = male ? account.spent : account.income;
        int level = Math.min(TOP_LEVEL, 1 + score / LEVEL_STEP);
        List<Object> levels = new ArrayList<>();
        for (int i = 1; i <= TOP_LEVEL; i++) {
            levels.add(map("level", i, "count", (i - 1) * LEVEL_STEP));
        }
        return map("nowLv", level, "nextLv", Math.min(TOP_LEVEL, level + 1),
                "nextScore", level == TOP_LEVEL ? 0 : level * LEVEL_STEP - score, "glamour", account.income, "wealth", account.spent,
                "list", levels, "desc", (male ? "Wealth " + account.spent : "Charm " + account.income) + ", level " + level
                        + (level == TOP_LEVEL ? "" : "; " + (level * LEVEL_STEP - score) + " to level " + (level + 1)));
    }
}
