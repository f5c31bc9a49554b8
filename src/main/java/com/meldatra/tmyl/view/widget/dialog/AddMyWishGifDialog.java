/*
 * Wish dialog on BaseDialog: setData supplies the room, the gift id and a listener. Tapping add
 * builds one WishGiftInfo from the gift id and the parsed count and passes it to addWishes. That
 * helper first asks the server whether a wish may be added today, and only then sends the add
 * request. On success the listener's onWishAdded runs and the dialog closes; a refusal or an error
 * shows a toast and leaves the dialog open.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.WishGiftInfo;
import com.meldatra.tmyl.bean.request.WishGiftRequest;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds the chosen gift as a wish in the room, with the count entered; tells the listener once added.
 */
public class AddMyWishGifDialog extends BaseDialog {

    private String roomId;
    private int giftId;
    /**
     * Optional; when null the notification is skipped, but the dialog still closes.
     */
    private MyWishGifDialog.MyWishGifListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_my_wish_gif;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.add_my_wish_gif_content);
        contentText.setText(R.string.my_wish_gift);
        EditText numText = view.findViewById(R.id.add_my_wish_gif_num);
        // The count is read at tap time, so every edit made before the tap counts.
        view.findViewById(R.id.add_my_wish_gif_add).setOnClickListener(v ->
                addWishes(this, Collections.singletonList(new WishGiftInfo(String.valueOf(giftId), count(numText))), () -> {
                    if (listener != null) {
                        listener.onWishAdded();
                    }
                    dismissAllowingStateLoss();
                }));
        view.findViewById(R.id.add_my_wish_gif_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Must be called before add is tapped, since the tap reads giftId and listener.
     */
    public void setData(String roomId, int giftId, MyWishGifDialog.MyWishGifListener listener) {
        this.roomId = roomId;
        this.giftId = giftId;
        this.listener = listener;
    }

    /**
     * Parses the trimmed count: "12" gives 12, while "", "-3", "1.5" and "123456" give 0; fewer
     * than six digits keeps the value at most 99999, well inside int range.
     */
    static int count(EditText numText) {
        String text = numText.getText().toString().trim();
        // isDigitsOnly is true for an empty string, so the isEmpty check is what turns "" into 0.
        return TextUtils.isDigitsOnly(text) && !text.isEmpty() && text.length() < 6 ? Integer.parseInt(text) : 0;
    }

    /** Adds today's wishes when the server still allows one today; the server checks the gifts and counts. */
    static void addWishes(BaseDialog dialog, List<WishGiftInfo> gifts, Runnable added) {
        // Two calls in sequence: the add request is made only from inside the check's onNext, so a
        // failed or refused check never sends the wishes.
        RetrofitProvider.getInstance().createService(SAPI.class).getIsRepeatWishes().compose(MainScheduler.create()).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onNext(Boolean repeat) {
                // False means no more wishes today: a toast, then a return, and added never runs.
                if (!repeat) {
                    UiHelper.getInstance().showToast(dialog.getActivity(), R.string.you_can_only_add_wishes_once_day);
                    return;
                }
                WishGiftRequest request = new WishGiftRequest();
                // The request gets its own mutable copy of gifts, which may be an immutable list
                // such as the singleton the add button passes.
                request.setMyWishesRequest(new ArrayList<>(gifts));
                RetrofitProvider.getInstance().createService(SAPI.class).getAddMyWish(request).compose(MainScheduler.create()).subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean ok) {
                        // added runs on the reply; from the add button it notifies the listener
                        // and closes the dialog.
                        added.run();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Shows the server's message; added doesn't run and the dialog stays open
                        // for another try.
                        UiHelper.getInstance().showToast(dialog.getActivity(), e.getErrorMessage());
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                // A failed check also ends with a toast, and no add request is sent.
                UiHelper.getInstance().showToast(dialog.getActivity(), e.getErrorMessage());
            }
        });
    }

    public interface AddMyWishGifListener {
        void onWishAdded();
    }
}
