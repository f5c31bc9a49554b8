package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.ListOnlineUserContract;

/**
 * Presenter of the online user lists' host; each tab's own fragment loads its users.
 */
public class ListOnlineUserPresenter extends BasePresenter<ListOnlineUserContract, BaseModel> {
}
