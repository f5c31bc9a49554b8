package com.comm.lib.bean;

/**
 * Envelope of every API answer: status 0 is success, msg tells why not, data is the payload.
 */
public class BaseResponse<T> {

    /**
     * 0 means success. ResultFunction also lets status 3 through.
     */
    private int status;

    private String msg;

    /**
     * Handed on as the stream's value once the status passes.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
