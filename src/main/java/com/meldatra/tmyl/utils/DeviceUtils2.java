package com.meldatra.tmyl.utils;

public class DeviceUtils2 {
}
