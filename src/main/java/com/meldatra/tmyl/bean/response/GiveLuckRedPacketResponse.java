package com.meldatra.tmyl.bean.response;

/**
 * 赠送幸运红包
 */
public class GiveLuckRedPacketResponse {
}
