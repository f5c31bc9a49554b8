/*
 * Holds a downloadable resource's md5 and download URL, which have getters only, plus a local file
 * path that is set later through setResFile.
 */
package com.meldatra.tmyl.bean.other;

public class ResourceBean {

    private String md5;
    private String downUrl;
    private String resFile;

    public String getMd5() {
        return md5;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setResFile(String resFile) {
        this.resFile = resFile;
    }

    public String getResFile() {
        return resFile;
    }

}
