package com.meldatra.tmyl.bean.request;

/**
 * Description 转换模式
 */
public class ExecuteModeTransferRequest extends InviteModeTransferRequest{
}
