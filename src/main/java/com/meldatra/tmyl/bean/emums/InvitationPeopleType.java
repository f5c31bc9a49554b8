/*
 * Sources for picking people to invite: recent, friends, following, fans; value is a public
 * Chinese label.
 */
package com.meldatra.tmyl.bean.emums;

public enum InvitationPeopleType {
  LATELY("最近"),
  FRIEND("好友"),
  FOLLOW("关注"),
  FANS("粉丝"),
  ;

  public String value;

  private InvitationPeopleType(String value){
    this.value = value;
  }
}
