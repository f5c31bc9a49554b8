/*
 * Carries a review result for display: a title, a list of result entries and whether a button
 * should be shown. The fields start as null or false and are filled only through the setters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecruitResultVO;

import java.util.List;

public class RecruitResultResponse {

    private String title;  // 审核结果标题
    private List<RecruitResultVO> tasks; // 审核结果列表
    private boolean button; // 是否有按钮

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RecruitResultVO> getTasks() {
        return tasks;
    }

    public void setTasks(List<RecruitResultVO> tasks) {
        this.tasks = tasks;
    }

    public boolean isButton() {
        return button;
    }

    public void setButton(boolean button) {
        this.button = button;
    }
}
