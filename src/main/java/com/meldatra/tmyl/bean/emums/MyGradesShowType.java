package com.meldatra.tmyl.bean.emums;

/**
 * app 我的页面的等级展示类
 */
public enum MyGradesShowType {
    //贵族等级
    LevelIcon,
    //贵族特权勋章
    medalOfPrivilege,
    //进场动画
    in_the_animation,
    //去重前1000用户
    one_thousand_friends,
    //高级弹幕闪身
    senior_barrage,
    // 豪华座驾
    luxury_car
}
