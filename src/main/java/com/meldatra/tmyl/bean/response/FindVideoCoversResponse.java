/*
 * Wraps a list of VideoCoverVO items, returned as stored and null when unset.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.VideoCoverVO;

import java.util.List;

public class FindVideoCoversResponse {
    private List<VideoCoverVO> videoCoverVOS;

    public List<VideoCoverVO> getVideoCoverVOS() {
        return videoCoverVOS;
    }
}
