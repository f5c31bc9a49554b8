/*
 * Query for a sign status, built either from two agreement numbers or from a single oid. The
 * fields the chosen constructor skips stay null.
 */
package com.meldatra.tmyl.bean.request;

public class SVipQuerySignRequest {

    private String oid;
    private String agreementNo;
    private String externalAgreementNo;

    public SVipQuerySignRequest(String agreementNo, String externalAgreementNo) {
        this.agreementNo = agreementNo;
        this.externalAgreementNo = externalAgreementNo;
    }

    public SVipQuerySignRequest(String oid) {
        this.oid = oid;
    }
}
