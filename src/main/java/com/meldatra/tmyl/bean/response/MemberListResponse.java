/*
 * One list of MemberVO entries with a last flag, which reads false when unset.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.MemberVO;

import java.io.Serializable;
import java.util.List;

public class MemberListResponse implements Serializable {
    private List<MemberVO> list;
    private boolean last;

    public List<MemberVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
