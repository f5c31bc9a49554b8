/*
 * Carries no data; subscribers act on the type of the event alone.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * 礼物面板上的发送按钮不可点事件
 */
public class SendGiftNotSelectEvent {

    public SendGiftNotSelectEvent() {
    }

}
