/*
 * Adds nothing to PagerRequest, so only the inherited paging fields apply.
 */
package com.meldatra.tmyl.bean.request;

public class HomeListRequest extends PagerRequest {
}
