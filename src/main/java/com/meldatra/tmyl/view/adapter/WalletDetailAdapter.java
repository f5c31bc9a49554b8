/*
 * Pages of wallet record lists for one RecordDetailType. The constructor picks a title array by
 * type, and its length sets the page count. createFragment gives each page a
 * CommWalletDetailFragment whose "type" argument depends on the adapter's type and on whether the
 * page is the first.
 */
package com.meldatra.tmyl.view.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.view.fragment.mine.CommWalletDetailFragment;

public class WalletDetailAdapter extends FragmentCollectionAdapter {
    private String[] titles;
    /**
     * Read by createFragment, which switches on it to choose each page's record type.
     */
    private RecordDetailType type;

    public WalletDetailAdapter(FragmentActivity fragmentActivity, RecordDetailType recordDetailType) {
        super(fragmentActivity);
        switch (recordDetailType) {
            // INCOME_AMOUNT and COINS share the same title array; they differ only in the record
            // types createFragment assigns.
            case INCOME_AMOUNT:
            case COINS:
                this.titles = fragmentActivity.getResources().getStringArray(R.array.wallet_detail);
                break;
            case TALENT_COINS:
                this.titles = fragmentActivity.getResources().getStringArray(R.array.gold_detail);
                break;
            case DIAMONDDETAILS:
                this.titles = fragmentActivity.getResources().getStringArray(R.array.diamond_detail);
                break;
        }
        this.type = recordDetailType;
    }

    @Override
    public Fragment createFragment(int i) {
        Fragment commWalletDetailFragment = new CommWalletDetailFragment();
        Bundle bundle = new Bundle();
        switch (this.type) {
            case INCOME_AMOUNT:
                // For example, an INCOME_AMOUNT adapter gives position 0 INCOME_AMOUNT and every
                // later position WITHDRAW_RECORD.
                bundle.putSerializable("type", i == 0 ? RecordDetailType.INCOME_AMOUNT : RecordDetailType.WITHDRAW_RECORD);
                break;
            case COINS:
                bundle.putSerializable("type", i == 0 ? RecordDetailType.COINS : RecordDetailType.WITHDRAW_COINS_RECORD);
                break;
            case TALENT_COINS:
                bundle.putSerializable("type", i == 0 ? RecordDetailType.TALENT_COINS : RecordDetailType.TALENT_REWARD);
                break;
            case DIAMONDDETAILS:
                // Under DIAMONDDETAILS the first page lists purchases and the others list
                // spending.
                bundle.putSerializable("type", i == 0 ? RecordDetailType.COINS_BUY : RecordDetailType.COINS_EXPEND);
                break;
        }
        commWalletDetailFragment.setArguments(bundle);
        return commWalletDetailFragment;
    }

    @Override
    public int getItemCount() {
        return this.titles.length;
    }

    public String[] getTitles() {
        // Returns the array itself, so tab labels line up by index with the pages createFragment
        // builds.
        return this.titles;
    }
}
