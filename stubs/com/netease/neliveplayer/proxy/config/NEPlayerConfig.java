// Stand-in for the NetEase live player SDK (not available here): the player's private settings.
package com.netease.neliveplayer.proxy.config;

public class NEPlayerConfig {
}
