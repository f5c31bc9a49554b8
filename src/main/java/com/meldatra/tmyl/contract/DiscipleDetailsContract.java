/*
 * Pairs a presenter that loads one team member's details by uid with a view that shows loading, an
 * error message, or the loaded TeamMemberDetails.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TeamMemberDetails;

/**
 * Contract for the disciple details screen.
 */
public interface DiscipleDetailsContract {
    interface DiscipleDetailsPresenter {
        void loadTeamMemberDetails(String uid);
    }

    interface DiscipleDetailsView extends BaseView {
        void showLoading();

        void showError(String msg);

        void showDetails(TeamMemberDetails teamMemberDetails);
    }
}
