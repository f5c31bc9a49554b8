/*
 * Read-only title and content text together with a list of StrategyButtonVO buttons.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class StrategyVO {
    private String title;

    private String content;

    private List<StrategyButtonVO> buttons;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<StrategyButtonVO> getButtons() {
        return buttons;
    }
}
