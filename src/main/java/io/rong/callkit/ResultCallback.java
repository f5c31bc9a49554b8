package io.rong.callkit;

/**
 * Callbacks for one request; Result is the type handed to onSuccess.
 */
public interface ResultCallback<Result> {
    /**
     * 开始请求时触发
     */
    void onStart();
    /**
     * 请求成功时触发
     *
     * @param response
     */
    void onSuccess(Result response);
    /**
     * 请求失败时触发
     * @param code
     * @param errorMsg
     */
    void onFail(int code, String errorMsg);

}
