/*
 * Outcome of a real-person verification: pass and needConfirm flags, a message,
 * account-cancellation info and tips, and a gender warning flag. Only pass, needConfirm and msg
 * have setters.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class RealPersonVerResponse {
    private boolean pass;                   // 是否成功
    private boolean needConfirm;    // 是否需要佳人确认
    private String msg;                     // 未通过时的提示文字
    /**
     * Starts null, not empty, so check it before iterating.
     */
    private List<String> cancelAccountInfo; //安全提示
    private String cancelAccountTips;               // 注销帐号代码
    private boolean genderWarning;          // 作弊提示（化妆与否）

    public List<String> getCancelAccountInfo() {
        return cancelAccountInfo;
    }

    public String getCancelAccountTips() {
        return cancelAccountTips;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Has a getter only and defaults to false when never set.
     */
    public boolean isGenderWarning() {
        return genderWarning;
    }
}
