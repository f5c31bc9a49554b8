/*
 * Declares the group member view with one loading and one error callback shared by two results:
 * the group's members with a separate top list of MemberListVO, and a member list with a fresh
 * flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.vo.MemberListVO;

import java.util.List;

/**
 * Contract for the group member screen.
 */
public interface GroupMemberContract {
    interface View extends BaseView {
        void onMembersLoading();

        void onMembersError(String error);

        void onGroupMembersLoaded(List<MemberListVO> topList, GroupMemberListResponse response);

        void onMemberListLoaded(boolean isFresh, MemberListResponse response);
    }
}
