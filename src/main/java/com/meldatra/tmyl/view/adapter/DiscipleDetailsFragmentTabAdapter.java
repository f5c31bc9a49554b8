/*
 * Lists a disciple's contribution records when type is "1", converting each amount to yuan. For
 * any other type it writes only the violation labels.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.LanguageUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.DedicationVO;

public class DiscipleDetailsFragmentTabAdapter extends BaseQuickAdapter<DedicationVO, BaseViewHolder> {

    String type;
    public DiscipleDetailsFragmentTabAdapter(int layoutResId, String type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DedicationVO item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, DedicationVO item) {
             // The amount is divided by 100.0 before formatting, so 1234 becomes 12.34, which
             // passes through formatNumber into the yuan2 string.
             if (type.equals("1")){
                 helper.setText(R.id.type1, R.string.contribution_income);
                 helper.setText(R.id.type2, R.string.contribution_type);
                 helper.setText(R.id.type_value1, getContext().getResources().getString(R.string.yuan2,LanguageUtils.formatNumber(item.getAmount()/100.0)));
                 helper.setText(R.id.type_value2, item.getType());
                 helper.setText(R.id.typeTime, item.getDate());
             }else {
                 helper.setText(R.id.type1, R.string.violate_compasses_type);
                 helper.setText(R.id.type2, R.string.an_illegal_reason);
             }
    }

}
