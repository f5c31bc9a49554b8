package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class FaceVerifyRequest implements Serializable {
}
