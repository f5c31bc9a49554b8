// Stand-in for the backend's task reward notice (package backend, beside BackendStandIn): when a task of the task
// centre is done and its reward waits to be received, the server tells the user once per task (a daily task once a
// day) with a task reward message (app:TaskRewardMsg) from the customer service account, through the IM stand-in.
package backend;

import static backend.BackendStandIn.map;

import backend.BackendStandIn.Account;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Tasks {

    private final BackendStandIn b;
    /** The keys of the tasks each account was told of. */
    private final Map<String, Set<String>> told = new HashMap<>();

    Tasks(BackendStandIn b) {
        this.b = b;
        // the endpoints that change what a task's done state reads after registering: the avatar, the album, today's
        // check-in (an avatar given with the registration is where the account's tasks start, and is not told of)
        for (String path : new String[] {"user/v1/updateAvatar", "userCenter/v1/photos/add", "userCenter/v1/checkIn",
                "userCenter/v1/checkIn/click", "userCenter/v2/checkIn"}) {
            b.after(path, (user, body, answer) -> tell(user));
        }
    }

    private void tell(Account account) {
        if (account == null) {
            return;
        }
        Set<String> received = b.tasksReceived.computeIfAbsent(account.id, id -> new HashSet<>());
        for (Object[] task : b.taskTable(account)) {
            String key = b.taskKey(task);
            if ((Boolean) task[4] && !received.contains(key) && told.computeIfAbsent(account.id, id -> new HashSet<>()).add(key)) {
                RongIMClient.getInstance().publishPrivateMessage(b.accounts.service.id, account.id, "app:TaskRewardMsg",
                        b.gson.toJson(map("title", "Task reward", "content", task[1] + ": done, receive " + task[2]
                                + " coins in the task centre")));
            }
        }
    }
}
