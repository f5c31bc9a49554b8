/*
 * Builds one styled line in a SpannableStringBuilder. Each badge adds an optional image scaled to
 * the text height, an optional coloured word and a trailing space. Every text piece is then
 * appended in its own colour with no separator, and the result becomes the view's text.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.bean.other.TagViewModel;

import java.util.List;

/**
 * A chat line made of badges (an icon and/or a coloured word each) followed by coloured pieces of
 * text, such as the sender's name and the message.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<TagTextModel> texts, List<TagViewModel> badges) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Either list may be null; a null list is skipped.
        if (badges != null) {
            for (TagViewModel badge : badges) {
                if (badge.getDrawableResId() != 0) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), badge.getDrawableResId());
                    if (drawable != null) {
                        int size = (int) getTextSize();
                        // Height is the text size in pixels and width keeps the drawable's aspect:
                        // a 60x30 icon at text size 20 becomes 40x20; with no intrinsic height it
                        // is drawn square.
                        drawable.setBounds(0, 0, drawable.getIntrinsicHeight() > 0
                                ? drawable.getIntrinsicWidth() * size / drawable.getIntrinsicHeight() : size, size);
                        int start = builder.length();
                        // A single space carries the ImageSpan, which draws the drawable in its
                        // place.
                        builder.append(" ");
                        builder.setSpan(new ImageSpan(drawable), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                append(builder, badge.getTagText(), badge.getTagTextColor());
                builder.append(" ");
            }
        }
        if (texts != null) {
            for (TagTextModel text : texts) {
                append(builder, text.getTagText(), text.getTagTextColor());
            }
        }
        setText(builder);
    }

    /**
     * Puts a foreground colour span over just the appended text; empty text adds nothing, colour
     * or not.
     */
    private static void append(SpannableStringBuilder builder, String text, String color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException on a string it can't read; the text
            // then keeps the default colour.
            try {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
