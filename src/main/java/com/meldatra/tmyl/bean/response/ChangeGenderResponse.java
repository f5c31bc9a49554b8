/*
 * Has no fields or methods, so an instance carries no data beyond its type.
 */
package com.meldatra.tmyl.bean.response;

public class ChangeGenderResponse {

}
