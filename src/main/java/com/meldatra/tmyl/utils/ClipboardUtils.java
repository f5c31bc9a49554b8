/*
 * Copies plain text to the system clipboard through one method and its two aliases, and makes the
 * first two 《…》 titles in a privacy notice clickable. Titles are found in order, the first opening
 * the user-agreement page and the second the privacy-policy page through PrivacyActivity.
 */
package com.meldatra.tmyl.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;

/**
 * Copying text to the clipboard, and the links of the privacy notice's text.
 */
public class ClipboardUtils {

    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The clip is labelled "text"; with no clipboard service nothing is copied.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void copyText(Context context, String text) {
        copy(context, text);
    }

    public static void copyToClipboard(Context context, String text) {
        copy(context, text);
    }

    /**
     * Turns the 《…》 titles of the notice into links: the first opens the user agreement, the
     * second the privacy policy.
     */
    public static void setPrivacyContent(Context context, TextView textView) {
        CharSequence text = textView.getText();
        SpannableString span = new SpannableString(text);
        String s = text.toString();
        int from = 0;
        // The array order pairs the first title with Register and the second with Privacy.
        for (Privacy privacy : new Privacy[]{Privacy.Register, Privacy.Privacy}) {
            // Searches from just after the previous title, so the second link never reuses the
            // first title.
            int start = s.indexOf('《', from);
            int end = start < 0 ? -1 : s.indexOf('》', start);
            // Stops at the first title without both brackets; links already set are kept.
            if (end < 0) {
                break;
            }
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PrivacyActivity.start(context, privacy);
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end + 1;
        }
        textView.setText(span);
        // Without LinkMovementMethod the text view would not pass taps to the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
