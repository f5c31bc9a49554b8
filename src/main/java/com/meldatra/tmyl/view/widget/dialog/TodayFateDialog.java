package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.FateDayVO;
import com.meldatra.tmyl.bean.response.FateDayResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's fate: lists the anchors of the day; saying hello hands their ids to the listener and
 * closes the dialog.
 */
public class TodayFateDialog extends Dialog {

    private final TextView anchorsText;
    private final List<String> anchorIds = new ArrayList<>();
    private TodayFateListener listener;

    public TodayFateDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_today_fate);
        anchorsText = findViewById(R.id.today_fate_anchors);
        findViewById(R.id.today_fate_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.today_fate_say_hello).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSayHello(anchorIds);
            }
        });
    }

    public void setData(FateDayResponse response, TodayFateListener listener) {
        this.listener = listener;
        anchorIds.clear();
        List<String> names = new ArrayList<>();
        if (response != null && response.getAnchorList() != null) {
            for (FateDayVO anchor : response.getAnchorList()) {
                anchorIds.add(anchor.getId());
                names.add(anchor.getNickName());
            }
        }
        anchorsText.setText(TextUtils.join("\n", names));
    }

    public interface TodayFateListener {
        void onSayHello(List<String> anchorIds);
    }
}
