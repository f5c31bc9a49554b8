package com.meldatra.tmyl.view_v2.fragment;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e_2;
import com.meldatra.tmyl.presenters.MomentPresenter;

final class V2MomentFragment$2 implements e_2 {

    V2MomentFragment$2(V2MomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void yJ() {
        ((MomentPresenter)fragment.presenter).loadMoments(fragment.momentRequest, false);
    }

    @Override
    public final void onRefresh(i a) {
        ((MomentPresenter)fragment.presenter).loadMoments(fragment.momentRequest, true);
    }

    final V2MomentFragment fragment;
}
