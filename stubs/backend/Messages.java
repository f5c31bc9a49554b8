// Stand-in for the app's backend (see BackendStandIn): the message tab's call records, read from the call log.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

final class Messages {
    private final BackendStandIn b;
    /** When each call of the call log was placed, in the order of its "call" lines: the log keeps no clock. */
    private final List<Long> placed = new ArrayList<>();

    Messages(BackendStandIn b) {
        this.b = b;
        BiFunction<BackendStandIn.Account, JsonObject, Object> call = b.endpoints.get("call/v1/call");
        b.endpoints.put("call/v1/call", (user, body) -> {
            Object answer = call.apply(user, body);
            placed.add(System.currentTimeMillis());
            return answer;
        });
        b.endpoints.put("msg/v1/audioRecordList",
                (user, body) -> BackendStandIn.page(records(BackendStandIn.signedIn(user)), body, record -> record));
    }

    /**
     * My calls, newest first: one for each "call FROM->TO TYPE" line, with the other user, the call type, when it was
     * placed and how long it was connected: a minute for each check of the call before it was hung up.
     */
    List<Map<String, Object>> records(BackendStandIn.Account me) {
        List<Map<String, Object>> records = new ArrayList<>();
        List<String> log = b.callLog;
        int calls = 0;
        for (int i = 0; i < log.size(); i++) {
            String[] line = log.get(i).split(" ");
            if (!line[0].equals("call")) {
                continue;
            }
            long when = placed.get(calls++);
            String[] route = line[1].split("->");
            if (!route[0].equals(me.id) && !route[1].equals(me.id)) {
                continue;
            }
            int minutes = 0;
            for (int j = i + 1; j < log.size() && !log.get(j).startsWith("call " + line[1] + " "); j++) {
                String[] later = log.get(j).split(" ");
                if (later[2].equals(line[1]) && later[0].equals("hangUp")) {
                    break;
                }
                minutes += later[2].equals(line[1]) ? 1 : 0;
            }
            BackendStandIn.Account other = b.account(route[0].equals(me.id) ? route[1] : route[0]);
            records.add(0, BackendStandIn.map("user", b.spUser(other), "callType", line[2], "time", BackendStandIn.time(when),
                    "chatTime", minutes == 0 ? "not connected" : minutes + " min"));
        }
        return records;
    }
}
