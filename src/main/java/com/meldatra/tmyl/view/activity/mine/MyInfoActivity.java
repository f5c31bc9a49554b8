package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;
import com.meldatra.tmyl.view.activity.user.SentenceActivity;

import io.reactivex.disposables.Disposable;

/**
 * My profile: avatar, nickname (saved with userCenter/v1/modifyProfile, whose answer becomes the
 * kept user), city, and links to my sentence and my album.
 */
public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.myinfo_head)
    ImageView myinfoHead;
    @BindView(R.id.myinfo_nickname)
    EditText myinfoNickname;
    @BindView(R.id.myinfo_city)
    TextView myinfoCity;
    @BindView(R.id.myinfo_sentence)
    TextView myinfoSentence;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoBean user = UserManager.getInstance().getUser();
        ImageLoader.loadImage(user.getAvatar(), myinfoHead);
        if (TextUtils.isEmpty(myinfoNickname.getText())) {
            myinfoNickname.setText(user.getNickname());
        }
        myinfoCity.setText(user.getCity());
        myinfoSentence.setText(user.getSentence());
    }

    @OnClick({R.id.myinfo_sentence, R.id.myinfo_album, R.id.myinfo_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.myinfo_sentence) {
            openActivity(SentenceActivity.class);
        } else if (id == R.id.myinfo_album) {
            openActivity(MyAlbumActivity.class);
        } else {
            save();
        }
    }

    private void save() {
        String nickname = myinfoNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showMessageRes(this, R.string.hint_please_input_nickname);
            return;
        }
        ChangeProfileRequest request = new ChangeProfileRequest();
        request.setNickname(nickname);
        RetrofitProvider.getInstance().createService(SAPI.class).modifyProfile(request)
                .compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingDialog(R.string.submiting);
            }

            @Override
            public void onNext(UserInfoBean user) {
                dismissLoadingDialog();
                UserManager.getInstance().updateUser(user);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}
