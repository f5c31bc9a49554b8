package com.meldatra.tmyl.bean.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler whose repeated clicks are dropped: a click passes only when value()
 * milliseconds have gone by since the last accepted one. Views whose id is in except(), or whose
 * id name is in exceptIdName(), always pass. The woven handlers read it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /**
     * Default interval in milliseconds between accepted clicks.
     */
    int value() default 500;

    /**
     * Empty by default, so no view id skips the check unless listed.
     */
    int[] except() default {};

    String[] exceptIdName() default {};
}
