package com.meldatra.tmyl.view8.adapter;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.NewMineMenuAdapter;

/**
 * Menu groups of the version-8 "mine" page, in its own row layout.
 */
public class V8MineMenuAdapter extends NewMineMenuAdapter {

    public V8MineMenuAdapter(OnSubItemClickListener subItemClickListener) {
        // Only the row layout differs from NewMineMenuAdapter; the listener is passed on.
        super(R.layout.item_v8mine_menu, subItemClickListener);
    }
}
