/*
 * Has no fields, so every instance carries no parameters.
 */
package com.meldatra.tmyl.bean.request;

public class WordTipRequest {

}
