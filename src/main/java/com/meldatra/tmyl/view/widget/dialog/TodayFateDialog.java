/*
 * Plain Dialog that owns a TodayFateAdapter from construction; setData fills it with the
 * response's anchors and stores the listener. Tapping a row flips that anchor's selected flag and
 * redraws only that row. Say-hello dismisses, then collects the ids of the ticked anchors in list
 * order and passes them to the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.FateDayVO;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.view.adapter.TodayFateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's fate: a row per anchor of the day (avatar, name, a tick the user can change); saying hello hands the ids
 * of the ticked ones to the listener and closes the dialog.
 */
public class TodayFateDialog extends Dialog {

    private final TodayFateAdapter adapter = new TodayFateAdapter(R.layout.item_todayfate, new ArrayList<>());
    private TodayFateListener listener;

    public TodayFateDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_today_fate);
        RecyclerView anchors = findViewById(R.id.today_fate_anchors);
        anchors.setLayoutManager(new LinearLayoutManager(context));
        anchors.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            // The flag is kept on the FateDayVO itself, so it survives scrolling, and say-hello
            // reads it from there.
            adapter.getItem(position).setSelected(!adapter.getItem(position).isSelected());
            adapter.notifyItemChanged(position);
        });
        findViewById(R.id.today_fate_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.today_fate_say_hello).setOnClickListener(v -> {
            // Dismissing first does not affect the ids, because the adapter data is still in
            // place. If no anchor is ticked, the listener gets an empty list.
            dismiss();
            List<String> anchorIds = new ArrayList<>();
            for (FateDayVO anchor : adapter.getData()) {
                if (anchor.isSelected()) {
                    anchorIds.add(anchor.getId());
                }
            }
            if (listener != null) {
                listener.onSayHello(anchorIds);
            }
        });
    }

    public void setData(FateDayResponse response, TodayFateListener listener) {
        this.listener = listener;
        // A null response passes null to setList rather than skipping the call.
        adapter.setList(response == null ? null : response.getAnchorList());
    }

    public interface TodayFateListener {
        void onSayHello(List<String> anchorIds);
    }
}
