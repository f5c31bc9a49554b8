package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Read-only mirror of a document whose xml root holds out_trade_no; the nested static XmlBean
 * needs no outer instance.
 */
public class WxPayXmlRequestBean implements Serializable {
    private XmlBean xml;

    public XmlBean getXml() {
        return xml;
    }

    public static class XmlBean implements Serializable {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
