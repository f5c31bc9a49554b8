/*
 * Lists a disciple's violation records as two labelled values plus a time.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ViolationVO;

public class DiscipleDetailsFragmentTab2Adapter extends BaseQuickAdapter<ViolationVO, BaseViewHolder> {

   /**
    * Compared against "1" on every bind, so it must be non-null.
    */
   String type;
    public DiscipleDetailsFragmentTab2Adapter(int layoutResId,String type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationVO item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ViolationVO item) {
         // Labels and values are written only when type is not "1"; with "1", the row keeps
         // whatever its inflated or recycled views already show.
         if (!type.equals("1")){
             helper.setText(R.id.type1, R.string.violate_compasses_type);
             helper.setText(R.id.type2, R.string.an_illegal_reason);
             helper.setText(R.id.type_value1, item.getType());
             helper.setText(R.id.type_value2, item.getReason());
             helper.setText(R.id.typeTime, item.getTime());
         }
    }


}
