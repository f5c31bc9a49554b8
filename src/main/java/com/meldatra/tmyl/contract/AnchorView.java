package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * View of the anchor presenter; it reports nothing to a screen yet.
 */
public interface AnchorView extends BaseView {
}
