package com.meldatra.tmyl.model;

public interface FollowApi {
}
