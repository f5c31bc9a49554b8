package com.meldatra.tmyl.data;

import com.comm.lib.mvp.BaseModel;

/**
 * Model of the local song list; the songs are read from the device, so it calls no service.
 */
public class LocalSongModel implements BaseModel {
}
