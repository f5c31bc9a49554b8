/*
 * Backs a tab screen with two paged lists, dedications and violations, both requested with the
 * same DedicationRequest type. Each list has its own loading, error and result callbacks, so the
 * view can tell them apart; the unprefixed showLoading and showError belong to the dedication
 * list.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.ViolationResponse;

/**
 * Contract for the disciple details tab screen.
 */
public interface DiscipleDetailsTabContract {
    interface DiscipleDetailsTabPresenter {
        void loadDedicationList(DedicationRequest request, boolean refresh);

        void loadViolationList(DedicationRequest request, boolean refresh);
    }

    interface DiscipleDetailsTabView extends BaseView {
        void showLoading();

        void showError(String msg);

        void showDedication(DedicationResponse dedicationResponse, boolean refresh);

        void showViolationLoading();

        void showViolationError(String msg);

        void showViolations(ViolationResponse violationResponse, boolean refresh);
    }
}
