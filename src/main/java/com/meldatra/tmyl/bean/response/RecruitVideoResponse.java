/*
 * Wraps a list of recruitment videos; the list has no default and stays null until setVideos is
 * called.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecruitVideoVO;

import java.util.List;

public class RecruitVideoResponse {
    private List<RecruitVideoVO> videos;

    public List<RecruitVideoVO> getVideos() {
        return videos;
    }

    public void setVideos(List<RecruitVideoVO> videos) {
        this.videos = videos;
    }
}
