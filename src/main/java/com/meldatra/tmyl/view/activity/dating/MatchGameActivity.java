package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.contract.matchgame.MatchGameView;
import com.meldatra.tmyl.presenter.MatchGamePresenter;

/**
 * The match game: tips that change every few seconds and a button that starts a one-key match
 * (the "isMale" extra tells which side of the match the user plays; the server pairs by the
 * signed-in user, so it is only kept).
 */
public class MatchGameActivity extends BaseMvpActivity<MatchGamePresenter> implements MatchGameView {
    @BindView(R.id.matchgame_desc)
    TextView matchgameDesc;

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
        presenter.init(this);
    }

    @OnClick(R.id.matchgame_start)
    public void onClick(View view) {
        OneKeyMatch.startMatch(view);
    }

    @Override
    public void showDescription(String msg) {
        matchgameDesc.setText(msg);
    }

    @Override
    protected void realOnDestroy() {
        presenter.stopRotation();
    }
}
