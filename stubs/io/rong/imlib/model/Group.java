// Stand-in for RongCloud IMLib (IM service, not available here): a group's profile.
package io.rong.imlib.model;

/**
 * Empty in this stub, unlike the library's Group, which holds an id, a name and a portrait.
 */
public class Group {
}
