package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class ManagerSettingRequest implements Serializable {
}
