/*
 * Gives screens one shared Retrofit service for backend POST endpoints. These cover voice rooms,
 * red envelopes, props, gifts, families, home lists, check-in and user profile data. The first
 * call to getApi asks RetrofitProvider to build the Api implementation and caches it in a static
 * field. getInstance and getService only delegate to getApi, so every caller gets that same
 * object. Each endpoint returns an RxJava Observable of BaseResponse around its payload type, and
 * the request is made only when a caller subscribes. Several endpoints send a bare String as the
 * whole body instead of a request object, and a few send no body at all.
 */
package com.meldatra.tmyl.comm.helper;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AdsByteDanceRequest;
import com.meldatra.tmyl.bean.vo.AdsByteDanceResponse;
import com.meldatra.tmyl.bean.response.AnchorRankResponse;
import com.meldatra.tmyl.bean.request.ApplyCancelRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.CheckInWindowResponse;
import com.meldatra.tmyl.bean.request.ConfirmInviteCodeRequest;
import com.meldatra.tmyl.bean.request.EditRoomInfoRequest;
import com.meldatra.tmyl.bean.emums.FamilyApplyState;
import com.meldatra.tmyl.bean.request.FamilyApplyModeRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyModeResponse;
import com.meldatra.tmyl.bean.response.FamilyDetailResponse;
import com.meldatra.tmyl.bean.response.FamilyRankWeekStar;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.GiftsRequest;
import com.meldatra.tmyl.bean.response.GiftsResponse;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.bean.request.GrabVoicePartyRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.request.IntimacyDialogRequest;
import com.meldatra.tmyl.bean.response.IntimacyDialogResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;
import com.meldatra.tmyl.bean.request.ManagerListRequest;
import com.meldatra.tmyl.bean.response.ManagerListResponse;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.request.OwnerAngelEffectRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.request.PartyTaskRequest;
import com.meldatra.tmyl.bean.response.PartyTaskResponse;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.bean.request.PropBuyRequest;
import com.meldatra.tmyl.bean.response.PropDetailResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import com.meldatra.tmyl.bean.request.RankMemberListRequest;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.meldatra.tmyl.bean.response.RankTypeResponse;
import com.meldatra.tmyl.bean.request.RedEnvelopesConfigRequest;
import com.meldatra.tmyl.bean.response.RedEnvelopesConfigResponse;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.meldatra.tmyl.bean.request.RoomBlackListRequest;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.request.RoomGiftRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.bean.request.SendRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.SendVoicePartyRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.bean.response.TopicResponse;
import com.meldatra.tmyl.bean.request.UserPropRequest;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.response.VoiceRoomInfoResponse;
import com.meldatra.tmyl.bean.request.WatchVideoRewardedRequest;
import com.meldatra.tmyl.bean.request.WordTipRequest;
import com.meldatra.tmyl.bean.request.InvitationUserJoinRoomRequest;
import com.meldatra.tmyl.bean.request.MsgCheckRequest;
import com.meldatra.tmyl.bean.request.RejectApplyRequest;
import com.meldatra.tmyl.bean.response.MsgCheckResponse;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.DateList3PRequest;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.request.GiftWallRequest;
import com.meldatra.tmyl.bean.response.GiftWallResponse;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.other.LabelBean;
import com.meldatra.tmyl.bean.response.MeetBean;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PartyRoomListResponse;
import com.meldatra.tmyl.bean.other.ProfessionBean;
import com.meldatra.tmyl.bean.request.PropRequest;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.comm.ChannelUtils;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend endpoints that screens call directly, through one shared service of the Api
 * interface below (the endpoints SAPI lacks, plus the SAPI ones these screens reach this way).
 */
public class ApiHelper {
    /**
     * The cached service that every caller shares. It stays null until getApi first succeeds, and
     * nothing in this class sets it back to null.
     */
    private static Api api;

    /**
     * Builds the service on first use and returns the cached one afterwards. The method is
     * synchronized on the class, so two threads calling at once cannot both build a service. The
     * second thread waits for the lock, then finds the field set and returns the first thread's
     * object. If createService throws, the assignment never happens and the field stays null, so
     * the next call tries to build the service again.
     */
    public static synchronized Api getApi() {
        // This null check is only correct because it runs under the class lock. Without the lock,
        // two threads could both see null, call createService twice and hand out two different
        // instances.
        if (api == null) {
            // The only place the service gets built. Whatever RetrofitProvider sets up for
            // Api.class is what every screen uses from then on.
            api = RetrofitProvider.getInstance().createService(Api.class);
        }
        return api;
    }

    /**
     * Returns the same object as getApi, because it calls getApi and so takes the same lock and
     * reads the same cached field.
     */
    public static Api getInstance() {
        return getApi();
    }

    /**
     * A third name for the same lookup. All three accessors end in getApi, so any change to how
     * the service is built belongs in getApi alone.
     */
    public static Api getService() {
        return getApi();
    }

    /**
     * Retrofit service interface in the style of SAPI: every method is a POST whose path has no
     * leading slash and resolves against BASE_URL.
     */
    public interface Api {
        //baseUrl
        String BASE_URL = ChannelUtils.getServerUrl();

        // 缘分列表
        @POST("home/v3/fate/list")
        Observable<BaseResponse<ListHomeWithFilterResponseV3>> getFateUsers(@Body PagerRequest request);

        // 修改语音房信息
        @POST("room/v1/voice/editInfo")
        Observable<BaseResponse<Object>> editRoomInfo(@Body EditRoomInfoRequest request);

        // 语音房信息
        @POST("room/v1/voice/info")
        Observable<BaseResponse<VoiceRoomInfoResponse>> getVoiceRoomInfo();

        // 歌单
        @POST("music/v1/playlist")
        Observable<BaseResponse<PlayListResponse>> playlist(@Body PlayListRequest request);

        // 房主天使特效
        @POST("room/v1/owner/angelEffect")
        Observable<BaseResponse<Object>> ownerAngelEffect(@Body OwnerAngelEffectRequest request);

        // 周贡献值排行榜（主播）, as in SAPI
        @POST("other/v1/anchorRank")
        Observable<BaseResponse<AnchorRankResponse>> getAnchorRank(@Body String request);

        // 抢派对红包
        @POST("redEnvelope/v1/voiceParty/grab")
        Observable<BaseResponse<GrabRedEnvelopesResponse>> grabVoicePartyRedEnvelope(@Body GrabVoicePartyRedEnvelopesRequest request);

        // 派对红包配置
        @POST("redEnvelope/v1/voiceParty/config")
        Observable<BaseResponse<RedEnvelopesConfigResponse>> getVoiceRedEnvelopesConfig(@Body RedEnvelopesConfigRequest request);

        // 发派对红包
        @POST("redEnvelope/v1/voiceParty/send")
        Observable<BaseResponse<Object>> sendVoicePartyRedEnvelopes(@Body SendVoicePartyRedEnvelopesRequest request);

        // 红包配置
        @POST("redEnvelope/v1/config")
        Observable<BaseResponse<RedEnvelopesConfigResponse>> getRedEnvelopesConfig(@Body RedEnvelopesConfigRequest request);

        // 发红包
        @POST("redEnvelope/v1/send")
        Observable<BaseResponse<Object>> sendRedEnvelopes(@Body SendRedEnvelopesRequest request);

        // 我的红包
        @POST("redEnvelope/v1/mine")
        Observable<BaseResponse<RedPackageResponse>> getMyRedPackage(@Body RedPackageRequest request);

        // 房间黑名单
        @POST("room/v1/blackList")
        Observable<BaseResponse<PageResponse<SPUser>>> roomBlackList(@Body RoomBlackListRequest request);

        // 房间管理员, as in SAPI
        @POST("room/v1/managerList")
        Observable<BaseResponse<ManagerListResponse>> getManagerList(@Body ManagerListRequest request);

        // 房间内用户资料, as in SAPI
        @POST("room/v1/userInfo")
        Observable<BaseResponse<RoomUserInfoResponse>> getRoomUserInfo(@Body RoomUserInfoRequest request);

        // 房间成员, as in SAPI
        @POST("room/v1/memberList")
        Observable<BaseResponse<MemberListResponse>> getMemberList(@Body MemberListRequest request);

        // 拒绝上麦申请
        @POST("room/v1/mic/rejectApply")
        Observable<BaseResponse<Object>> rejectApply(@Body RejectApplyRequest request);

        // 取消上麦申请, as in SAPI
        @POST("room/v1/mic/applyCancel")
        Observable<BaseResponse<Boolean>> micApplyCancel(@Body ApplyCancelRequest request);

        // 房间榜单类型
        @POST("room/v1/rank/typeList")
        Observable<BaseResponse<RankTypeResponse>> rankTypeList();

        // 房间榜单成员
        @POST("room/v1/rank/memberList")
        Observable<BaseResponse<RankMemberListResponse>> rankMemberList(@Body RankMemberListRequest request);

        // 房间礼物榜
        @POST("room/v1/giftRank")
        Observable<BaseResponse<RoomGiftRankResponse>> roomGiftRank(@Body RoomGiftRankRequest request);

        // 房间总榜
        @POST("room/v1/totalRank")
        Observable<BaseResponse<RoomGiftRankResponse>> getRoomTotalRank(@Body RoomGiftGeneralRankRequest request);

        // 房间公告
        @POST("room/v1/notice")
        Observable<BaseResponse<ChangePhraseResponse>> getRoomNotice(@Body GetCallInfoRequest request);

        // 派对每日任务
        @POST("room/v1/party/tasks")
        Observable<BaseResponse<PartyTaskResponse>> partyTasks(@Body PartyTaskRequest request);

        // 领取派对任务奖励
        @POST("room/v1/party/receiveAward")
        Observable<BaseResponse<Boolean>> partyReceiveAward(@Body TaskRewardRequest request);

        // 心愿是否重复, as in SAPI
        @POST("wish/v1/isRepeat")
        Observable<BaseResponse<Boolean>> getIsRepeatWishes();

        // 动态话题
        @POST("moment/v1/wordTip/list")
        Observable<BaseResponse<TopicResponse>> getWordTipList(@Body WordTipRequest request);

        // 道具详情
        @POST("prop/v1/detail")
        Observable<BaseResponse<PropDetailResponse>> getDetail(@Body GetCallInfoRequest request);

        // 购买道具
        @POST("prop/v1/buy")
        Observable<BaseResponse<PropInfoResponse>> buyProp(@Body PropBuyRequest request);

        // 使用道具
        @POST("prop/v1/use")
        Observable<BaseResponse<Object>> useProp(@Body UserPropRequest request);

        // 赠送道具通知
        @POST("prop/v1/presentNotice")
        Observable<BaseResponse<Object>> presentPropNotice(@Body PresentPropRequest request);

        // 礼物列表, as in SAPI
        @POST("gift/v1/list")
        Observable<BaseResponse<GiftsResponse>> giftsList2(@Body GiftsRequest request);

        // 送礼, as in SAPI
        @POST("gift/v1/sendGift")
        Observable<BaseResponse<Boolean>> presentGiftV2(@Body V2SendGiftRequest request);

        // 家族成员（送礼对象）
        @POST("family/v1/room/friend")
        Observable<BaseResponse<GroupMemberListResponse>> getFamilyRoomFriend(@Body GroupMemberListRequest request);

        // 家族申请设置
        @POST("family/v1/applyMode/update")
        Observable<BaseResponse<FamilyApplyModeResponse>> updateFamilyApplyMode(@Body FamilyApplyModeRequest request);

        // 亲密度弹窗
        @POST("user/v1/intimacy/dialog")
        Observable<BaseResponse<IntimacyDialogResponse>> getIntimacyDialogInfo(@Body IntimacyDialogRequest request);

        // 确认邀请码
        @POST("user/v1/inviteCode/confirm")
        Observable<BaseResponse<Object>> confirmInviteCode(@Body ConfirmInviteCodeRequest request);

        // 保存打招呼消息, as in SAPI
        @POST("user/v1/saveGreetMessage")
        Observable<BaseResponse<Boolean>> getSaveGreetMessage(@Body GreetMessageRequest request);

        // OSS上传凭证, as in SAPI
        @POST("other/v1/ossToken")
        Observable<BaseResponse<OssToken>> getOssToken();

        // 签到弹窗信息
        @POST("userCenter/v1/checkIn/info")
        Observable<BaseResponse<CheckInWindowResponse>> checkInInfo();

        // 签到, as in SAPI
        @POST("userCenter/v1/checkIn")
        Observable<BaseResponse<CheckInResponse>> checkIn();

        // 穿山甲广告位
        @POST("ads/v1/byteDance")
        Observable<BaseResponse<AdsByteDanceResponse>> getAdsByteDance(@Body AdsByteDanceRequest request);

        // 邀请好友加入家族或房间
        @POST("room/v1/invitationUserJoinRoom")
        Observable<BaseResponse<Object>> invitationUserJoinRoom(@Body InvitationUserJoinRoomRequest request);

        // 主播消息发送前检查
        @POST("message/v1/msgCheck")
        Observable<BaseResponse<MsgCheckResponse>> msgCheck(@Body MsgCheckRequest request);

        // 看视频领奖励
        @POST("ads/v1/watchVideoRewarded")
        Observable<BaseResponse<Object>> watchVideoRewarded(@Body WatchVideoRewardedRequest request);

        // 红包领取记录
        @POST("redEnvelope/v1/grabRecords")
        Observable<BaseResponse<GrabRedEnvelopesResponse>> getGrabRecords(@Body RedPackageRequest request);

        // 推荐列表
        @POST("home/v1/recommend/list")
        Observable<BaseResponse<HomeListResponse>> getRecommendList(@Body PagerRequest request);

        // 电视墙消息
        @POST("home/v1/tvWall/news")
        Observable<BaseResponse<TvWallNewsRecordsResponse>> getTvWallNews();

        // 减少推荐该用户
        @POST("home/v1/recommend/reduce")
        Observable<BaseResponse<Boolean>> reduceRecommend(@Body String request);

        // 减少推荐类似用户
        @POST("home/v1/recommend/reduceSimilar")
        Observable<BaseResponse<Boolean>> reduceSimilarRecommend(@Body String request);

        // 换一条打招呼语
        @POST("user/v1/greet/changePhrase")
        Observable<BaseResponse<ChangePhraseResponse>> changePhrase(@Body ChangePhraseRequest request);

        // 我的道具
        @POST("prop/v1/mine")
        Observable<BaseResponse<PageResponse<PropVO>>> getMyProps(@Body PropRequest request);

        // 道具商城
        @POST("prop/v1/mall")
        Observable<BaseResponse<PageResponse<PropVO>>> getMallProps(@Body PropRequest request);

        // 家族申请列表
        @POST("family/v1/apply/list")
        Observable<BaseResponse<FamilyApplyListResponse>> getFamilyApplyList(@Body String request);

        // 处理家族申请
        @POST("family/v1/apply/handle")
        Observable<BaseResponse<Object>> handleFamilyApply(@Body FamilyApplyHandleRequest request);

        // 家族成员
        @POST("family/v1/member/list")
        Observable<BaseResponse<GroupMemberListResponse>> getGroupMemberList(@Body GroupMemberListRequest request);

        // 家族详情
        @POST("family/v1/detail")
        Observable<BaseResponse<FamilyDetailResponse>> getFamilyDetail(@Body String familyId);

        // 家族广场
        @POST("family/v1/plaza")
        Observable<BaseResponse<PageResponse<FamilyRankWeekStar>>> getFamilyPlaza(@Body PagerRequest request);

        // 申请加入家族
        @POST("family/v1/apply")
        Observable<BaseResponse<FamilyApplyState>> applyFamily(@Body String familyId);

        // 可邀请的人
        @POST("invite/v1/people/list")
        Observable<BaseResponse<InvitationPeopleListResponse>> getInvitationPeople(@Body InvitationPeopleRequest request);

        // 赠送道具
        @POST("prop/v1/present")
        Observable<BaseResponse<PropInfoResponse>> presentProp(@Body PresentPropRequest request);

        // 遇见卡片
        @POST("home/v1/meet/list")
        Observable<BaseResponse<List<MeetBean>>> getMeetList();

        // 不喜欢
        @POST("home/v1/meet/dislike")
        Observable<BaseResponse<Boolean>> dislike(@Body String request);

        // 超级会员签约状态
        @POST("svip/v1/querySign")
        Observable<BaseResponse<SVipQuerySignResponse>> querySign(@Body SVipQuerySignRequest request);

        // 礼物墙
        @POST("gift/v1/wall")
        Observable<BaseResponse<GiftWallResponse>> getGiftWall(@Body GiftWallRequest request);

        // 个人标签
        @POST("user/v1/labels")
        Observable<BaseResponse<List<LabelBean>>> getLabels();

        // 职业
        @POST("user/v1/professions")
        Observable<BaseResponse<List<ProfessionBean>>> getProfessions();

        // 视频封面
        @POST("user/v1/videoCover/find")
        Observable<BaseResponse<FindVideoCoversResponse>> findVideoCovers(@Body FindVideoCoverRequest request);

        // 更新视频封面
        @POST("user/v1/videoCover/update")
        Observable<BaseResponse<UpdateVideoCoverResponse>> updateVideoCover(@Body UpdateVideoCoverRequest request);

        // 视频封面用户
        @POST("home/v1/videoCover/users")
        Observable<BaseResponse<PageResponse<VideoUserVO>>> getVideoUsers(@Body PagerRequest request);

        // 话题动态
        @POST("moment/v1/topic/moments")
        Observable<BaseResponse<MomentHomeResponse>> getTopicMoments(@Body String request);

        // 房间榜首
        @POST("room/v1/top")
        Observable<BaseResponse<RoomTopResponse>> getRoomTop();

        // 房间人数
        @POST("room/v1/memberCount")
        Observable<BaseResponse<RoomMemberCountInfoMessage>> getMemberCount(@Body RoomRequest request);

        // 相亲房列表
        @POST("room/v1/date/list")
        Observable<BaseResponse<PartyRoomListResponse>> getDateList(@Body DateList3PRequest request);

        // 好友召唤
        @POST("room/v1/callFriends")
        Observable<BaseResponse<Boolean>> callFriends(@Body RoomRequest request);

        // 房间时长提示
        @POST("room/v1/timeTip")
        Observable<BaseResponse<Boolean>> requestTimeTip(@Body RoomRequest request);

        // 取消关注
        @POST("user/v1/cancelFollow")
        Observable<BaseResponse<Boolean>> cancelFollow(@Body String request);
    }
}
