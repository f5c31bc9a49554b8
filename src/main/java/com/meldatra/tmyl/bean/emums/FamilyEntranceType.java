/*
 * Entrance types for the family area: chat square, family group chat, and click for a gift.
 */
package com.meldatra.tmyl.bean.emums;

public enum FamilyEntranceType {

  CHAT_SQUARE("聊天广场"),
  FAMILY_GROUP("家族群聊"),
  BYTE_DANCE_AD("点击有礼"),
  ;

  String desc;
  FamilyEntranceType(String desc){
    this.desc =desc;
  }

}
