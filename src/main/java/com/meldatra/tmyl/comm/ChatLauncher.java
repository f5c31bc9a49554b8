package com.meldatra.tmyl.comm;

public class ChatLauncher {
    private static final ChatLauncher INSTANCE = new ChatLauncher();

    public static ChatLauncher getInstance() {
        return INSTANCE;
    }
}
