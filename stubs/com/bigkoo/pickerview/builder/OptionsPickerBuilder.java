// Stand-in for Android-PickerView's options picker builder: collects the settings the picker dialog uses.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    // Read by OptionsPickerView when it builds its dialog.
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title;
    public int titleColor = 0xFF000000;
    public int cancelColor = 0xFF057DFF;
    public int contentTextSize = 18;
    public int layoutRes;
    public CustomListener customListener;
    public int option1;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        title = text;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        contentTextSize = sp;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    /** The stand-in's wheel (a NumberPicker) keeps its own item spacing. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** The stand-in's wheel (a NumberPicker) keeps its own number of visible items. */
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /** Fading of the wheel's outer items; the stand-in's wheels always fade. */
    public OptionsPickerBuilder isAlphaGradient(boolean gradient) {
        return this;
    }

    /** Label shown only on the centre item; the stand-in shows no labels. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
