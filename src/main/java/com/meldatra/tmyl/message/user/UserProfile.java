/*
 * Holds a user's id, avatar, nickname, gender, area, age and insignia, parsed from the JSON in a
 * message's extra string. fromMessage takes the extra from a TextMessage or a BaseMessageContent,
 * while fromExtra takes the string directly. Both hand the string to the shared Gson from
 * JsonHelper, and each empty-input path returns a new empty profile instead of null. toString
 * serialises back with that same Gson.
 */
package com.meldatra.tmyl.message.user;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.UserInsignia;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.message.content.BaseMessageContent;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.Serializable;

/**
 * 用户信息封装对象，主要针对消息中的用户信息提取
 */

public class UserProfile implements Serializable {
    private String id;
    private String avatar;
    private String nickname;
    /**
     * A JSON extra with no gender key keeps MALE, because Gson builds the object through the
     * default constructor, which runs this initializer.
     */
    private Gender gender = Gender.MALE;
    private String area;
    private Integer age;
    private UserInsignia insignia;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public Gender getGender() {
        return gender;
    }

    public String getArea() {
        return area;
    }

    public Integer getAge() {
        return age;
    }

    public UserInsignia getInsignia() {
        // Never returns null: a missing insignia yields a fresh empty UserInsignia on each call,
        // and it is not stored.
        return insignia == null ? new UserInsignia() : insignia;
    }

    /**
     * 从消息中获取用户信息
     *
     * @param message IM message
     * @return User profile parsed from the message extra
     */
    public static UserProfile fromMessage(Message message) {
        if (message == null) {
            Logger.e("message--->null");
            return new UserProfile();
        }
        String fromExtra;
        // An empty or null TextMessage extra gives an empty profile, as in the BaseMessageContent
        // branch.
        if (message.getContent() instanceof TextMessage) {
            fromExtra = ((TextMessage) message.getContent()).getExtra();
            if (TextUtils.isEmpty(fromExtra)) {
                Logger.e("TextMessage extra--->null");
                return new UserProfile();
            }
        } else if (message.getContent() instanceof BaseMessageContent) {
            BaseMessageContent temp = ((BaseMessageContent) message.getContent());
            if (TextUtils.isEmpty(temp.getExtra())) {
                Logger.e("BaseMessageContent extra--->null");
                return new UserProfile();
            } else {
                fromExtra = temp.getExtra();
            }
        } else {
            Logger.e("extra--->null");
            return new UserProfile();
        }
        // An extra that is non-empty but not valid JSON makes Gson throw here instead of returning
        // an empty profile.
        return JsonHelper.getInstance().getGson().fromJson(fromExtra, UserProfile.class);
    }

    public static UserProfile fromExtra(String extra) {
        if (TextUtils.isEmpty(extra)) {
            Logger.e("message--->null");
            return new UserProfile();
        }
        // Same parse as fromMessage, so an unparsable non-empty string throws here too.
        return JsonHelper.getInstance().getGson().fromJson(extra, UserProfile.class);
    }

    @Override
    public String toString() {
        return JsonHelper.getInstance().getGson().toJson(this);
    }
}
