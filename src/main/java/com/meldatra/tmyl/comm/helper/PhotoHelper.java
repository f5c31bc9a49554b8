package com.meldatra.tmyl.comm.helper;

public class PhotoHelper {
}
