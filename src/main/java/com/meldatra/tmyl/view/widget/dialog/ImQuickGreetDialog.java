/*
 * Shows a bottom-anchored list of quick greeting phrases and reports the one the user taps. When
 * the view is created, initView reads a pipe-separated string from HiWordsConfig, splits and
 * shuffles it, and hands the phrases to a HiWordAdapter in the RecyclerView. A tap passes the
 * phrase to the registered GreetChooseListener and closes the dialog. The size, gravity and window
 * overrides give a full-width, 280dp-high window with a transparent background and no dimming.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.OnItemSingleClick;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.HiWordsConfig;
import com.meldatra.tmyl.view.adapter.HiWordAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImQuickGreetDialog extends BaseDialog {

    @BindView(R.id.popup_quick_greet_list)
    RecyclerView popupQuickGreetList;

    /**
     * Set through setListener; it may stay null, and each tap checks it before calling it.
     */
    GreetChooseListener listener;


    public interface GreetChooseListener{
        /**
         * 选择了快速招呼
         * @param hiContent
         */
        void onChoose(String hiContent);
    }

    @Override
    protected int getDialogWidth() {
        // -1 is the value of WindowManager.LayoutParams.MATCH_PARENT, so the window spans the full
        // screen width.
        return -1;
    }

    @Override
    protected int getDialogHeight() {
        // The fixed 280dp height is converted to pixels for the current screen by DensityUtil.
        return DensityUtil.dp2px(getActivity(),280);
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    protected void applyWindowAttributes(boolean isFullScreen) {
        Window window = getDialog().getWindow();
        // A transparent ColorDrawable (ARGB 0) replaces the default window background, so only the
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = getDialogGravity();
        lp.width = getDialogWidth();
        lp.height = getDialogHeight();
        // A dim amount of zero leaves the screen behind the sheet at full brightness.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_quick_greet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the Dialog is built, for STYLE_NO_FRAME and the
        // BottomInDialog theme to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is filled each time the view is created, so the phrases are reshuffled whenever
        // the view is rebuilt.
        initView();
    }

    public void setListener(GreetChooseListener listener) {
        this.listener = listener;
    }

    private void initView() {
        String hiWordsStr = HiWordsConfig.getHiWords();
        if (!TextUtils.isEmpty(hiWordsStr)) {
            // The pipe is escaped because split takes a regex, where a bare | matches the empty
            // string. For example, "Hi|Hello there" gives ["Hi", "Hello there"]. Trailing empty
            // pieces are dropped, but an empty piece between two pipes is kept.
            String[] arr = hiWordsStr.split("\\|");
            List<String> words = Arrays.asList(arr);
            // Arrays.asList is fixed-size but writable, so shuffle reorders the backing array in
            // place and each opening shows the phrases in a new order.
            Collections.shuffle(words);
            HiWordAdapter hiWordAdapter = new HiWordAdapter(R.layout.item_hiwords, words);

            hiWordAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                // 选中打招呼消息的
                @OnItemSingleClick
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        // getItem reads by adapter position, which matches the shuffled order the
                        // user sees.
                        listener.onChoose(hiWordAdapter.getItem(position));
                    }
                    // The dialog is dismissed whether or not a listener is set.
                    dismiss();
                }
            });
            popupQuickGreetList.setLayoutManager(new LinearLayoutManager(getContext()));
            popupQuickGreetList.setAdapter(hiWordAdapter);
        } else {
            // With no configured phrases, the list stays empty and only a toast is shown; the
            // dialog is not closed here.
            UiHelper.getToastHelper().showResToast(getContext(), R.string.hint_hiword_error);
        }


    }



}
