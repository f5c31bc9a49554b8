/*
 * Three values for a QA message's step, each holding a text label.
 */
package com.meldatra.tmyl.message.content;

public enum QaStep {
    WAIT_CHOOSE("等待选择"), WAIT_REPLY("等待回复"), FINISH("完成QA");

    QaStep(String value) {
        this.value = value;
    }

    String value;
}
