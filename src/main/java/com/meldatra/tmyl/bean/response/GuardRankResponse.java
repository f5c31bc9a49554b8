/*
 * Holds one guard rank user, a paged list of guard rank users and an explanation string.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.GuardRankUserVO;

public class GuardRankResponse {

    private GuardRankUserVO guardRankUser;
    /**
     * Uses this package's generic PageResult wrapper, typed to the same GuardRankUserVO as the
     * single entry.
     */
    private PageResult<GuardRankUserVO> guardRankUserList;
    private String explanation;

    public GuardRankUserVO getGuardRankUser() {
        return guardRankUser;
    }

    public PageResult<GuardRankUserVO> getGuardRankUserList() {
        return guardRankUserList;
    }

    public String getExplanation() {
        return explanation;
    }
}
