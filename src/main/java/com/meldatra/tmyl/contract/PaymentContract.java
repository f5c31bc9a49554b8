package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Contract for paying for a VIP membership; the view side is contract.pay.PaymentView.
 */
public interface PaymentContract {
    /**
     * Adds nothing to BaseModel; it only gives the payment model its own type.
     */
    interface Model extends BaseModel {
    }
}
