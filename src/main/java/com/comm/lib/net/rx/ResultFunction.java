package com.comm.lib.net.rx;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.error.HttpError;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Unwraps a list of API answers into their data, in the same order. Like HttpResultFunction,
 * an answer whose status is neither 0 nor 3 ends the stream with an HttpError.
 */
public class ResultFunction implements Function<List<Object>, List<Object>> {

    @Override
    public List<Object> apply(List<Object> responses) throws Exception {
        // Same size and order as the input.
        List<Object> result = new ArrayList<>(responses.size());
        for (Object item : responses) {
            if (item instanceof BaseResponse) {
                BaseResponse<?> response = (BaseResponse<?>) item;
                // Status 3 passes like 0, and its data is kept. Any other status stops at the
                // first failing answer.
                if (response.getStatus() != 0 && response.getStatus() != 3) {
                    // Fallback text when the server sends no message.
                    String msg = response.getMsg() != null ? response.getMsg() : "ErrorData unknow";
                    throw new HttpError(response.getStatus(), msg);
                }
                // Null data is kept as a null element, so positions still match the input.
                result.add(response.getData());
            } else {
                // Items that are not envelopes pass unchanged.
                result.add(item);
            }
        }
        return result;
    }
}
