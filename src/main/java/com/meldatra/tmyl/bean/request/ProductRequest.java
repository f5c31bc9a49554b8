/*
 * Requests products of one ProductType and ProductVersion; platform starts as ANDROID and nothing
 * in this class changes it.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Platform;
import com.meldatra.tmyl.bean.emums.ProductType;
import com.meldatra.tmyl.bean.vo.ProductVersion;

public class ProductRequest {

    private Platform platform = Platform.ANDROID;

    private ProductType productType;

    private ProductVersion version;


    public ProductRequest(ProductType productType, ProductVersion version) {
        this.productType = productType;
        this.version = version;
    }
}
