/*
 * Input filter that removes every UTF-16 surrogate char (so any supplementary character, including
 * most emoji) and every OTHER_SYMBOL char from the text being inserted.
 */
package io.rong.imkit.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji and other symbol characters from typed or pasted text.
 */
public class BInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            boolean drop = type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
            if (drop && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!drop && kept != null) {
                kept.append(c);
            }
        }
        // Null tells Android to keep the source unchanged; the builder is returned only when
        // something was dropped, and it carries no spans.
        return kept;
    }
}
