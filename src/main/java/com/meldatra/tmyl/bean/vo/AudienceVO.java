/*
 * Has no fields or methods; instances differ only by identity.
 */
package com.meldatra.tmyl.bean.vo;

public class AudienceVO {
}
