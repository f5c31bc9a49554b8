/*
 * Rotates through descriptions taken from a comma-separated string resource, showing one every
 * 5000 ms through a Handler. init fills the list and shows the first entry. showCurrentDescription
 * shows the entry at index and schedules runnable, which advances index with wrap-around and then
 * calls showCurrentDescription again. The cycle repeats until stopRotation removes the pending
 * callback.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.os.Handler;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.contract.matchgame.MatchGameContract;
import com.meldatra.tmyl.contract.matchgame.MatchGameView;
import com.meldatra.tmyl.data.MatchGameModel;

import java.util.ArrayList;
import java.util.List;

public class MatchGamePresenter extends BasePresenter<MatchGameView, MatchGameModel> implements MatchGameContract {
    /**
     * Never cleared, so each call to init appends the resource's entries again.
     */
    private List<String> descriptions = new ArrayList<>();
    private int index = 0;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the presenter.
     */
    private Handler handler = new Handler();

    Runnable runnable = () -> showNextDescription();


    @Override
    protected BaseModel createModel() {
        return new MatchGameModel();
    }

    public void init(final Context context) {
        String temp = context.getResources().getString(R.string.matchgamee_desc);
        String[] desc = temp.split(",");
        for (int i = 0; i < desc.length; i++) {
            descriptions.add(desc[i]);
        }
        showCurrentDescription();
    }

    private void showNextDescription() {
        // Example with three entries: index goes 0, 1, 2; the next step makes it 3, which equals
        // size, so it resets to 0.
        index++;
        if (index == descriptions.size()) {
            index = 0;
        }
        if (getView() != null) {
            getView().showDescription(descriptions.get(index));
        }
        // The entry was just shown above, and this call shows it again and reschedules; that
        // second view call has no null check.
        showCurrentDescription();
    }

    public void showCurrentDescription() {
        getView().showDescription(descriptions.get(index));
        // Removing first keeps at most one pending runnable, so repeated calls restart the
        // 5-second wait instead of stacking timers.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    public void stopRotation() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
