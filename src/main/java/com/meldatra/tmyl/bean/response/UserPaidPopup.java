/*
 * Serializable data with a VIP description, a picture string, a flag for showing the buy-more-coin
 * option, and a list of CoinProductVO products.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.CoinProductVO;

import java.io.Serializable;
import java.util.List;

public class UserPaidPopup  implements Serializable {
    private String vipDesc;
    private String pic;
    private boolean showBuyMoreCoin;
    private List<CoinProductVO> products;

    public String getVipDesc() {
        return vipDesc;
    }

    public List<CoinProductVO> getProducts() {
        return products;
    }

    public boolean isShowBuyMoreCoin() {
        return showBuyMoreCoin;
    }

    public String getPic() {
        return pic;
    }
}
