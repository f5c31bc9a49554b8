// Stand-in for Agora's lyrics view (not served): a song's timed lyric lines.
package io.agora.lrcview.bean;

import java.util.ArrayList;
import java.util.List;

public class LrcData {

    public static class Line {
        public final long startTime;
        public final String text;

        public Line(long startTime, String text) {
            this.startTime = startTime;
            this.text = text;
        }
    }

    public final List<Line> lines = new ArrayList<>();

    /** The line sung at {@code timeMs}, or null before the first. */
    public Line lineAt(long timeMs) {
        Line current = null;
        for (Line line : lines) {
            if (line.startTime > timeMs) {
                break;
            }
            current = line;
        }
        return current;
    }
}
