// Stand-in for RongCloud IMKit (IM service, not available here): told the unread total when it changes.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
