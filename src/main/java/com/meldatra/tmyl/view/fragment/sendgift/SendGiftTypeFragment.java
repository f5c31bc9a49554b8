/*
 * Shows a gift list as swipeable pages with an indicator, or shows an empty-state text when there
 * are no gifts. The list arrives as a serialized argument and is cut into pages of eight. Each
 * page becomes a SendGiftListPageFragment, and FragmentCollectionAdapter hands these to the
 * ViewPager2.
 */
package com.meldatra.tmyl.view.fragment.sendgift;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.widget.others.CustomIndicator;

import java.util.ArrayList;
import java.util.List;

public class SendGiftTypeFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_gift_type;
    }

    private ArrayList<GiftVO> giftList;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    @BindView(R.id.indicator)
    CustomIndicator indicator;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_empty_data)
    TextView tvEmptyData;

    public static SendGiftTypeFragment newInstance(ArrayList<GiftVO> giftList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", giftList);
        SendGiftTypeFragment fragment = new SendGiftTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments set by newInstance; a null or empty list shows the empty-state
        // text and never builds the pager.
        giftList = (ArrayList<GiftVO>) getArguments().getSerializable("data");
        if (giftList == null || giftList.isEmpty()) {
            tvEmptyData.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        } else {
            tvEmptyData.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            initViewPager();
        }
    }

    private void initViewPager() {
        // Eight per page fills two rows of the four-column grid that each page fragment uses.
        List<List<GiftVO>> partitions = partition(giftList, 8);
        if (partitions.isEmpty()) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        for (List<GiftVO> categoryList : partitions) {
            // Copying into a new ArrayList turns the subList view into a standalone serializable
            // list for the page's Bundle.
            SendGiftListPageFragment fragment = SendGiftListPageFragment.newInstance(new ArrayList<>(categoryList));
            fragments.add(fragment);
        }
        FragmentCollectionAdapter viewPagerAdapter = new FragmentCollectionAdapter(getActivity(), fragments);
        vpContent.setAdapter(viewPagerAdapter);
        // A limit equal to the page count keeps every page fragment created, not only those near
        // the current page.
        vpContent.setOffscreenPageLimit(viewPagerAdapter.getItemCount());
        vpContent.setUserInputEnabled(true);
        indicator.bindViewPager(vpContent, viewPagerAdapter);
    }

    // Splits the list into consecutive pages of at most the given size.
    private List<List<GiftVO>> partition(List<GiftVO> data, int size) {
        List<List<GiftVO>> result = new ArrayList<>();
        // Null or empty input gives an empty result, which makes initViewPager return without
        // setting an adapter.
        if(data == null || data.size() == 0 ) return result;
        int start = 0;
        int end;
        // Example: 19 items with size 8 give start values 0, 8 and 16, so the slices are [0,8),
        // [8,16) and [16,19); Math.min clips the last end to the list size. Each slice is a view
        // backed by data.
        while (start < data.size()) {
            end = start + size;
            result.add(data.subList(start, Math.min(end, data.size())));
            start += size;
        }
        return result;
    }
}
