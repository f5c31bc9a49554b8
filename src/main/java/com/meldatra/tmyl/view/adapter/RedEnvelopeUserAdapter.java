/*
 * Displays RedEnvelopeUser values in item_red_envelope_user rows. Each row shows only the value's
 * label, in tv_envelope.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RedEnvelopeUser;

import java.util.ArrayList;

public class RedEnvelopeUserAdapter extends BaseQuickAdapter<RedEnvelopeUser, BaseViewHolder> {

    public RedEnvelopeUserAdapter() {
        super(R.layout.item_red_envelope_user, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopeUser item) {
        bindEnvelopeUser(helper, item);
    }

    protected void bindEnvelopeUser(BaseViewHolder helper, RedEnvelopeUser item) {
        // Nothing else in the row is bound, so any other views keep their layout defaults.
        helper.setText(R.id.tv_envelope, item.getLabel());
    }
}
