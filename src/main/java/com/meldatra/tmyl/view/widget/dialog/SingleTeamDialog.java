/*
 * Bottom sheet that, once its view exists, creates a SingleTeamPresenter, attaches itself as that
 * presenter's view and asks it to load the team for the owner id given to setData. The presenter
 * answers through showSingleTeam, which writes the total and a list of names, or through
 * showSingleTeamError, which shows a toast. onDestroyView detaches the presenter, and onDismiss
 * tells the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.RmUserInfo;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.SingleTeamContract;
import com.meldatra.tmyl.presenter.SingleTeamPresenter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * The single team of the room owner: loads and lists its members. When it closes, the listener is
 * told, so the caller can refresh its own team state.
 */
public class SingleTeamDialog extends BaseDialog implements SingleTeamContract.View2 {

    /**
     * Read in onViewCreated for the load, so setData must be called before the dialog is shown.
     */
    private String ownerId;
    private SingleTeamListener listener;
    private SingleTeamPresenter presenter;
    private TextView countText;
    private TextView membersText;

    public void setData(String roomId, String ownerId, SingleTeamListener listener) {
        this.ownerId = ownerId;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_single_team;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countText = view.findViewById(R.id.single_team_count);
        membersText = view.findViewById(R.id.single_team_members);
        view.findViewById(R.id.single_team_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // A new presenter is made for each created view, so a recreated view loads the team again.
        presenter = new SingleTeamPresenter();
        presenter.attachView(this);
        presenter.loadSingleTeam(ownerId);
    }

    @Override
    public void showSingleTeam(SingleTeamResponse response) {
        // countText is null only when the views were never looked up; a null response leaves the
        // old text as it is.
        if (response == null || countText == null) {
            return;
        }
        countText.setText(String.valueOf(response.getTotal()));
        // Each nickname is followed by a newline and trim removes the last one, so two members A
        // and B give "A\nB". A null list leaves the names empty while the total is still shown.
        StringBuilder names = new StringBuilder();
        if (response.getList() != null) {
            for (RmUserInfo user : response.getList()) {
                names.append(user.getNickname()).append('\n');
            }
        }
        membersText.setText(names.toString().trim());
    }

    @Override
    public void showSingleTeamError(String msg) {
        UiHelper.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        // presenter is null only if onViewCreated never ran; it is detached before the view goes
        // away.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs however the dialog closes, the close button included, so the caller hears onClose
        // on every dismissal.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onClose();
        }
    }

    public interface SingleTeamListener {
        void onClose();
    }
}
