// Stand-in for RongCloud IMKit (IM service, not available here): the answer of a conversation list's query.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
