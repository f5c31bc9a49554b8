/*
 * Declares a content string, but no constructor, setter or getter in this class touches it.
 */
package com.meldatra.tmyl.bean.request;

public class OneKeyGreetRequest {

    private String content;
}
