/*
 * Marker type: it adds no methods to BaseModel, only a name to implement.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

public interface ModelContract extends BaseModel {
}
