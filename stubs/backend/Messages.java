// Stand-in for the app's backend (see BackendStandIn): the message tab's call records, read from the call log.
package backend;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Messages {
    /** A call of the call log: who called whom, its type, when it was placed, the minutes it was connected. */
    static final class Call {
        final String from, to, type;
        final long placed;
        final int minutes;

        Call(String from, String to, String type, long placed, int minutes) {
            this.from = from;
            this.to = to;
            this.type = type;
            this.placed = placed;
            this.minutes = minutes;
        }
    }

    private final BackendStandIn b;
    /** When each call of the call log was placed, in the order of its "call" lines: the log keeps no clock. */
    private final List<Long> placed = new ArrayList<>();

    Messages(BackendStandIn b) {
        this.b = b;
        b.after("call/v1/call", (user, body, answer) -> placed.add(System.currentTimeMillis()));
        b.endpoints.put("msg/v1/audioRecordList",
                (user, body) -> BackendStandIn.page(records(BackendStandIn.signedIn(user)), body, record -> record));
    }

    /**
     * The calls of the log, oldest first: one for each "call FROM->TO TYPE" line, connected for a minute for each
     * check of the call before it was hung up or the same two called again.
     */
    List<Call> calls() {
        List<Call> calls = new ArrayList<>();
        List<String> log = b.callLog;
        for (int i = 0; i < log.size(); i++) {
            String[] line = log.get(i).split(" ");
            if (!line[0].equals("call")) {
                continue;
            }
            int minutes = 0;
            for (int j = i + 1; j < log.size() && !log.get(j).startsWith("call " + line[1] + " "); j++) {
                String[] later = log.get(j).split(" ");
                if (later[2].equals(line[1]) && later[0].equals("hangUp")) {
                    break;
                }
                minutes += later[2].equals(line[1]) && later[0].equals("check") ? 1 : 0;
            }
            String[] route = line[1].split("->");
            calls.add(new Call(route[0], route[1], line[2], placed.get(calls.size()), minutes));
        }
        return calls;
    }

    /** The minutes of the account's connected calls placed from {@code from} until {@code to}. */
    int minutes(BackendStandIn.Account account, long from, long to) {
        int minutes = 0;
        for (Call call : calls()) {
            boolean mine = call.from.equals(account.id) || call.to.equals(account.id);
            minutes += mine && call.placed >= from && call.placed < to ? call.minutes : 0;
        }
        return minutes;
    }

    /** My calls, newest first, with the other user, the call type, when it was placed and how long it was connected. */
    List<Map<String, Object>> records(BackendStandIn.Account me) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Call call : calls()) {
            if (call.from.equals(me.id) || call.to.equals(me.id)) {
                BackendStandIn.Account other = b.account(call.from.equals(me.id) ? call.to : call.from);
                records.add(0, BackendStandIn.map("user", b.spUser(other), "callType", call.type, "time", BackendStandIn.time(call.placed),
                        "chatTime", call.minutes == 0 ? "not connected" : call.minutes + " min"));
            }
        }
        return records;
    }
}
