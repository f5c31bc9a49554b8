/*
 * A CoinProductVO extended with two title strings and a list of GiftBag entries.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.CoinProductVO;

import java.util.ArrayList;

public class SuperChargeDto extends CoinProductVO {
    private ArrayList<GiftBag> giftBags;
    private String subTitle;
    private String mainTitle;
    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ArrayList<GiftBag> getGiftBags() {
        return giftBags;
    }

    /**
     * Always returns a new list: empty when giftBags is null or empty, otherwise one fork() result
     * for each bag, in the same order.
     */
    public ArrayList<GiftBag> forkGiftBags(){
        ArrayList<GiftBag> mList=new ArrayList<>();
        if(giftBags!=null&&!giftBags.isEmpty()){
            for(GiftBag giftBag:giftBags){
                mList.add(giftBag.fork());
            }
        }

        return mList;
    }
}
