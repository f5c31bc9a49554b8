package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Serializable class with no fields or methods of its own.
 */
public class JsonBean implements Serializable {
}
