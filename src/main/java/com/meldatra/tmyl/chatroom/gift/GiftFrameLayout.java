/*
 * Shows a single gift banner: setModel fills in the sender, receiver, gift image and count, and
 * startFlyAnimation slides the row in, ticks an "x N" label up, then floats the banner away and
 * brings it back. updateCount decides how many ticks the label makes and can stretch a running
 * animation when more gifts of the same kind arrive. The counters comboCount, repeatCount,
 * totalCount and repeatIndex are shared between updateCount and the animator listeners. Those
 * listeners also reset the counters and drive the showing and animating flags, which callers read
 * through isShowing and isAnimating.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.RoomGiftMessage;

public class GiftFrameLayout extends FrameLayout {

    private LayoutInflater mInflater;


    RelativeLayout personLayout;
    ImageView giftImage;
    ImageView userHeaderImage;
    TextView nicknameText;
    TextView signText;
    StrokeTextView numText;
    private RoomGiftMessage model;
    private String nick;

    /**
     * The number shown in the label; each repeat raises it by one, and it goes back to 1 when the
     * repeat animator ends.
     */
    int comboCount = 1;
    /**
     * Number of extra ticks the repeat animator makes after the first value; for a count n below
     * 100 it is n-1, so the label runs from 1 to n.
     */
    int repeatCount = 0;

    private ObjectAnimator repeatAnimator;

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        // The layout is inflated without attaching it, so the child references can be taken from
        // the returned view before addView attaches it.
        View view = mInflater.inflate(R.layout.animation, this, false);
        personLayout = view.findViewById(R.id.animation_person_rl);
        giftImage = view.findViewById(R.id.animation_gift);
        numText = view.findViewById(R.id.animation_num);
        userHeaderImage = view.findViewById(R.id.gift_userheader_iv);
        nicknameText = view.findViewById(R.id.gift_usernickname_tv);
        signText = view.findViewById(R.id.gift_usersign_tv);
        addView(view);
    }

    public void hideView() {
        giftImage.setVisibility(INVISIBLE);
        numText.setVisibility(INVISIBLE);
    }

    public String getNick() {
        return nick;
    }

    public RoomGiftMessage getModel() {
        return model;
    }

    /**
     * Requires setModel to have been called first, because it calls equals on the stored model.
     */
    public boolean isSameModel(RoomGiftMessage model){
        return this.model.equals(model);
    }

    public void setModel(RoomGiftMessage model) {
        this.model = model;
        // A count of 0 leaves the previous counters untouched.
        if (model.getGiftCount() != 0){
            repeatCount = model.getGiftCount();
            updateCount(model.getGiftCount(), false);
        }
        // getSenderInfo is dereferenced unchecked, so the message must carry sender info.
        if (!TextUtils.isEmpty(model.getSenderInfo().getNickname())){
            nicknameText.setText(model.getSenderInfo().getNickname() +" "+ getContext().getString(R.string.giveto));
        }
        if(!TextUtils.isEmpty(model.getReceiverName()))
            signText.setText(model.getReceiverName());
        if (!TextUtils.isEmpty(model.getGiftImgUrl())){
            ImageLoader.load(model.getGiftImgUrl(),giftImage);
        }
        if (!TextUtils.isEmpty(model.getSenderInfo().getAvatar())){
            ImageLoader.loadCircle(model.getSenderInfo().getAvatar(),userHeaderImage);
        }
        // Holds the rendered label text, including the "giveto" suffix; if the nickname was empty,
        // it keeps whatever text the view already showed.
        nick = nicknameText.getText().toString();
    }

    private boolean showing = false;

    public boolean isShowing() {
        return showing;
    }

    private boolean animating = false;

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Running total for the current banner; it starts at the count passed with append false, grows
     * with appended counts, and the repeat animator's end sets it back to 0.
     */
    private int totalCount = 0;
    /**
     * Repeats completed so far by the running animator; it is used to end the counting exactly on
     * the total once it reaches 100.
     */
    private int repeatIndex = 0;

    public int getRepeatCount() {
        return repeatCount;
    }

    /**
     * Without append: count 5 gives repeatCount 4, so the label shows 1, 2, 3, 4, 5, while count
     * 120 gives repeatCount 0 and comboCount 120, showing "x 120" at once. With append: after 5,
     * appending 3 makes the total 8 and repeatCount 7, so counting goes on to 8. If the total
     * reaches 100, for example 105 after 3 repeats, then repeatCount becomes 4 and comboCount 104,
     * and the one remaining repeat shows "x 105".
     */
    public void updateCount(int count, boolean append) {
        if (append) {
            totalCount += count;
            if (totalCount >= 100) {
                repeatCount = repeatIndex + 1;
                comboCount = totalCount - 1;
            } else {
                repeatCount = totalCount - 1;
            }
            // Pushes the new repeat count onto the animator that is already running, so the
            // ongoing count picks up the appended gifts.
            if (null != repeatAnimator) {
                repeatAnimator.setRepeatCount(repeatCount);
            }

        } else {
            totalCount = count;
            // counts of 100 or more are shown at once instead of being counted up
            if (totalCount >= 100) {
                repeatCount = 0;
                comboCount = totalCount;
                if (null != repeatAnimator) {
                    repeatAnimator.setRepeatCount(0);
                }
            } else {
                repeatCount = totalCount - 1;
                if (null != repeatAnimator) {
                    repeatAnimator.setRepeatCount(repeatCount);
                }
            }
        }
    }

    /**
     * Hides the gift and the count, then builds five animators and starts them as one set. It
     * returns the repeat animator, which updateCount also adjusts.
     */
    public ObjectAnimator startFlyAnimation() {
        hideView();

        ObjectAnimator flyFromLtoR = AnimatorHelper.animateTranslation(personLayout, -getWidth(), 0, 400, new OvershootInterpolator());


        flyFromLtoR.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Undoes the invisibility that flyUp leaves behind on a previous run, so the view
                // can be reused for the next gift.
                GiftFrameLayout.this.setVisibility(VISIBLE);
                GiftFrameLayout.this.setAlpha(1.0f);
                showing = true;
                animating = true;
                // The first value is 1, or the whole total when the count is 100 or more.
                numText.setText("x "+comboCount);
                Log.i("TAG", "flyFromLtoR A start");
            }
        });

        ObjectAnimator flyFromLtoRGift = AnimatorHelper.animateTranslation(giftImage, -getWidth(), 0, 400, new DecelerateInterpolator());
        flyFromLtoRGift.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                giftImage.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The count label only appears after the gift image has landed.
                numText.setVisibility(VISIBLE);
            }

        });

        // Uses the repeatCount that setModel or updateCount set beforehand; it is kept in a field
        // so later updateCount calls can change it.
        repeatAnimator = AnimatorHelper.createRepeat(numText, repeatCount);
        repeatAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationRepeat(Animator animation) {
                repeatIndex++;
                numText.setText("x "+(++comboCount));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resets the counting state for the next gift, but leaves animating true until
                // restore finishes.
                comboCount = 1;
                repeatIndex = 0;
                totalCount = 0;
                showing = false;
            }
        });

        ObjectAnimator flyUp = AnimatorHelper.animateWithDelay(this, 0, -100, 800, 400);
        flyUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The banner ends hidden after floating up; the next run's slide-in listener makes
                // it visible again.
                GiftFrameLayout.this.setVisibility(INVISIBLE);
            }
        });

        ObjectAnimator restore = AnimatorHelper.animateWithDelay(this, 100, 0, 20, 0);
        restore.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only here does the view become free again, so callers checking isAnimating wait
                // for the full sequence.
                animating = false;
            }
        });

        // All five animators start together as one set.
        AnimatorHelper.playTogether(flyFromLtoR, flyFromLtoRGift, repeatAnimator, flyUp, restore);
        return repeatAnimator;
    }
}
