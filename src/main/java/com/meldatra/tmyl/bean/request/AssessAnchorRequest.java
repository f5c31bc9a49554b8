package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class AssessAnchorRequest implements Serializable {
}
