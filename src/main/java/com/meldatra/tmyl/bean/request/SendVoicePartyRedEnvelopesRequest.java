/*
 * Describes red envelopes sent in a voice party room. The envelope type goes to the parent at
 * construction, and the amount, count, user range, time and room id are filled in by setters
 * afterwards.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RedEnvelopeTime;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.RedEnvelopeUser;

public class SendVoicePartyRedEnvelopesRequest extends RedEnvelopesConfigRequest {

    // The amount of the red packet
    private Long coins;
    // Number of red envelopes
    private Long count;
    // Red envelope range
    private RedEnvelopeUser redEnvelopeUser;
    // Circle time
    private RedEnvelopeTime redEnvelopeTime;

    private String roomId;

    /**
     * Only the type is passed, and only to the parent. The boxed Long amount and count stay null
     * until setCoins and setCount are called.
     */
    public SendVoicePartyRedEnvelopesRequest(RedEnvelopeType redEnvelopeType) {
        super(redEnvelopeType);
    }

    public void setCoins(Long coins) {
        this.coins = coins;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setRedEnvelopeUser(RedEnvelopeUser redEnvelopeUser) {
        this.redEnvelopeUser = redEnvelopeUser;
    }

    public void setRedEnvelopeTime(RedEnvelopeTime redEnvelopeTime) {
        this.redEnvelopeTime = redEnvelopeTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
