/*
 * Inflates the layout in the constructor and lets ButterKnife bind this dialog to it; setData and
 * onClick then work on the view fields. setData fills the texts from a HundredResponseVO and uses
 * its enable flag to decide which item is visible. onClick sends the switch request when the item1
 * button is pressed and swaps item1 for item2 on success; any other view passed in dismisses the
 * dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.CloseHundredResponsesRequest;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * "Resonate with many": a greeting sent to many users at once. The first item offers to turn it on
 * (with the greeting that will be sent); turning it on asks the server and then shows the matching
 * item. The close views close the dialog.
 */
public class ResonateWithManyDialog extends Dialog {

    /**
     * The view fields are left non-private, because ButterKnife cannot fill private fields.
     */
    LinearLayout item1;
    TextView item1Title;
    TextView item1Msg;
    TextView item1Desc;
    TextView item1Btn;
    LinearLayout item2;
    TextView item2Title;
    SVGAImageView chatroomGiftSvga;
    TextView item2Btn;
    LinearLayout item3;
    TextView item3Title;
    SVGAImageView item3ChatroomGiftSvga;
    TextView item3Btn;
    LinearLayout item4;
    LinearLayout grender;
    TextView In_word;
    TextView time;
    ImageView close;

    public ResonateWithManyDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated with a null parent, so the root's layout params come from setContentView and
        // not from a container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_resonate_with_many, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void setData(HundredResponseVO vo) {
        // A null VO leaves every text and every visibility as it was.
        if (vo == null) {
            return;
        }
        item1Title.setText(vo.getEnableText());
        item1Msg.setText(vo.getRandomGreetMessage());
        item1Desc.setText(vo.getAddGreetMessageText());
        item2Title.setText(vo.getSuccessEnableText());
        time.setText(vo.getCountdownText());
        // Boolean.TRUE.equals treats a null flag as false, so a null enable shows item1 instead of
        // throwing on unboxing.
        boolean enabled = Boolean.TRUE.equals(vo.getEnable());
        // For example, enable true shows item2 and hides item1, while false or null does the
        // opposite; item3 is hidden in both cases.
        item1.setVisibility(enabled ? View.GONE : View.VISIBLE);
        item2.setVisibility(enabled ? View.VISIBLE : View.GONE);
        item3.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.item1Btn) {
            // The switch request is built with false and passed through the scheduler transformer
            // before the subscription starts.
            RetrofitProvider.getInstance().createService(SAPI.class)
                    .hundredResSwitch(new CloseHundredResponsesRequest(false))
                    .compose(MainScheduler.applySchedulers())
                    .subscribe(new ApiObserver() {
                        @Override
                        public void onNext(Object result) {
                            // Only the visibility changes here; item2's title comes from the last
                            // setData.
                            item1.setVisibility(View.GONE);
                            item2.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // On failure both items stay as they were, and the error message is
                            // shown as a toast.
                            UiHelper.getInstance().showToast(getContext(), e.getErrorMessage());
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        }
                    });
        } else {
            dismiss();
        }
    }
}
