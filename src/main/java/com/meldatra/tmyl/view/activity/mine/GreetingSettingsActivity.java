/*
 * Lists the user's greeting messages from SAPI.getGreetMessages() and plays voice ones on tap
 * through the shared AudioPlayManager. Each GreetMessage carries its own play flag. The player's
 * start, stop and complete callbacks set that flag and redraw the list, and playVoice reads it to
 * choose between starting and stopping. Leaving the screen stops any playback in onPause.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.bean.vo.GreetMessage;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.GreetingSettingsAdapter;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;

/**
 * My greeting messages.
 */
public class GreetingSettingsActivity extends BaseActivity {
    @BindView(R.id.greeting_settings_recyclerview)
    RecyclerView greetingSettingsRecyclerview;

    private GreetingSettingsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_greeting_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_greeting_settings);
        adapter = new GreetingSettingsAdapter(R.layout.item_greeting_settings);
        greetingSettingsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        greetingSettingsRecyclerview.setAdapter(adapter);
        // The tap hands over the item at the tapped position; text items are filtered out inside
        // playVoice.
        adapter.setOnItemClickListener((a, view, position) -> playVoice(adapter.getItem(position)));
        // On error only a toast is shown and the list keeps what it had, which is nothing on first
        // load.
        RetrofitProvider.getInstance().createService(SAPI.class).getGreetMessages().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<GreetMessageVO>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GreetMessageVO response) {
                adapter.setList(response.getData());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    /** A tap on a voice greeting plays it, and a second tap stops it; its row shows the animation while it plays. */
    private void playVoice(GreetMessage item) {
        // Text greetings have nothing to play, so a tap on them does nothing.
        if (item.getType() == GreetMessageType.TEXT) {
            return;
        }
        // A set flag marks the item that is playing, so this tap stops playback instead of
        // restarting it.
        if (item.isPlay()) {
            AudioPlayManager.getInstance().stopPlay();
            return;
        }
        // For voice greetings the message text is the audio URI. The listener captures this item,
        // so its callbacks change only the flag of the greeting that started.
        AudioPlayManager.getInstance().startPlay(this, Uri.parse(item.getMessage()), false, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                showPlaying(item, true);
            }

            @Override
            public void onStop(Uri uri) {
                showPlaying(item, false);
            }

            @Override
            public void onComplete(Uri uri) {
                showPlaying(item, false);
            }
        });
    }

    /**
     * Sets the flag and then redraws every row, because the adapter is told the whole data set
     * changed rather than one position.
     */
    private void showPlaying(GreetMessage item, boolean play) {
        item.setPlay(play);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback so audio does not keep running while the screen is not in front.
        AudioPlayManager.getInstance().stopPlay();
    }
}
