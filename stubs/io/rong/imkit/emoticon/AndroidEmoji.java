// Stand-in for RongCloud IMKit (IM service, not available here): emoji are shown by the system font as they are.
package io.rong.imkit.emoticon;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input == null ? "" : input;
    }
}
