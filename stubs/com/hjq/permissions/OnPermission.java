// Stand-in for XXPermissions' result callback: the granted and the denied permissions of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted holds the permissions the host grants; all is true when that is every one asked for. */
    void hasPermission(List<String> granted, boolean all);

    /** denied holds the refused permissions; never is true when one of them may no longer be asked for. */
    void noPermission(List<String> denied, boolean never);
}
