/*
 * Unwraps a BaseResponse inside an RxJava map step: statuses 0 and 3 pass and yield the data, and
 * any other status is thrown as an HttpError carrying that code and the message.
 */
package com.meldatra.tmyl.api;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.error.HttpError;

import io.reactivex.functions.Function;

/**
 * Http请求结果解包
 */

@SuppressWarnings("unchecked")
public class HttpResultFunction<T> implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        return unwrap((BaseResponse<T>) o );
    }

    /**
     * 解包
     */
    public T unwrap(BaseResponse<T> response) throws Exception{

        if (response.getStatus() != 0 && response.getStatus() != 3) {
            String msg = "ErrorData unknow";
            if (response.getMsg() != null) {
                msg = response.getMsg();
            }
            HttpError httperror = new HttpError();
            httperror.code = response.getStatus();
            httperror.message = msg;
            throw httperror;
        }
        // A null payload becomes a plain Object because RxJava 2 does not let a mapper return
        // null.
        if (response.getData() == null) {
            return (T) new Object();
        }
        return response.getData();
    }
}
