package com.meldatra.tmyl.beauty;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.meldatra.tmyl.R;

/**
 * The beauty controls (layout_beauty_panel) of the beauty screen and the room's beauty dialog: a
 * slider for each level and a choice of filter, shown as the module keeps them and handed to it as
 * they change.
 */
public final class BeautyPanel {
    private BeautyPanel() {
    }

    public static void bind(View panel, BeautyModule beauty) {
        bindLevel(panel.findViewById(R.id.beauty_blur), beauty, BeautyModule.BLUR);
        bindLevel(panel.findViewById(R.id.beauty_color), beauty, BeautyModule.COLOR);
        bindLevel(panel.findViewById(R.id.beauty_red), beauty, BeautyModule.RED);
        RadioGroup filters = panel.findViewById(R.id.beauty_filters);
        // Each child of the group must be a RadioButton, and FILTERS needs at least as many
        // entries as the group has children, or this loop throws.
        for (int i = 0; i < filters.getChildCount(); i++) {
            RadioButton filter = (RadioButton) filters.getChildAt(i);
            filter.setText(BeautyModule.FILTERS[i]);
            filter.setChecked(BeautyModule.FILTERS[i].equals(beauty.getFilter()));
            // The button's text was just set from FILTERS, so it goes back to the module as the
            // filter name.
            filter.setOnClickListener(v -> beauty.setFilter(((RadioButton) v).getText().toString()));
        }
    }

    private static void bindLevel(SeekBar level, BeautyModule beauty, String setting) {
        level.setProgress(beauty.getLevel(setting));
        level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are passed on, so setting the progress in code never writes back
                // to the module.
                if (fromUser) {
                    beauty.setLevel(setting, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
