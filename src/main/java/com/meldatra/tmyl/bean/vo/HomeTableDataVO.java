/*
 * Groups a title with a list of TableDataVO rows; nothing in the class assigns either.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;
import java.util.List;

public class HomeTableDataVO implements Serializable {
    private List<TableDataVO> tableDataVO;
    private String title;

    public List<TableDataVO> getTableDataVO() {
        return tableDataVO;
    }

    public String getTitle() {
        return title;
    }
}
