/*
 * Generic message holder that pairs a command string with a payload of type T; nothing here sets
 * either field, so both are filled by outside code.
 */
package com.meldatra.tmyl.bean.agora;

public class BaseAgoraBean<T> {
    private String cmd;
    private T data;
    
    public BaseAgoraBean() {
    }
    
    public String getCmd() {
        return cmd;
    }
    
    public T getData() {
        return data;
    }
    
    public boolean dataUseful(){
        return data != null;
    }
}
