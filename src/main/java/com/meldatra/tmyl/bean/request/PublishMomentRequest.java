package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class PublishMomentRequest implements Serializable {
}
