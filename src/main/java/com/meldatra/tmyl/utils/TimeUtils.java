package com.meldatra.tmyl.utils;

public class TimeUtils {
}
