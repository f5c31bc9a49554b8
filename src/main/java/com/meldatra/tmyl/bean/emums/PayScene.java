/*
 * Purchase scenes: coins (labelled diamonds), three SVIP tiers, super first recharge and a
 * first-recharge pack; descriptions have no getter.
 */
package com.meldatra.tmyl.bean.emums;

public enum PayScene {
    BUY_COIN("购买钻石"),
    BUY_SVIP("购买SVIP"),
    BUY_SVIP1_5("购买SVIP1.5"),
    BUY_SVIP2("购买SVIP2.0"),
    BUY_SUPER_FIRST_RECHARGE("超级首充"),
    BUY_FIRST_RECHARGE("首充大礼包"),
    ;

    private String sceneDesc;

    PayScene(String sceneDesc) {
        this.sceneDesc = sceneDesc;
    }
}
