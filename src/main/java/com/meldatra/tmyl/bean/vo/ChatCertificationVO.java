/*
 * Read-only flag plus a list of privilege strings; the list has no default and may be null.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class ChatCertificationVO {
    private boolean certified;
    private List<String> privileges;

    public boolean isCertified() {
        return this.certified;
    }

    public List<String> getPrivileges() {
        return this.privileges;
    }
}
