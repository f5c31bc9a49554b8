package com.meldatra.tmyl.comm;

public class BlockedUserList {
}
