// Stand-in for the app's backend (see BackendStandIn): families (their page, the plaza, how applications are
// answered, members, invitations, whom a family's group chat reaches) and the users one can invite.
package backend;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Family;

import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendStandIn.arg;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.number;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.signedIn;
import static backend.BackendStandIn.text;

final class Families {
    /** The highest level that a family may ask of applicants. */
    static final int MAX_APPLY_LEVEL = 10;
    /** Coins of prestige that make a family level. */
    static final int PRESTIGE_PER_LEVEL = 1000;

    private final BackendStandIn b;
    private final Messages calls;

    Families(BackendStandIn b, Messages calls) {
        this.b = b;
        this.calls = calls;
        b.endpoints.put("family/v1/detail", (user, body) -> detail(b.family(arg(body, "familyId")), signedIn(user)));
        b.endpoints.put("family/v1/plaza", this::plaza);
        b.endpoints.put("family/v1/applyMode/update", this::updateApplyMode);
        b.endpoints.put("family/v1/member/list", (user, body) -> map("members", memberList(b.family(arg(body, "groupId")), signedIn(user))));
        b.endpoints.put("invite/v1/people/list", this::people);
        b.endpoints.put("room/v1/invitationUserJoinRoom", this::invite);
        // a family's group chat has the family's id: its messages reach the family's members
        RongIMClient.getInstance().setGroupMembers(groupId -> {
            synchronized (b) {
                Family family = b.families.get(groupId);
                return family == null ? null : new ArrayList<>(family.members);
            }
        });
    }

    /**
     * The state a new application starts in: it passes at once for an invited user or in AUTO_PASS, by the
     * applicant's level in CUSTOM_CONDITION, and waits for the leader in MANAGER_CHECK. A passed applicant joins.
     */
    static String answer(Family family, Account applicant) {
        int least = "MALE".equals(applicant.gender) ? family.maleMinLevel : family.femaleMinLevel;
        String state = family.invited.contains(applicant.id) || family.applyMode.equals("AUTO_PASS") ? "PASS"
                : family.applyMode.equals("CUSTOM_CONDITION") ? (level(applicant) >= least ? "PASS" : "REFUSE") : "APPLY";
        if (state.equals("PASS")) {
            family.members.add(applicant.id);
        }
        return state;
    }

    static int level(Account account) {
        return (int) BackendStandIn.level(account).get("level");
    }

    /** A member's prestige: the coins they spent. */
    static int prestige(Family family, BackendStandIn b) {
        return b.accounts(family.members).stream().mapToInt(member -> member.spent).sum();
    }

    static String idOf(BackendStandIn b, Family family) {
        return b.families.entrySet().stream().filter(e -> e.getValue() == family).findFirst().get().getKey();
    }

    /** The state of the user's latest application to the family: PASS for members, null when there is none. */
    static String stateOf(Family family, Account user) {
        String state = null;
        for (String[] apply : family.applies.values()) {
            state = apply[0].equals(user.id) ? apply[1] : state;
        }
        return family.members.contains(user.id) ? "PASS" : state;
    }

    /** The family of which the user is a member, or null. */
    static Family familyOf(BackendStandIn b, Account user) {
        return b.families.values().stream().filter(family -> family.members.contains(user.id)).findFirst().orElse(null);
    }

    /** What a profile shows of the user's family (FamilyDetailUser), or null. */
    static Map<String, Object> ofMember(BackendStandIn b, Account user) {
        Family family = familyOf(b, user);
        return family == null ? null : map("familyId", idOf(b, family), "name", family.name, "cover", b.mediaUrl(b.account(family.leader).avatar),
                "familyLevel", 1 + prestige(family, b) / PRESTIGE_PER_LEVEL, "memberCount", family.members.size(),
                "totalPrestige", prestige(family, b));
    }

    /** A room's creator as the room info shows it, with the creator's family (id, name, cover) when they have one. */
    static Map<String, Object> withFamily(BackendStandIn b, Account creator, Map<String, Object> info) {
        Map<String, Object> family = ofMember(b, creator);
        if (family != null) {
            info.put("familyId", family.get("familyId"));
            info.put("familyName", family.get("name"));
            info.put("familyCover", family.get("cover"));
        }
        return info;
    }

    Object detail(Family family, Account viewer) {
        Map<String, Object> detail = ofMember(b, b.account(family.leader));
        List<Object> members = new ArrayList<>();
        for (Account member : b.accounts(family.members)) {
            members.add(map("userId", member.id, "nickName", member.nickname, "avatar", b.mediaUrl(member.avatar), "age",
                    BackendStandIn.age(member), "gender", member.gender, "role", member.id.equals(family.leader) ? "OWNER" : null,
                    "totalPrestige", String.valueOf(member.spent)));
        }
        detail.put("declaration", family.declaration);
        detail.put("members", members);
        detail.put("role", viewer.id.equals(family.leader) ? "OWNER" : null);
        detail.put("state", stateOf(family, viewer));
        if (viewer.id.equals(family.leader)) {
            detail.put("applySet", map("applyMode", family.applyMode, "maleApplyMinLevel", family.maleMinLevel,
                    "femaleApplyMinLevel", family.femaleMinLevel, "maleApplyMaxLevel", MAX_APPLY_LEVEL, "femaleApplyMaxLevel", MAX_APPLY_LEVEL));
        }
        return detail;
    }

    /** The families by prestige, with the state of my application to each (PagerRequest). */
    Object plaza(Account user, JsonObject body) {
        Account me = signedIn(user);
        List<Family> families = new ArrayList<>(b.families.values());
        families.sort(Comparator.comparingInt((Family family) -> prestige(family, b)).reversed());
        return BackendStandIn.page(families, body, family -> map("familyId", idOf(b, family), "familyName", family.name,
                "cover", b.mediaUrl(b.account(family.leader).avatar), "declaration", family.declaration,
                "familyLevel", 1 + prestige(family, b) / PRESTIGE_PER_LEVEL, "memberCount", family.members.size(),
                "totalPrestige", String.valueOf(prestige(family, b)), "state", stateOf(family, me)));
    }

    /** FamilyApplyModeRequest: the leader sets how applications are answered. */
    Object updateApplyMode(Account user, JsonObject body) {
        Family family = b.family(text(body, "familyId"));
        refuseIf(!family.leader.equals(signedIn(user).id), "only the family leader sets how applications are answered");
        int male = number(body, "maleApplyMinLevel", 1), female = number(body, "femaleApplyMinLevel", 1);
        refuseIf(male < 1 || male > MAX_APPLY_LEVEL || female < 1 || female > MAX_APPLY_LEVEL, "no such level");
        family.applyMode = text(body, "applyMode").isEmpty() ? family.applyMode : text(body, "applyMode");
        family.maleMinLevel = male;
        family.femaleMinLevel = female;
        return map("message", "Saved: " + family.applyMode);
    }

    /** The members of a family's group, for its members only, with the first letter of each name. */
    List<Object> memberList(Family family, Account viewer) {
        refuseIf(!family.members.contains(viewer.id), "only members see the members of the family");
        List<Object> members = new ArrayList<>();
        for (Account member : b.accounts(family.members)) {
            members.add(map("userId", member.id, "nickName", member.nickname, "avatar", b.mediaUrl(member.avatar),
                    "nameWord", member.nickname.substring(0, 1).toUpperCase()));
        }
        return members;
    }

    /** InvitationPeopleRequest: the people of my recent calls, my friends, the users I follow or my fans, paged. */
    Object people(Account user, JsonObject body) {
        Account me = signedIn(user);
        List<Account> people = new ArrayList<>();
        switch (text(body, "type")) {
            case "LATELY":
                for (Messages.Call call : calls.calls()) {
                    String other = call.from.equals(me.id) ? call.to : call.to.equals(me.id) ? call.from : null;
                    if (other != null && !people.contains(b.account(other))) {
                        people.add(0, b.account(other));
                    }
                }
                break;
            case "FRIEND":
                people.addAll(b.accounts(b.friendIds(me)));
                break;
            case "FOLLOW":
                people.addAll(b.accounts(me.follows));
                break;
            default:
                people.addAll(b.fans(me));
        }
        return BackendStandIn.page(people, body, person -> map("userId", person.id, "nickName", person.nickname,
                "avatar", b.mediaUrl(person.avatar), "gender", person.gender, "age", BackendStandIn.age(person),
                "city", person.city, "onlineState", "ONLINE"));
    }

    /** InvitationUserJoinRoomRequest with a familyId: a member invites a user, whose application then passes at once. */
    Object invite(Account user, JsonObject body) {
        Family family = b.family(text(body, "familyId"));
        refuseIf(!family.members.contains(signedIn(user).id), "only members invite to the family");
        Account invitee = b.account(text(body, "invitationUserId"));
        refuseIf(family.members.contains(invitee.id), invitee.nickname + " is a member already");
        family.invited.add(invitee.id);
        return true;
    }
}
