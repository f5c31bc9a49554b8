// Stand-in for RongCloud IMKit (IM service, not available here): a member's profile within a group.
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
}
