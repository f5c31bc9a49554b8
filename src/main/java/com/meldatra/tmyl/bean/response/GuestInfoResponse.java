/*
 * Wraps a single GuestInfoVO behind a getter, with no setter in the class.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.GuestInfoVO;

public class GuestInfoResponse {

    private GuestInfoVO guestInfo;

    public GuestInfoVO getGuestInfo() {
        return guestInfo;
    }

}
