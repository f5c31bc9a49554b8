/*
 * One page of coin records, with a record count and a last-page flag; the count is a long and the
 * list may be null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.CoinRecordVO;

import java.util.List;

public class TalentCoinRecordResponse {

    private long count;
    private List<CoinRecordVO> list;
    private boolean last;

    public long getCount() {
        return count;
    }

    public List<CoinRecordVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
