// Stand-in for Agora's lyrics view (not served): shows the lyric line of the current playing time.
package io.agora.lrcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import io.agora.lrcview.bean.LrcData;

public class LrcView extends TextView {
    private LrcData data;
    private long totalDuration;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setLrcData(LrcData data) {
        this.data = data;
        updateTime(0);
    }

    public void setTotalDuration(long durationMs) {
        totalDuration = durationMs;
    }

    public void updateTime(long timeMs) {
        LrcData.Line line = data == null ? null : data.lineAt(timeMs);
        setText(line == null ? "" : line.text);
    }

    public void reset() {
        data = null;
        totalDuration = 0;
        setText("");
    }
}
