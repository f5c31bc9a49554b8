package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Read-only mirror of a WeChat Pay XML reply. Under the xml root it holds result_code, prepay_id
 * and return_msg as strings, with the snake_case names kept as the fields. The nested XmlBean is
 * static, so it can be built without an outer instance.
 */
public class WxPayXmlResBean implements Serializable {
    private XmlBean xml;

    public XmlBean getXml() {
        return xml;
    }

    public static class XmlBean implements Serializable {
        private String result_code;
        private String prepay_id;
        private String return_msg;

        public String getResult_code() {
            return result_code;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getReturn_msg() {
            return return_msg;
        }
    }
}
