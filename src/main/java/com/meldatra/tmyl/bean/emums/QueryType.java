package com.meldatra.tmyl.bean.emums;

/**
 * Kinds of query: income detail, member invites or the award ranking.
 */
public enum QueryType {
    INCOME_DETAIL, INVITE_MEMBER, AWARD_RANK;
}
