package com.meldatra.tmyl.callback;

public interface RoomView {
}
