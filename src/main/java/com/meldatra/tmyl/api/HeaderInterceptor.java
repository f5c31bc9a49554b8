package com.meldatra.tmyl.api;

public class HeaderInterceptor {
}
