// Stand-in for the app's backend (see BackendStandIn): the host centre (levels, tasks, team, credit score, rewards,
// live time subsidy, help), worked out from the account's income, calls, reports, invitees and rooms.
package backend;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Entry;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.BackendStandIn.map;
import static backend.BackendStandIn.refuseIf;
import static backend.BackendStandIn.signedIn;

final class Host {
    /** Interaction reward tiers: coins of income in a week -> reward in yuan. */
    static final int[][] REWARD_TIERS = {{100, 10}, {500, 60}, {2000, 300}};
    /** Host levels (HostLevel NORMAL, ADVANCED, TRUMP) by income, with the share of it paid as exclusive boon, in %. */
    static final String[] LEVELS = {"NORMAL", "ADVANCED", "TRUMP"};
    static final int[] LEVEL_INCOME = {0, 1000, 5000}, LEVEL_BOON = {0, 5, 10};
    /** Team levels (TeamLevel ONE, TWO, THREE) by the number of hosts I invited. */
    static final int[] TEAM_SIZE = {1, 5, 20};
    /** Live time subsidy of a day: room mode -> live minutes, call minutes, reward in coins. */
    static final Object[][] SUBSIDIES = {{"OPEN_3P", 120, 30, 50}, {"CHAT_5P", 90, 30, 40}};
    /** The daily tasks of a single host: coins of gifts, call minutes. */
    static final int[] DAILY_INCOME = {100, 500}, DAILY_MINUTES = {10, 30};
    static final int CREDIT_SCORE = 100, REPORT_PENALTY = 5;
    /** Call minutes that a recruit must have talked before opening live rooms. */
    static final int RECRUIT_MINUTES = 10;
    /** The steps of the help pages (StrategyButtonButtonType) and what each asks. */
    static final Map<String, Object> STEPS = map("COMPLETE_INFO", "Complete your profile", "UPLOAD_PHOTO_ALBUM", "Upload photos",
            "RELEASE_DYNAMIC", "Post a moment", "SET_GREETING_STATEMENT", "Set a greeting", "OPEN_HUNDRED_RESPONSES",
            "Greet many at once", "START_LIVE", "Go live", "BUILD_TEAM", "Build a team", "VIEW_ANCHOR_TASKS", "Do the host tasks");

    private final BackendStandIn b;
    private final Messages calls;

    Host(BackendStandIn b, Messages calls) {
        this.b = b;
        this.calls = calls;
        b.endpoints.put("call/v1/interactiveReward", (user, body) -> interactiveReward(signedIn(user)));
        b.endpoints.put("call/v1/rewardLastWeek", (user, body) -> rewardLastWeek(signedIn(user)));
        b.endpoints.put("call/v1/interactiveStrategy", (user, body) -> strategies(signedIn(user), "Interaction",
                "COMPLETE_INFO", "UPLOAD_PHOTO_ALBUM", "RELEASE_DYNAMIC", "SET_GREETING_STATEMENT", "OPEN_HUNDRED_RESPONSES"));
        b.endpoints.put("call/v1/singlePeopleLiveStrategy", (user, body) -> strategies(host(user), "Single live",
                "COMPLETE_INFO", "UPLOAD_PHOTO_ALBUM", "START_LIVE", "VIEW_ANCHOR_TASKS"));
        b.endpoints.put("call/v1/threePeopleLiveStrategy", (user, body) -> strategies(host(user), "Three-person live",
                "COMPLETE_INFO", "START_LIVE", "BUILD_TEAM"));
        b.endpoints.put("hostLevel/v1/getCreditScore", this::creditScore);
        b.endpoints.put("anchorCenter/v1/myTeam/teamLevel", (user, body) -> teamLevels(host(user)));
        b.endpoints.put("hostLevel/v1/getMyTeam", (user, body) -> myTeam(host(user)));
        b.endpoints.put("anchorCenter/v1/exclusiveBoon", (user, body) -> exclusiveBoon(host(user)));
        b.endpoints.put("anchorCenter/v1/singleLiveTask", (user, body) -> singleLiveTask(host(user)));
        b.endpoints.put("durationSubsidyTask/v1/findDurationSubsidyTask", (user, body) -> durationSubsidy(host(user)));
        // host recruiting: what the recruit has of the requirements; opening live rooms once all are met
        b.endpoints.put("hostLevel/v1/getRecruitIndex", (user, body) -> recruitIndex(signedIn(user)));
        b.endpoints.put("recruit/v1/directOpen", (user, body) -> {
            Account me = signedIn(user);
            refuseIf(!(boolean) recruitIndex(me).get("satisfy"), "the host requirements are not met yet");
            me.anchor = true;
            return true;
        });
        // teachers: the other hosts, one of whom a host binds as a teacher
        b.endpoints.put("user/v1/getQualifiedWorker", (user, body) -> teachers(host(user)));
        b.endpoints.put("user/v1/bindQualifiedWorker", (user, body) -> {
            Account me = host(user);
            Account teacher = b.accountsById.get(BackendStandIn.text(body, "userId"));
            refuseIf(me.teacher != null, "you have bound a teacher already");
            refuseIf(teacher == null || teacher == me || !teacher.anchor, "only a host can be your teacher");
            me.teacher = teacher.id;
            return true;
        });
    }

    Map<String, Object> recruitIndex(Account me) {
        Accounts.Profile profile = b.accounts.profile(me);
        int minutes = calls.minutes(me, 0, Long.MAX_VALUE);
        Map<String, Object> duration = map("title", "Calls", "desc", "Talk " + RECRUIT_MINUTES + " minutes in calls",
                "currentDesc", Math.min(minutes, RECRUIT_MINUTES) + "/" + RECRUIT_MINUTES + " min", "current", Math.min(minutes, RECRUIT_MINUTES),
                "total", RECRUIT_MINUTES, "unit", "min");
        return map("introduceVO", map("title", "Become a host", "introduce", "Hosts open live rooms and earn from their gifts and calls."),
                "treatmentVO", map("title", "What hosts get", "info", Arrays.asList(map("Gifts", "A share of every gift in your room"),
                        map("Boon", LEVEL_BOON[1] + "% to " + LEVEL_BOON[2] + "% of your income as advanced hosts"))),
                "recruitRequireVO", map("title", "Requirements", "avatarAuth", profile.avatarVerify, "realNameAuth", profile.faceVerify,
                        "recruitDuration", duration),
                "satisfy", profile.avatarVerify && profile.faceVerify && minutes >= RECRUIT_MINUTES,
                "hostAgreement", "Hosts keep to the rules of live rooms.");
    }

    /** The other hosts, with their level and whether they are my teacher. */
    List<Object> teachers(Account me) {
        List<Object> teachers = new ArrayList<>();
        for (Account host : b.accountsById.values()) {
            if (host.anchor && host != me) {
                Map<String, Object> teacher = b.spUser(host);
                teacher.put("hostLevel", LEVELS[level(host)]);
                teacher.put("isBindQualifiedWorker", host.id.equals(me.teacher));
                teachers.add(teacher);
            }
        }
        return teachers;
    }

    /** The signed-in user, who must be a host: the host centre is theirs only. */
    static Account host(Account user) {
        refuseIf(!signedIn(user).anchor, "only hosts have a host centre");
        return user;
    }

    static long weekStart(int weeksAgo) {
        return LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(weeksAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static int income(Account account, long from, long to) {
        int income = 0;
        for (Entry entry : account.ledger) {
            income += entry.kind.equals("INCOME") && entry.time >= from && entry.time < to ? entry.amount : 0;
        }
        return income;
    }

    /** The highest reward tier that the income reaches, or -1. */
    static int tier(int income) {
        int tier = -1;
        for (int i = 0; i < REWARD_TIERS.length; i++) {
            tier = income >= REWARD_TIERS[i][0] ? i : tier;
        }
        return tier;
    }

    static int level(Account account) {
        int level = 0;
        for (int i = 0; i < LEVEL_INCOME.length; i++) {
            level = income(account, 0, Long.MAX_VALUE) >= LEVEL_INCOME[i] ? i : level;
        }
        return level;
    }

    Object interactiveReward(Account me) {
        List<String> standard = new ArrayList<>();
        for (int[] tier : REWARD_TIERS) {
            standard.add("Income of <b>" + tier[0] + "</b> coins in a week: reward of <b>" + tier[1] + "</b> yuan");
        }
        int income = income(me, weekStart(0), Long.MAX_VALUE);
        return map("title", "Interaction reward", "desc", "Chats, calls and gifts earn a reward each week.",
                "rewardRules", "The reward of the highest tier reached is paid on Monday for the week before.",
                "rewardStandard", standard, "weekDuration", calls.minutes(me, weekStart(0), Long.MAX_VALUE),
                "weekIncome", income + " coins", "currentIndex", tier(income), "deadline", BackendStandIn.time(weekStart(-1)));
    }

    Object rewardLastWeek(Account me) {
        int income = income(me, weekStart(1), weekStart(0));
        int tier = tier(income);
        return map("lastWeekDuration", calls.minutes(me, weekStart(1), weekStart(0)), "lastWeekIncome", income + " coins",
                "message", tier < 0 ? "No tier was reached last week" : "Last week's reward: " + REWARD_TIERS[tier][1] + " yuan");
    }

    /** The strategies of a help page, each with the buttons of the steps that the user has not taken yet. */
    Object strategies(Account me, String title, String... steps) {
        List<Object> strategies = new ArrayList<>();
        for (String step : steps) {
            boolean done;
            switch (step) {
                case "COMPLETE_INFO":
                    done = !me.sentence.isEmpty() && !me.city.isEmpty();
                    break;
                case "UPLOAD_PHOTO_ALBUM":
                    done = !me.photos.isEmpty();
                    break;
                case "RELEASE_DYNAMIC":
                    done = b.moments.values().stream().anyMatch(moment -> moment.author == me);
                    break;
                case "SET_GREETING_STATEMENT":
                    done = !me.greetings.isEmpty();
                    break;
                case "START_LIVE":
                    done = b.roomOf(me, true) != null;
                    break;
                case "BUILD_TEAM":
                    done = !team(me).isEmpty();
                    break;
                default:
                    done = false;
            }
            String what = (String) STEPS.get(step);
            strategies.add(map("title", what, "content", done ? what + ": done" : what + " to be found more often",
                    "buttons", done ? new ArrayList<>() : Arrays.asList(map("label", what, "type", step))));
        }
        return map("title", title, "description", title + ": the steps that bring more income", "strategies", strategies);
    }

    /** CreditScore (PagerRequest): 100, less a penalty for each user who reported me, with a record of each. */
    Object creditScore(Account user, JsonObject body) {
        Account me = signedIn(user);
        List<Object> records = new ArrayList<>();
        for (String reporter : me.reportedBy) {
            records.add(map("score", -REPORT_PENALTY, "h", 0, "money", 0, "reason", "Reported by " + b.account(reporter).nickname));
        }
        Map<String, Object> page = BackendStandIn.page(records, body, record -> record);
        page.put("creditScore", CREDIT_SCORE - REPORT_PENALTY * me.reportedBy.size());
        page.put("desc", "A host's credit score starts at " + CREDIT_SCORE + "; each report that holds costs " + REPORT_PENALTY);
        return page;
    }

    /** The hosts I invited. */
    List<Account> team(Account me) {
        List<Account> team = new ArrayList<>();
        b.inviters.forEach((invitee, inviter) -> {
            if (inviter.equals(me.id) && b.account(invitee).anchor) {
                team.add(b.account(invitee));
            }
        });
        return team;
    }

    Object teamLevels(Account me) {
        Map<String, Object> levels = map("rules", "Host levels by income: " + LEVELS[1] + " from " + LEVEL_INCOME[1] + " coins, "
                + LEVELS[2] + " from " + LEVEL_INCOME[2] + " coins. You are " + LEVELS[level(me)] + " with "
                + income(me, 0, Long.MAX_VALUE) + " coins.");
        for (int i = 0; i < TEAM_SIZE.length; i++) {
            levels.put("teamLevel" + (i + 1), map("teamLevel", i + 1, "currentLevel", team(me).size() >= TEAM_SIZE[i]
                    && (i + 1 == TEAM_SIZE.length || team(me).size() < TEAM_SIZE[i + 1]), "liveIncome", income(me, 0, Long.MAX_VALUE) + " coins"));
        }
        return levels;
    }

    Object myTeam(Account me) {
        List<Object> teams = new ArrayList<>();
        String[] names = {"ONE", "TWO", "THREE"};
        for (int i = 0; i < TEAM_SIZE.length; i++) {
            teams.add(map("teamLevel", names[i], "ask", "Invite <b>" + TEAM_SIZE[i] + "</b> hosts (" + Math.min(team(me).size(), TEAM_SIZE[i])
                    + "/" + TEAM_SIZE[i] + ")", "privilege", "A share of <b>" + (i + 1) * 2 + "%</b> of your team's income"));
        }
        return map("pair", map("My team", team(me).size() + " hosts"), "teams", teams,
                "rule", "Hosts who sign up with your invite code join your team.");
    }

    Object exclusiveBoon(Account me) {
        int level = level(me);
        int income = income(me, 0, Long.MAX_VALUE);
        List<Object> list = new ArrayList<>();
        for (Entry entry : BackendStandIn.newestFirst(me.ledger)) {
            if (entry.kind.equals("INCOME")) {
                list.add(map("title", entry.desc, "date", BackendStandIn.time(entry.time),
                        "amount", "+" + entry.amount * LEVEL_BOON[level] / 100 + " coins"));
            }
        }
        return map("hostLevel", LEVELS[level], "liveAmount", income, "rewardAmount", income * LEVEL_BOON[level] / 100,
                "totalRewardAmount", income * LEVEL_BOON[level] / 100, "incomeList", list,
                "rulesDesc", LEVELS[level] + " hosts get " + LEVEL_BOON[level] + "% of their income as boon",
                "levelErrorDesc", level == 0 ? "Advanced hosts (from " + LEVEL_INCOME[1] + " coins of income) get a boon" : null);
    }

    Object singleLiveTask(Account me) {
        List<Object> tiers = new ArrayList<>();
        int income = income(me, today(), Long.MAX_VALUE);
        int minutes = calls.minutes(me, today(), Long.MAX_VALUE);
        for (int i = 0; i < DAILY_INCOME.length; i++) {
            tiers.add(map("title", "Tier " + (i + 1), "desc", "Both tasks of the day reach tier " + (i + 1), "tasks", Arrays.asList(
                    map("title", "Gifts", "desc", "Receive " + DAILY_INCOME[i] + " coins of gifts today",
                            "progress", Math.min(income, DAILY_INCOME[i]) + "/" + DAILY_INCOME[i]),
                    map("title", "Calls", "desc", "Talk " + DAILY_MINUTES[i] + " minutes in calls today",
                            "progress", Math.min(minutes, DAILY_MINUTES[i]) + "/" + DAILY_MINUTES[i]))));
        }
        return map("desc", "The tasks start again each day", "tasks", tiers);
    }

    Object durationSubsidy(Account me) {
        List<Object> tasks = new ArrayList<>();
        int amount = 0;
        int callMinutes = calls.minutes(me, today(), Long.MAX_VALUE);
        for (Object[] subsidy : SUBSIDIES) {
            BackendStandIn.Room room = b.roomOf(me, true);
            int live = room != null && room.mode.equals(subsidy[0]) ? (int) ((System.currentTimeMillis() - room.openedAt) / 60000) : 0;
            boolean reached = live >= (int) subsidy[1] && callMinutes >= (int) subsidy[2];
            amount += reached ? (int) subsidy[3] : 0;
            tasks.add(map("id", subsidy[0], "userId", me.id, "roomType", subsidy[0], "liveTimeAccumulated", subsidy[1],
                    "totalLiveTimeAccumulated", Math.min(live, (int) subsidy[1]), "lianMaiCumulativeTime", subsidy[2],
                    "totalLianMaiCumulativeTime", Math.min(callMinutes, (int) subsidy[2]), "rewardAmount", subsidy[3],
                    "status", reached ? "WAITING_RELEASE" : "PROCESSING", "tips", reached ? "Paid out tomorrow" : null));
        }
        return map("durationSubsidies", tasks, "canReceiveSubsidies", amount > 0, "durationSubsidyAmount", amount,
                "todayIncome", income(me, today(), Long.MAX_VALUE), "currentIncome", income(me, 0, Long.MAX_VALUE),
                "receivingCondition", "Live and talk the minutes of a room type in one day", "hostLevel", LEVELS[level(me)],
                "subsidyRules", "A day's subsidy of each room type whose live and call minutes are reached");
    }
}
