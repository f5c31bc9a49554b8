/*
 * Base class for the chat-room message row providers. The adapter calls convert with each message.
 * convert turns the holder's layout position into a data position, and bindMessage makes the
 * subclass's head view open a user dialog for the sender before handing off to the subclass's
 * bindContent. Subclasses supply getHeadView and bindContent. They build their rows from the
 * shared helpers here: name and content colours, an optional area/age suffix, and a tag line that
 * puts the sender's badges next to coloured text segments.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.bean.other.TagViewModel;
import com.meldatra.tmyl.bean.other.UserInsignia;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.role.LiveRoomType;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.user.UserProfile;
import com.meldatra.tmyl.view.widget.chat.TagTextView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public abstract class RoomChatItemProvider extends BaseItemProvider<Message> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, Message message) {
        // Header rows are not in the data list, so their count is subtracted. For example, layout
        // position 3 with one header gives data position 2.
        bindMessage(baseViewHolder, message, baseViewHolder.getLayoutPosition() - getAdapter().getHeaderLayoutCount());
    }

    public void bindMessage(BaseViewHolder holder, final Message message, final int position) {
        View headView = getHeadView(holder);
        // Providers whose layout has no head view skip the click wiring but are still bound. A new
        // listener is set on every bind, so a recycled row opens the dialog for the message it now
        // shows.
        if (headView != null) {
            headView.setOnClickListener(new View.OnClickListener() {
                @SingleClick()
                @Override
                public void onClick(View view) {
                    // The sender profile is read from the message only when the click happens. The
                    // dialog needs a FragmentManager, so for any other kind of foreground activity
                    // the click does nothing.
                    UserProfile userProfile = UserProfile.fromMessage(message);
                    Activity currentActivity = AppManager.getInstance().currentActivity();
                    if (currentActivity instanceof FragmentActivity) {
                        UiHelper.getInstance()
                                .showUserDialog(((FragmentActivity) currentActivity).getSupportFragmentManager(), message.getTargetId(), userProfile.getId());
                    }
                }
            });
        }
        bindContent(holder, message, position);
    }

    /**
     * Returns white for every sender. A subclass can override it to colour message bodies.
     */
    protected String getContentColor(Gender userGender, boolean vip, boolean isRoomCreator) {
        return "#FFFFFF";
    }

    /**
     * Precedence is room creator, then VIP, then gender; male, and any gender other than female,
     * keeps the default blue. For example, a female VIP who is not the creator gets "#E3366B"
     * rather than the pink.
     */
    protected String getNameColor(Gender userGender, boolean vip, boolean isRoomCreator) {
        String color = "#95BEFC";
        if (userGender == Gender.MALE) {
            color = "#95BEFC";
        } else if (userGender == Gender.FEMALE) {
            color = "#FBB7CC";
        }

        if (isRoomCreator) {
            return "#7A4DFF";
        }

        if (vip) {
            return "#E3366B";
        }
        return color;
    }


    /**
     * Returns an empty string unless the user is the logged-in user or the current role is a
     * LiveRoomType. Empty area with a null age also gives an empty string. The result is appended
     * directly to a nickname.
     */
    protected String getAreaAgeText(String userId, String area, Integer age) {
        String areaAge = "";
        if (TextUtils.equals(userId, UserManager.getInstance().getUser().getId()) || RoomManager.getInstance().getCurrentRole() instanceof LiveRoomType) {
            if (!TextUtils.isEmpty(area) && age != null) {
                areaAge = getContext().getString(R.string.room_area_age, area, age);
            } else if (!TextUtils.isEmpty(area) && age == null) {
                areaAge = getContext().getString(R.string.room_area, area);
            } else if (TextUtils.isEmpty(area) && age != null) {
                areaAge = getContext().getString(R.string.room_age, age);
            }
        }
        return areaAge;
    }

    abstract void bindContent(BaseViewHolder holder, final Message message, final int position);

    abstract View getHeadView(BaseViewHolder holder);

    /**
     * Does nothing if the view with the given id is not a TagTextView. A null insignia leaves only
     * the text tags. Badges are always added in this order: rookie, lovers, VIP, manager, guard,
     * noble, level.
     */
    protected void setInsigniaTags(BaseViewHolder holder, int messageId, Gender gender, UserInsignia userInsignia, List<TagTextModel> tags) {
        if (holder.getView(messageId) instanceof TagTextView) {
            TagTextView tagTextView = (TagTextView) holder.getView(messageId);

            List<TagViewModel> mDatas = new ArrayList<>();
            if (userInsignia != null) {
                if (userInsignia.isRookie()) {
                    mDatas.add(TagViewModel.generateRookieModel(getContext()));
                }
                // A lover badge needs both a type and a non-empty name.
                if (userInsignia.getLoverType() != null && !TextUtils.isEmpty(userInsignia.getLoverName())) {
                    mDatas.add(TagViewModel.generateLoversModel(userInsignia.getLoverType(), userInsignia.getLoverName()));
                }
                if (userInsignia.isVip()) {
                    mDatas.add(TagViewModel.generateVipModel());
                }
                if (userInsignia.isManager()) {
                    mDatas.add(TagViewModel.generateManagerModel(getContext()));
                }
                if (!TextUtils.isEmpty(userInsignia.getGuardName())) {
                    mDatas.add(TagViewModel.generateGuardModel(userInsignia.getGuardName()));
                }
                if (userInsignia.getNoble() != null) {
                    mDatas.add(TagViewModel.generateNobleModel(userInsignia.getNoble()));
                }
                if (userInsignia.getUserLevel() != null) {
                    mDatas.add(TagViewModel.generateLevelModel(userInsignia.getUserLevel()));
                }
            }
            tagTextView.setTags(tags, mDatas);
        }
    }
}
