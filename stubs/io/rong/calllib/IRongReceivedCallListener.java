// Stand-in for RongCloud CallLib (call service, not available here): told when a call reaches this user.
package io.rong.calllib;

public interface IRongReceivedCallListener {
    void onReceivedCall(RongCallSession session);
}
