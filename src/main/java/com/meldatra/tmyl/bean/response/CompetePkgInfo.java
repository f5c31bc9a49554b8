/*
 * Read-only list of strings; getList returns null if it was never populated.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class CompetePkgInfo {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
