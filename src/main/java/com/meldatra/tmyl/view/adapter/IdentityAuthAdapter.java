/*
 * Lists privilege descriptions given as HTML strings and numbers each row from its position.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

import java.util.List;

/**
 * 功能描述：认证特权列表
 */
public class IdentityAuthAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public IdentityAuthAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindAuthItem(helper,item);
    }

    protected void bindAuthItem(BaseViewHolder helper,String item){
        // The position is made 1-based and passed as the format argument of privilege_, so the
        // first row gets 1; the content string is parsed as HTML before display.
        helper.setText(R.id.item_identityauth_index,getContext().getString(R.string.privilege_,helper.getLayoutPosition()+1));
        helper.setText(R.id.item_identityauth_content, Html.fromHtml(item));
    }
}
