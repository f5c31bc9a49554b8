package com.meldatra.tmyl.hybrid;

public class HybridRouter {
}
