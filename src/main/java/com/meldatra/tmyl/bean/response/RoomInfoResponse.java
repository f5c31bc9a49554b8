/*
 * Describes a room as it is opened: id and access token, owner and seat list, rankings, mode, the
 * viewer's role, stream and popup configs, displayed prices, team flags and further feature
 * switches. Two fields are never null before a set: micList starts as an empty list and
 * streamConfig as a fresh StreamConfig. Setters exist only for fields that can be adjusted after
 * the response is built, such as role, seat list, member count, the red-envelope data and the game
 * window.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PartyTaskModel;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.other.ActivityVO;
import com.meldatra.tmyl.bean.other.GoodImpressionPopConfig;
import com.meldatra.tmyl.bean.other.HeartBeatConfig;
import com.meldatra.tmyl.bean.other.MemberCountInfo;
import com.meldatra.tmyl.bean.other.MicUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.bean.other.StreamConfig;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.CreatorVO;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoResponse {

    // 每日活动列表
    private List<ActivityVO> activities;

    /**
     * It has no default value, so getMemberCountInfo returns null until setMemberCountInfo is
     * called.
     */
    private MemberCountInfo memberCountInfo;

    private String id;// 房间ID
    private String token;// 打开房间token
    private MicUser owner;// 房主信息
    /**
     * Starts empty, but setMicList can replace it with any list, including null, so code that
     * reads it after a set should not assume a non-null value.
     */
    private List<MicVO> micList = new ArrayList<>();// 麦位列表
    private List<RankUserVO> rankList;// 房间排行

    private String title;// 房间title
    private boolean birthRoom;// 是否诞生房
    private RoomMode mode;// 房间模式
    /**
     * Kept apart from roomNotice; each has its own getter and setter, and neither value is derived
     * from the other.
     */
    private String notice;
    private String roomNotice;// 房间广告词

    private RoomRole role;// 角色

    /**
     * A new StreamConfig is created for each instance, so getStreamConfig returns an object even
     * when no stream data was assigned.
     */
    private StreamConfig streamConfig = new StreamConfig();// 推流地址
    private GoodImpressionPopConfig gipConfig; // 好感弹窗配置
    private HeartBeatConfig heartBeatConfig;
    /**
     * Both rankings are plain ints that default to 0, so an unset ranking cannot be told apart
     * from a real 0.
     */
    private int weekRanking;
    private int dayRanking;

    /* 花费金币展示 */
    private Integer joinMikePrice;// 上麦价格
    /**
     * The prices are boxed Integer values, so each can be null when no price was given; unboxing a
     * null into an int throws NullPointerException.
     */
    private Integer addFriendPrice;// 加好友价格
    private Integer privateDatePrice;// 私聊价格
    /**
     * Defaults to 0; the setter ignores negative values, so this count is never set below zero.
     */
    private int dateExperienceCard;//约见券的数量

    private boolean hasJoinTeam;//是否加入过团队
    private boolean hasApply;// 是否已加入战队
    private boolean invisibleJoin;

    public List<ActivityVO> getActivities() {
        return activities;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBirthRoom() {
        return birthRoom;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getNotice() {
        return notice;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public RoomRole getRole() {
        return role;
    }

    public Integer getJoinMikePrice() {
        return joinMikePrice;
    }

    public Integer getAddFriendPrice() {
        return addFriendPrice;
    }

    public Integer getPrivateDatePrice() {
        return privateDatePrice;
    }

    public MemberCountInfo getMemberCountInfo() {
        return memberCountInfo;
    }

    public int getDateExperienceCard() {
        return dateExperienceCard;
    }

    public boolean isHasJoinTeam() {
        return hasJoinTeam;
    }

    public boolean isHasApply() {
        return hasApply;
    }

    /**
     * A boxed view of the same primitive that isHasJoinTeam reads; autoboxing means it never
     * returns null.
     */
    public Boolean getHasJoinTeam() {
        return hasJoinTeam;
    }

    public MicUser getOwner() {
        return owner;
    }

    public List<MicVO> getMicList() {
        return micList;
    }

    public List<RankUserVO> getRankList() {
        return rankList;
    }

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    public GoodImpressionPopConfig getGipConfig() {
        return gipConfig;
    }

    public int getWeekRanking() {
        return weekRanking;
    }

    public int getDayRanking() {
        return dayRanking;
    }

    public boolean isInvisibleJoin() {
        return invisibleJoin;
    }

    public void setGipConfig(GoodImpressionPopConfig gipConfig) {
        this.gipConfig = gipConfig;
    }

    public void setMicList(List<MicVO> micList) {
        this.micList = micList;
    }

    public void setHasApply(boolean hasApply) {
        this.hasApply = hasApply;
    }

    public void setHasJoinTeam(boolean hasJoinTeam) {
        this.hasJoinTeam = hasJoinTeam;
    }

    public void setRole(RoomRole role) {
        this.role = role;
    }

    public void setMemberCountInfo(MemberCountInfo memberCountInfo) {
        this.memberCountInfo = memberCountInfo;
    }

    /**
     * Negative input is dropped and the previous count is kept. For example, a count of 3 followed
     * by a call with -1 stays 3. Zero and positive values are stored as given.
     */
    public void setDateExperienceCard(int dateExperienceCard) {

        if(dateExperienceCard<0)
            return;

        this.dateExperienceCard = dateExperienceCard;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setBirthRoom(boolean birthRoom) {
        this.birthRoom = birthRoom;
    }

    public HeartBeatConfig getHeartBeatConfig() {
        return heartBeatConfig;
    }

    /**
     * Most fields from here on have only getters; call, the red-envelope response and gameWindow
     * also have setters.
     */
    private CreatorVO creator;
    private String hotRule;
    private List<AdsPictureVO> adsPictures;
    private RoomSwitchConfig switchConfig;
    private boolean call;
    private boolean showPartyTasks;
    private PartyTaskModel partyTaskModel;
    /**
     * Starts at 0 and has no setter in this class.
     */
    private int hotValue;
    private GetRedEnvelopeListResponse getRedEnvelopeListResponse;
    private boolean angelEffect;
    private boolean mute;
    private String chooseSongTip;
    private boolean freeMic;
    private GameWindow gameWindow;

    public CreatorVO getCreator() {
        return creator;
    }

    public String getHotRule() {
        return hotRule;
    }

    public List<AdsPictureVO> getAdsPictures() {
        return adsPictures;
    }

    public RoomSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public boolean isCall() {
        return call;
    }

    public void setCall(boolean call) {
        this.call = call;
    }

    public boolean isShowPartyTasks() {
        return showPartyTasks;
    }

    public PartyTaskModel getPartyTaskModel() {
        return partyTaskModel;
    }

    public int getHotValue() {
        return hotValue;
    }

    public GetRedEnvelopeListResponse getGetRedEnvelopeListResponse() {
        return getRedEnvelopeListResponse;
    }

    public void setGetRedEnvelopeListResponse(GetRedEnvelopeListResponse getRedEnvelopeListResponse) {
        this.getRedEnvelopeListResponse = getRedEnvelopeListResponse;
    }

    public boolean isAngelEffect() {
        return angelEffect;
    }

    public boolean isMute() {
        return mute;
    }

    public String getChooseSongTip() {
        return chooseSongTip;
    }

    public boolean isFreeMic() {
        return freeMic;
    }

    public GameWindow getGameWindow() {
        return gameWindow;
    }

    public void setGameWindow(GameWindow gameWindow) {
        this.gameWindow = gameWindow;
    }

    /**
     * There is no setter, so this stays false unless it is filled by some route other than the
     * setters.
     */
    private boolean privateMode;

    public boolean isPrivateMode() {
        return privateMode;
    }
}
