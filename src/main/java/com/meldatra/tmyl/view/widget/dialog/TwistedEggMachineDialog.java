/*
 * Shows one egg type at a time, starting with the pink egg. onViewCreated sets up the tip,
 * prize-pool and count lists, attaches the dialog to LuckyDrawPresenter and loads the current
 * type; the presenter answers through the LuckyDrawView callbacks. Switching eggs reloads for that
 * type. A draw asks the presenter to draw with the marked count for roomId, and a successful draw
 * writes a summary of the gifts and reloads the machine. The picked count index survives reloads,
 * because each reload replaces the list of buttons.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.LuckyDrawFrequency;
import com.meldatra.tmyl.bean.emums.LuckyDrawType;
import com.meldatra.tmyl.bean.vo.ButtonVO;
import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.RandomLuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.luckydraw.LuckyDrawView;
import com.meldatra.tmyl.presenter.LuckyDrawPresenter;
import com.meldatra.tmyl.view.adapter.LuckyDrawTipAdapter;
import com.meldatra.tmyl.view.adapter.LuckyturntableCountAdapter;
import com.meldatra.tmyl.view.adapter.SmashingTheEggAwardAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Twisted-egg machine of the room, opened from a random-entry gift: the pink and the golden egg,
 * each with its prize pool, the number of draws to make at once, the latest wins of others and
 * the rules. A draw costs coins; what it gives goes to the backpack and is listed here.
 */
public class TwistedEggMachineDialog extends BaseDialog implements LuckyDrawView {
    /**
     * These fields carry ButterKnife annotations that fill them from the layout by id.
     */
    @BindView(R.id.twisted_egg_machine_pink)
    TextView twistedEggMachinePink;
    @BindView(R.id.twisted_egg_machine_golden)
    TextView twistedEggMachineGolden;
    @BindView(R.id.twisted_egg_machine_tips)
    RecyclerView twistedEggMachineTips;
    @BindView(R.id.twisted_egg_machine_pool)
    RecyclerView twistedEggMachinePool;
    @BindView(R.id.twisted_egg_machine_counts)
    RecyclerView twistedEggMachineCounts;
    @BindView(R.id.twisted_egg_machine_content)
    TextView twistedEggMachineContent;
    @BindView(R.id.twisted_egg_machine_result)
    TextView twistedEggMachineResult;

    /**
     * Set by setData and sent with every draw, so it should be set before the first draw.
     */
    private String roomId;
    /**
     * The egg whose machine is shown; every load and every draw uses it.
     */
    private LuckyDrawType type = LuckyDrawType.PINK_EGG;
    /** The count button picked, kept when the machine is loaded again; -1 until one is picked. */
    private int pickedCount = -1;
    /**
     * Made once per dialog instance and attached to the view in onViewCreated.
     */
    private final LuckyDrawPresenter presenter = new LuckyDrawPresenter();
    private final SmashingTheEggAwardAdapter poolAdapter = new SmashingTheEggAwardAdapter(R.layout.item_smashing_the_egg_award);
    private final LuckyturntableCountAdapter countAdapter = new LuckyturntableCountAdapter(R.layout.item_luckyturntablecount, new ArrayList<>());
    /**
     * Built in onViewCreated because it needs a Context.
     */
    private LuckyDrawTipAdapter tipAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_twisted_egg_machine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        twistedEggMachinePink.setText(LuckyDrawType.PINK_EGG.getValue());
        twistedEggMachineGolden.setText(LuckyDrawType.GOLDEN_EGG.getValue());
        tipAdapter = new LuckyDrawTipAdapter(getContext());
        twistedEggMachineTips.setLayoutManager(new LinearLayoutManager(getContext()));
        twistedEggMachineTips.setAdapter(tipAdapter);
        // The prize pool shows three gifts per row.
        twistedEggMachinePool.setLayoutManager(new GridLayoutManager(getContext(), 3));
        twistedEggMachinePool.setAdapter(poolAdapter);
        twistedEggMachineCounts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        twistedEggMachineCounts.setAdapter(countAdapter);
        // Picking a count marks a single button, and the draw button reads that mark.
        countAdapter.setOnItemClickListener((adapter, item, position) -> pickCount(position));
        presenter.attachView(this);
        presenter.loadTurntable(type);
    }

    /**
     * Marks only the button at position, clears all the others and redraws the whole list;
     * position 1 among three buttons leaves the flags false, true, false.
     */
    private void pickCount(int position) {
        pickedCount = position;
        for (int i = 0; i < countAdapter.getData().size(); i++) {
            countAdapter.getData().get(i).setSelected(i == position);
        }
        countAdapter.notifyDataSetChanged();
    }

    public void setData(String roomId) {
        this.roomId = roomId;
    }

    @OnClick({R.id.twisted_egg_machine_pink, R.id.twisted_egg_machine_golden, R.id.twisted_egg_machine_draw, R.id.twisted_egg_machine_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.twisted_egg_machine_pink:
            case R.id.twisted_egg_machine_golden:
                // Both egg tabs share this branch: the tab's id picks the type, the old result
                // text is cleared, and the machine reloads. pickedCount is kept, so the same count
                // is marked again if the new list of buttons is long enough.
                type = view.getId() == R.id.twisted_egg_machine_pink ? LuckyDrawType.PINK_EGG : LuckyDrawType.GOLDEN_EGG;
                twistedEggMachineResult.setText("");
                presenter.loadTurntable(type);
                break;
            case R.id.twisted_egg_machine_draw:
                // The count buttons are in LuckyDrawFrequency's order: once, ten, a hundred.
                for (int i = 0; i < countAdapter.getData().size(); i++) {
                    if (countAdapter.getData().get(i).isSelected()) {
                        // Makes one draw for each marked button; after pickCount only one is
                        // marked, and when none is marked nothing is drawn.
                        presenter.draw(type, LuckyDrawFrequency.values()[i], roomId);
                    }
                }
                break;
            case R.id.twisted_egg_machine_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onLoadTurntableStart() {
        // The tab highlight follows type as soon as a load starts, before any data arrives.
        twistedEggMachinePink.setSelected(type == LuckyDrawType.PINK_EGG);
        twistedEggMachineGolden.setSelected(type == LuckyDrawType.GOLDEN_EGG);
    }

    @Override
    public void onLoadTurntableFail(String msg) {
        UiHelper.getToast().showToast(getContext(), msg);
    }

    @Override
    public void onLoadTurntableSuccess(TurntableVO turntableVO) {
        // setList brings in new button objects without a selected mark, so the remembered index is
        // applied again. With pickedCount 2 and three buttons, the third is marked; with two
        // buttons none is marked, but pickedCount stays 2 for a later, longer list.
        poolAdapter.setList(turntableVO.getLuckyDrawGiftVOS());
        countAdapter.setList(turntableVO.getButtons());
        if (pickedCount >= 0 && pickedCount < countAdapter.getData().size()) {
            pickCount(pickedCount);
        }
        tipAdapter.setLuckyDrawTipVOS(turntableVO.getLuckyDrawTipVOS());
        twistedEggMachineContent.setText(turntableVO.getRules());
    }

    /** The gifts drawn, counted by name, e.g. "Rose x7, Heart x3"; the ticker then shows the new wins. */
    @Override
    public void onDrawSuccess(RandomLuckyDrawGiftVO drawn) {
        // LinkedHashMap keeps the labels in the order they were first drawn, and merge adds 1 for
        // each gift; drawing Star, Moon, Star gives Star x2, Moon x1.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (LuckyDrawGiftVO gift : drawn.getLuckyDrawGiftVOS()) {
            counts.merge(gift.getLabel(), 1, Integer::sum);
        }
        StringBuilder text = new StringBuilder();
        // The separator is added only once text is non-empty, so the summary has no leading comma.
        counts.forEach((label, count) -> text.append(text.length() == 0 ? "" : ", ").append(label).append(" x").append(count));
        twistedEggMachineResult.setText(getString(R.string.lucky_draw_won, text));
        // Reloading refreshes the tips and the pool after a draw; the result text stays, because
        // only the egg tabs clear it.
        presenter.loadTurntable(type);
    }

    @Override
    public void onDrawFail(String msg) {
        UiHelper.getToast().showToast(getContext(), msg);
    }
}
