/*
 * Shows room members as rounded avatars in a layout chosen by the caller, and lets callers remove
 * a member by id.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

public class RoomPeopleListAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {

    public RoomPeopleListAdapter(int memberLayout) {
        super(memberLayout, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVO item) {
        bindPeople(helper, item);
    }


    protected void bindPeople(BaseViewHolder helper, MemberVO item) {
        // 6dp is converted to pixels for the screen density, so the corner radius looks the same
        // across screens.
        ImageLoader.loadRoundImage(item.getAvatar(), DensityUtil.dpToPx(getContext(), 6.0F), helper.getView(R.id.iv_header));
    }

    /**
     * Removes only the first member whose id matches, compared with TextUtils.equals so a null id
     * matches a null id. The break stops the for-each loop right after remove changes the list.
     */
    public void removeMemberById(String id) {
        for (MemberVO memberVO : getData()) {
            if (TextUtils.equals(id,memberVO.getId())){
                remove(memberVO);
                break;
            }
        }
    }
}
