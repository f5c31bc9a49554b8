/*
 * Carries two strings, a tip and a prompt, each read through a getter.
 */
package com.meldatra.tmyl.bean.response;

public class ChangePhraseResponse {
    private String tip;
    private String prompt;

    public String getTip() {
        return tip;
    }

    public String getPrompt() {
        return prompt;
    }
}
