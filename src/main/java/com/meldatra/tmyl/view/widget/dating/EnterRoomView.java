/*
 * Shows a room entry banner for each queued message in turn. enqueue adds a message and starts
 * showing when nothing is shown; show fills the banner from the sender's profile with a noble or a
 * level SVGA animation, avatar and name, and schedules hide after 3 seconds, which shows the next
 * message. Messages whose sender has no noble above LV1 and a level below 25 are skipped without a
 * banner. The showing flag ties these calls together, and onDetachedFromWindow cancels the timer
 * and drops both cached animations.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.lib.util.ActivityUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.bean.other.UserInsignia;
import com.meldatra.tmyl.chatroom.MessageQueue;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.ResourceUpdater;
import com.meldatra.tmyl.comm.helper.ScheduledTimer;
import com.meldatra.tmyl.glide.GlideApp;
import com.meldatra.tmyl.message.user.UserProfile;
import com.meldatra.tmyl.utils.LevelUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class EnterRoomView extends RelativeLayout {

  @BindView(R.id.enterroom_anim)
  ImageView enterroomAnim;
  @BindView(R.id.enterroom_svga)
  SVGAImageView enterroomSvga;
  @BindView(R.id.enterroom_head)
  ImageView enterroomHead;
  @BindView(R.id.enterroom_node)
  TextView enterroomNode;
  @BindView(R.id.enterroom_title)
  TextView enterroomTitle;

  /**
   * Only one hide is pending at a time, because show cancels the previous schedule first.
   */
  private ScheduledTimer hideTimer = new ScheduledTimer();
  private MessageQueue messageQueue = new MessageQueue();
  private SVGAParser svgaParser;
  /**
   * Each animation is parsed once and reused for later banners until detach sets it back to null.
   */
  private SVGADrawable nobleSvgaDrawable;
  private SVGADrawable levelSvgaDrawable;
  /**
   * True from the start of show until hide or detach; enqueue only starts the chain when this is
   * false.
   */
  private boolean showing = false;

  public EnterRoomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_enterroom, this));
  }

  @SuppressLint("CheckResult")
  public void enqueue(Message message) {
    // The message is queued first and then taken back through next, so the queue decides which
    // message is shown.
    messageQueue.add(message);
    if (!showing) {
     show(messageQueue.next());
    }
  }

  @SuppressLint("CheckResult")
  public void show(Message message) {
    // A null message or a destroyed activity clears the flag and ends the chain until the next
    // enqueue.
    showing = true;
    if (null == message || getContext() == null || (getContext() instanceof Activity && ActivityUtil.isDestroyed((Activity) getContext()))) {
      showing = false;
      return;
    }
    UserProfile ext = UserProfile.fromMessage(message);
    UserInsignia insignia = ext.getInsignia();
    // Example: no noble and level 10 is skipped, while no noble and level 30, or any noble above
    // LV1, gets a banner; a skip moves straight on to the next message.
    if ((insignia.getNoble() == null || insignia.getNoble() == NobleTypeEnum.LV1) && (insignia.getUserLevel() == null || insignia.getUserLevel() < 25)) {
      show(messageQueue.next());
      return;
    }
    setVisibility(View.VISIBLE);

    if (svgaParser == null) {
      svgaParser = new SVGAParser(getContext());
    }
    // Because of the skip rule, the level branch below only runs when the level is non-null and at
    // least 25.
    if (insignia.getNoble() != null && insignia.getNoble() != NobleTypeEnum.LV1) {
      //贵族
      if (nobleSvgaDrawable == null) {
        // 首次解析后缓存动画
        svgaParser.parse("enter_room_node.svga", new SVGAParser.ParseCompletion() {
          @Override
          public void onComplete(SVGAVideoEntity videoItem) {
            nobleSvgaDrawable = new SVGADrawable(videoItem);
            enterroomSvga.setImageDrawable(nobleSvgaDrawable);
            enterroomSvga.startAnimation();
          }

          @Override
          public void onError() {
          }
        });
      } else {
        enterroomSvga.setImageDrawable(nobleSvgaDrawable);
        enterroomSvga.startAnimation();
      }
      enterroomNode.setBackgroundResource(insignia.getNoble().getBgXmlResId());
      Drawable rnDrawable = getContext().getResources().getDrawable(insignia.getNoble().getDrawResId());
      rnDrawable.setBounds(0, 0, rnDrawable.getMinimumWidth(), rnDrawable.getMinimumHeight());
      enterroomNode.setCompoundDrawables(rnDrawable, null, null, null);
      enterroomNode.setText(insignia.getNoble().getDesc());
      // INVISIBLE keeps the view's space in the layout, unlike the GONE used in the level branch.
      enterroomAnim.setVisibility(View.INVISIBLE);
    } else {
      //等级
      if (levelSvgaDrawable == null) {
        // 首次解析后缓存动画
        svgaParser.parse("enter_room_level.svga", new SVGAParser.ParseCompletion() {
          @Override
          public void onComplete(SVGAVideoEntity videoItem) {
            levelSvgaDrawable = new SVGADrawable(videoItem);
            enterroomSvga.setImageDrawable(levelSvgaDrawable);
            enterroomSvga.startAnimation();
          }

          @Override
          public void onError() {
          }
        });
      } else {
        enterroomSvga.setImageDrawable(levelSvgaDrawable);
        enterroomSvga.startAnimation();
      }
      enterroomNode.setBackgroundResource(LevelUtils.getLevelBgResId(insignia.getUserLevel()));
      Drawable rnDrawable = getContext().getResources().getDrawable(LevelUtils.getLevelDrawResId(insignia.getUserLevel().intValue()));
      rnDrawable.setBounds(0, 0, rnDrawable.getMinimumWidth(), rnDrawable.getMinimumHeight());
      enterroomNode.setCompoundDrawables(rnDrawable, null, null, null);
      // A level of 30 shows as LV30.
      enterroomNode.setText("LV" + insignia.getUserLevel());
      // From level 78 an extra animated image is shown, but only if the downloaded resource file
      // exists; otherwise the image is hidden.
      if (insignia.getUserLevel().intValue() >= 78) {
        String filePath = ResourceUpdater.getInstance().getResourcePath("res/resource/webp/level_78.webp");
        File file = new File(filePath);
        if (file.exists()) {
          enterroomAnim.setVisibility(View.VISIBLE);
          GlideApp.with(enterroomAnim).load(filePath).into(enterroomAnim);
        } else {
          enterroomAnim.setVisibility(View.GONE);
        }
      } else {
        enterroomAnim.setVisibility(View.GONE);
      }
    }
    ImageLoader.display(ext.getAvatar(), enterroomHead);
    enterroomTitle.setText(getContext().getString(R.string.hint_enter_room, ext.getNickname()));
    hideTimer.cancel();
    // After 3 seconds hide runs on the main thread and receives the timer's value, which it does
    // not use.
    hideTimer.schedule(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread(), (l) -> hide(l));
  }

  private void hide(long l) {
    setVisibility(GONE);
    showing = false;
    // Showing the next message here is what walks the queue one banner at a time.
    show(messageQueue.next());
  }

  @Override
  protected void onDetachedFromWindow() {
    if (hideTimer != null) {
      hideTimer.cancel();
    }
    showing = false;
    setVisibility(GONE);
    // Dropping both drawables makes the next show after re-attach parse the animations again.
    nobleSvgaDrawable = null;
    levelSvgaDrawable = null;
    super.onDetachedFromWindow();
  }

}
