/*
 * Maps the numeric codes that report why a call ended to enum constants, each carrying the code
 * and a short Chinese description. valueOf(int) turns a received code back into a constant and
 * falls back to UNKNOWN for any code that no constant declares.
 */
package com.meldatra.tmyl.message.content.call;

import lombok.Getter;

/**
 * Lombok supplies getDesc. getCode is written by hand below, so Lombok does not generate it.
 */
@Getter
public enum HangUpReason {
    /**
     * 已取消
     */
    CANCEL(1, "已取消"),
    /**
     * 已拒绝
     */
    REJECT(2, "已拒绝"),
    /**
     * 已挂断
     */
    HANGUP(3, "已挂断"),
    /**
     * 呼叫占线
     */
    BUSY_LINE(4, "呼叫占线"),
    /**
     * 没有应答
     */
    NO_RESPONSE(5, "没有应答"),
    /**
     * 设备不支持
     */
    ENGINE_UNSUPPORTED(6, "设备不支持"),
    /**
     * 网络异常
     */
    NETWORK_ERROR(7, "网络异常"),
    /**
     * 音视频初始化失败
     */
    INIT_VIDEO_ERROR(8, "初始化失败"),
    /**
     * 已在其他设备接听
     */
    OTHER_DEVICE_HAD_ACCEPTED(9, "已在其他设备接听"),

    /**
     * 已取消
     */
    REMOTE_CANCEL(11, "已取消"),
    /**
     * 已拒绝
     */
    REMOTE_REJECT(12, "已拒绝"),
    /**
     * 已挂断
     */
    REMOTE_HANGUP(13, "已挂断"),
    /**
     * 呼叫占线
     */
    REMOTE_BUSY_LINE(14, "呼叫占线"),
    /**
     * 没有应答
     */
    REMOTE_NO_RESPONSE(15, "没有应答"),
    /**
     * 设备不支持
     */
    REMOTE_ENGINE_UNSUPPORTED(16, "设备不支持"),
    /**
     * 网络异常
     */
    REMOTE_NETWORK_ERROR(17, "网络异常"),
    /**
     * 服务器断开链接
     */
    SERVICE_DISCONNECTED(18, "服务器断开链接"),
    /**
     * 加入房间失败
     */
    JOIN_ROOM_ERROR(19, "加入房间失败"),
    /**
     * 服务器结束会话
     */
    KICKED_BY_SERVER(21, "被服务器T出"),
    /**
     * 音视频服务已关闭
     */
    SERVICE_NOT_OPENED(22, "音视频服务已关闭"),

    /**
     * 系统自动检查-语音
     */
    SYSTEM_AUTO_CHECK_VOICE_CALL(51, "系统自动检查-语音"),
    /**
     * 系统自动检查-MQ
     */
    SYSTEM_AUTO_CHECK_MQ(52, "系统自动检查-MQ"),
    /**
     * 折扣通话限制
     */
    DISCOUNT_LIMIT(60, "折扣通话限制"),
    /**
     * 余额不足
     */
    SYSTEM_CHECK_NO_BALANCE(61, "余额不足"),
    /**
     * RTC_SYNC检查
     */
    RTC_CHANNEL_SYNC(62, "RTC_SYNC检查"),
    /**
     * RTC_MEMBER_LEFT检查
     */
    RTC_MEMBER_LEFT(63, "RTC_MEMBER_LEFT检查"),
    /**
     * 用户杀进程
     */
    KILL_APP(64, "退出APP"),
    /**
     * 轮询检查
     */
    POLLING_CHECK(65, "轮询检查"),
    /**
     * 体验卡限制
     */
    CALL_CARD_LIMIT(66, "体验卡限制"),
    /**
     * 涉黄
     */
    PORN(67, "涉黄"),
    /**
     * UNKNOWN is the declared reason for code 100. It is also what valueOf returns for unmatched
     * codes such as 10, 20 or 99.
     */
    UNKNOWN(100, "未知原因");
    /**
     * Codes must stay unique. valueOf scans in declaration order and returns the first match, so a
     * repeated code would hide the later constant.
     */
    private int code;
    private String desc;

    HangUpReason(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Overloads the generated valueOf(String) by parameter type. It is a linear scan over
     * values(), which builds a new array on every call.
     */
    public static HangUpReason valueOf(int code) {
        for (HangUpReason res : values()) {
            if (res.getCode() == code) {
                return res;
            }
        }
        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }
}
