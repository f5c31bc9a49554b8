/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.meldatra.tmyl.bean.response;

public class CloseRoomResponse {
}
