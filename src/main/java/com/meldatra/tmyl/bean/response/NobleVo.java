package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.bean.vo.ProductVO;

import java.io.Serializable;
import java.util.List;

/**
 * One noble tier on sale: its type, icon, privileges and the products (terms) that buy it.
 */
public class NobleVo implements Serializable {
    private NobleTypeEnum nobleType;
    private String icon;
    private List<PrivilegeVo> privilegeList;
    private List<ProductVO> productList;

    public NobleTypeEnum getNobleType() {
        return nobleType;
    }

    public String getIcon() {
        return icon;
    }

    public List<PrivilegeVo> getPrivilegeList() {
        return privilegeList;
    }

    /**
     * Like getPrivilegeList, returns the stored list itself, so edits made through either change
     * this tier.
     */
    public List<ProductVO> getProductList() {
        return productList;
    }
}
