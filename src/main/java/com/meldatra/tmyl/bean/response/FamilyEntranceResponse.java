/*
 * Bundles a ShowSVipVO, a list of FamilyEntrance entries and a list of MailRoom entries. Each
 * getter returns its field as stored, null when unset.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class FamilyEntranceResponse {
    private ShowSVipVO showSVipVO;
    private List<FamilyEntrance> list;
    private List<MailRoom> mailRooms;

    public List<FamilyEntrance> getList() {
        return list;
    }

    public ShowSVipVO getShowSVipVO() {
        return showSVipVO;
    }

    public List<MailRoom> getMailRooms() {
        return mailRooms;
    }
}
