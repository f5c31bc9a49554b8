// Stand-in for RongCloud IMLib (IM service, not available here): who a message mentions (no one, here).
package io.rong.imlib.model;

public class MentionedInfo {
}
