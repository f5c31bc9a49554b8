/*
 * Drives the one-key match screen from shared state held in OneKeyMatch. The presenter feeds
 * rotating tips through showDescription and is stopped in realOnDestroy. The buttons call
 * OneKeyMatch to start or cancel a match. The screen redraws from OneKeyMatch.matching whenever a
 * status refresh event arrives on the bus, and countdown events write the remaining time into the
 * countdown text.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.OneKeyMatchCountDownEvent;
import com.meldatra.tmyl.bean.rxbus.OneKeyStatusRefreshEvent;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.contract.matchgame.MatchGameView;
import com.meldatra.tmyl.presenter.MatchGamePresenter;

/**
 * The match game: tips that change every few seconds and a button that starts a one-key match
 * (the "isMale" extra tells which side of the match the user plays; the server pairs by the
 * signed-in user, so it is only kept). While matching, the seconds left count down and the match
 * can be stopped.
 */
public class MatchGameActivity extends BaseMvpActivity<MatchGamePresenter> implements MatchGameView {
    @BindView(R.id.matchgame_desc)
    TextView matchgameDesc;
    @BindView(R.id.matchgame_start)
    TextView matchgameStart;
    @BindView(R.id.matchgame_countdown)
    TextView matchgameCountdown;
    @BindView(R.id.matchgame_cancel)
    TextView matchgameCancel;

    public static void start(Context context, boolean isMale) {
        Intent intent = new Intent(context, MatchGameActivity.class);
        intent.putExtra("isMale", isMale);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_game;
    }

    @Override
    public MatchGamePresenter createPresenter() {
        return new MatchGamePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_match_game);
        // The presenter is started before the first showMatchState, and this view is the one that
        // receives its tips.
        presenter.init(this);
        // The state is drawn once at start, because a match may already be running when the screen
        // opens.
        showMatchState();
    }

    @Override
    protected void registerEvents() {
        // Redraws on every status event, so the buttons follow a match that starts or ends outside
        // this screen too.
        EventBus.subscribe(this, OneKeyStatusRefreshEvent.class, event -> showMatchState());
        EventBus.subscribe(this, OneKeyMatchCountDownEvent.class,
                event -> matchgameCountdown.setText(getString(R.string.match_countdown, event.getTime())));
    }

    private void showMatchState() {
        // While matching, countdown and cancel show and start hides; otherwise only start shows.
        matchgameStart.setVisibility(OneKeyMatch.matching ? View.GONE : View.VISIBLE);
        matchgameCountdown.setVisibility(OneKeyMatch.matching ? View.VISIBLE : View.GONE);
        matchgameCancel.setVisibility(OneKeyMatch.matching ? View.VISIBLE : View.GONE);
        // Clears the previous countdown, so no stale number shows until the next countdown event
        // arrives.
        matchgameCountdown.setText("");
    }

    @OnClick({R.id.matchgame_start, R.id.matchgame_cancel})
    public void onClick(View view) {
        // Start and cancel share this handler; any view other than cancel is taken as start.
        if (view.getId() == R.id.matchgame_cancel) {
            OneKeyMatch.cancelMatch();
        } else {
            OneKeyMatch.startMatch(view);
        }
    }

    @Override
    public void showDescription(String msg) {
        matchgameDesc.setText(msg);
    }

    @Override
    protected void realOnDestroy() {
        // Stops the presenter's tip rotation when the screen is destroyed, so showDescription is
        // not driven afterwards.
        presenter.stopRotation();
    }
}
