/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.meldatra.tmyl.bean.response;

public class RoomGameOperateResponse {
}
