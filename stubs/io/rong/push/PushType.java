// Stand-in for RongCloud Push (push service, not available here): the push channels; only RongCloud's own is here.
package io.rong.push;

public enum PushType {
    RONG("RONG");

    private final String name;

    PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
