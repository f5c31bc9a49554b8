/*
 * Empty response type with no fields or methods, so it carries no data.
 */
package com.meldatra.tmyl.bean.response;

public class ViewPersonalCenterResponse{
}
