/*
 * Lists clans, one row each, showing the clan name and its image loaded as a circle. convert hands
 * every ClansVo to bindClan.
 */
package com.meldatra.tmyl.view4.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ClansVo;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class V4TribalListAdapter extends BaseQuickAdapter<ClansVo, BaseViewHolder> {
    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, ClansVo clansVo) {
        bindClan(baseViewHolder, clansVo);
    }

    /**
     * i is the item layout resource and list is the initial list of clans.
     */
    public V4TribalListAdapter(int i, List<ClansVo> list) {
        super(i, list);
    }

    protected void bindClan(BaseViewHolder baseViewHolder, ClansVo clansVo) {
        baseViewHolder.setText(R.id.tribalName, clansVo.getClanName());
        ImageLoader.loadCircleImage(clansVo.getClanImage(), (ImageView) baseViewHolder.getView(R.id.tribalIcon));
    }
}
