package com.meldatra.tmyl.view6.adapter;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.NewMineMenuAdapter;

/**
 * Menu groups of the version-6 "mine" page, in its own row layout.
 */
public class V6MineMenuAdapter extends NewMineMenuAdapter {

    /**
     * Only the row layout differs from NewMineMenuAdapter; the listener is passed on.
     */
    public V6MineMenuAdapter(OnSubItemClickListener subItemClickListener) {
        super(R.layout.item_v6mine_menu, subItemClickListener);
    }
}
