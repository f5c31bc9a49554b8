/*
 * Mutable profile record: age, income, hometown, profession, level, marital status and a remark,
 * plus four fc-prefixed fields for age, height, income and location. Every field has a plain
 * getter and setter with no validation or cross-checks.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.MaritalStatus;

public class GuestInfoVO {
    /**
     * Primitive, so an unset age reads as 0 rather than null.
     */
    private int age;
    /**
     * fcAge and fcHeight are strings while age is an int, so they can hold any text and are not
     * compared with it here.
     */
    private String fcAge;
    private String fcHeight;
    /**
     * Both income fields are boxed Integers that may be null; unboxing a null getIncome() or
     * getFcIncome() into an int throws NullPointerException.
     */
    private Integer fcIncome;
    private String fcLocation;
    private String hometown;
    private Integer income;
    private String level;
    private MaritalStatus maritalStatus;
    private String profession;
    private String remark;

    public String getProfession() {
        return this.profession;
    }

    public String getLevel() {
        return this.level;
    }

    public Integer getIncome() {
        return this.income;
    }

    public String getHometown() {
        return this.hometown;
    }

    public MaritalStatus getMaritalStatus() {
        return this.maritalStatus;
    }

    public int getAge() {
        return this.age;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getFcAge() {
        return this.fcAge;
    }

    public String getFcHeight() {
        return this.fcHeight;
    }

    public String getFcLocation() {
        return this.fcLocation;
    }

    public Integer getFcIncome() {
        return this.fcIncome;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setMaritalStatus(MaritalStatus maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFcAge(String fcAge) {
        this.fcAge = fcAge;
    }

    public void setFcHeight(String fcHeight) {
        this.fcHeight = fcHeight;
    }

    public void setFcLocation(String fcLocation) {
        this.fcLocation = fcLocation;
    }

    public void setFcIncome(Integer fcIncome) {
        this.fcIncome = fcIncome;
    }
}
