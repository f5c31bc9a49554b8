package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class WithdrawRecordResponse implements Serializable {
}
