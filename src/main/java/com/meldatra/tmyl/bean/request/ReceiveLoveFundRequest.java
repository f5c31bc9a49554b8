/*
 * Carries one int task id fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

public class ReceiveLoveFundRequest {

    private int loveFundTaskId;

    public ReceiveLoveFundRequest(int loveFundTaskId) {
        this.loveFundTaskId = loveFundTaskId;
    }
}
