/*
 * Merges one page of rooms with an optional ad into a single display list, and copies the
 * auto-join room and the last-page flag.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.RoomIncludeAdBlankVO;
import com.meldatra.tmyl.bean.vo.RoomIncludeAdVO;

import java.util.ArrayList;
import java.util.List;

public class RoomListIncludeAdResponse {

    private JoinRoomVO autoJoinRoom;
    private boolean last;
    private List<RoomIncludeAdVO> list = new ArrayList<>();

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public List<RoomIncludeAdVO> getList() {
        return list;
    }

    /**
     * Appends to the existing list without clearing it, so a second call keeps the entries from
     * the first. A shown ad with pictures goes at the end when the list holds at most four items,
     * with a blank added first if the count is odd. For example, 3 rooms become rooms, blank, ad;
     * with 6 rooms the ad is inserted at index 4 and shifts the rest.
     */
    public void handlerData(RoomListResponse data, AdvertisingVO ad) {
        if (data != null) {
            autoJoinRoom = data.getAutoJoinRoom();
            last = data.isLast();
            if (data.getList() != null) {
                list.addAll(data.getList());
            }
        }
        if (ad != null && ad.isShow() && ad.getAdsPictures() != null) {
            if (list.size() <= 4 ) {
                if (list.size() % 2 == 1) {
                    list.add(new RoomIncludeAdBlankVO());
                }
                list.add(ad);
            } else {
                list.add(4, ad);
            }
        }

    }

    public JoinRoomVO getAutoJoinRoom() {
        return autoJoinRoom;
    }

}
