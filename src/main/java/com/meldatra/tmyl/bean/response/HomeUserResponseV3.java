package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class HomeUserResponseV3 implements Serializable {
}
