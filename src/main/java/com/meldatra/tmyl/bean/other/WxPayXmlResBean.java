package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

public class WxPayXmlResBean implements Serializable {
    private String xml;

    public String getXml() {
        return xml;
    }
}
