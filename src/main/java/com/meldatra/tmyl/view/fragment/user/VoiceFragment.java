package com.meldatra.tmyl.view.fragment.user;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;

/**
 * The voice page of the message tab.
 */
public class VoiceFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice;
    }
}
