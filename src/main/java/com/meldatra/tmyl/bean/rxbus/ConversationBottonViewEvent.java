package com.meldatra.tmyl.bean.rxbus;

import java.io.Serializable;

public class ConversationBottonViewEvent implements Serializable {
}
