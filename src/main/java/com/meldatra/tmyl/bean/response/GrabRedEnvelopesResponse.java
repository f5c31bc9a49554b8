/*
 * Carries red envelope grab data: sender details, texts, total and grabbed counts and coins, a
 * coin amount, a tip, a list title and records. All values are read-only. Its count and coin
 * fields are primitive longs that read 0 when unset.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RedEnvelopeRecordVO;

import java.io.Serializable;
import java.util.List;

public class GrabRedEnvelopesResponse implements Serializable {
    private String familyId;
    private String avatar;
    private String name;
    private String text;
    private String noGrabText;
    /**
     * Totals and grabbed amounts are separate values. Nothing here checks that grabCount stays
     * within totalCount or that grabCoins stays within totalCoins.
     */
    private long totalCount;
    private long grabCount;
    private long totalCoins;
    private long grabCoins;
    private long coins;
    private String tip;
    private String listTitle;

    /**
     * Returned as stored, so it is null when unset.
     */
    private List<RedEnvelopeRecordVO> redEnvelopeRecords;

    public String getSenderUserId() {
        return senderUserId;
    }

    /**
     * Declared after its getter; this placement does not change behavior.
     */
    private String senderUserId;

    public long getTotalCount() {
        return totalCount;
    }

    public long getGrabCount() {
        return grabCount;
    }

    public long getTotalCoins() {
        return totalCoins;
    }

    public long getGrabCoins() {
        return grabCoins;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getNoGrabText() {
        return noGrabText;
    }

    public long getCoins() {
        return coins;
    }

    public String getTip() {
        return tip;
    }

    public String getListTitle() {
        return listTitle;
    }

    public List<RedEnvelopeRecordVO> getRedEnvelopeRecords() {
        return redEnvelopeRecords;
    }

    public String getFamilyId() {
        return familyId;
    }
}
