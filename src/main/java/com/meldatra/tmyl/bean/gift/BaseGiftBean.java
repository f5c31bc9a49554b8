package com.meldatra.tmyl.bean.gift;

/**
 * What the gift animation needs from a gift sent: which gift, from whom, how many and for how long.
 */
public abstract class BaseGiftBean {

    public abstract int getTheGiftId();

    public abstract void setTheGiftId(int id);

    public abstract int getTheUserId();

    public abstract void setTheUserId(int id);

    public abstract int getTheSendGiftSize();

    public abstract void setTheSendGiftSize(int theSendGiftSize);

    /**
     * How long the gift stays shown; a long, while the other values are ints.
     */
    public abstract long getTheGiftStay();

    public abstract void setTheGiftStay(long giftStayTime);
}
