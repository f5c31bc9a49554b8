// Stand-in for Agora's lyrics view (not served): reads an LRC file ("[mm:ss.xx]text" lines) into timed lines.
package io.agora.lrcview;

import io.agora.lrcview.bean.LrcData;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcLoadUtils {
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    public static LrcData parse(File file) {
        LrcData data = new LrcData();
        if (file == null || !file.isFile()) {
            return data;
        }
        try {
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                Matcher m = TIME.matcher(raw);
                int textStart = 0;
                java.util.List<Long> times = new java.util.ArrayList<>();
                while (m.find() && m.start() == textStart) {
                    long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                    if (m.group(3) != null) {
                        String frac = (m.group(3) + "00").substring(0, 3);
                        ms += Long.parseLong(frac);
                    }
                    times.add(ms);
                    textStart = m.end();
                }
                String text = raw.substring(textStart).trim();
                for (long t : times) {
                    data.lines.add(new LrcData.Line(t, text));
                }
            }
        } catch (IOException | NumberFormatException e) {
            return data;
        }
        data.lines.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        return data;
    }
}
