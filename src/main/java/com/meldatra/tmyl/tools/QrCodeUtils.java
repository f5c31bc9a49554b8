package com.meldatra.tmyl.tools;

public class QrCodeUtils {
}
