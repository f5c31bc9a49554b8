package com.meldatra.tmyl.api;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.db.ConfigEntity;
import com.meldatra.tmyl.bean.other.WechatShare;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AcceptDateInviteRequest;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.ActionReportRequest;
import com.meldatra.tmyl.bean.request.ActiveRequest;
import com.meldatra.tmyl.bean.request.ActivityListRequest;
import com.meldatra.tmyl.bean.request.AddFriendRequest;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import com.meldatra.tmyl.bean.request.AnchorReplaceRequest;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.request.AppDeBuffRequest;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.ApplyListRequest;
import com.meldatra.tmyl.bean.request.AssessAnchorRequest;
import com.meldatra.tmyl.bean.request.AudienceListRequest;
import com.meldatra.tmyl.bean.request.AutoInviteSwitchRequest;
import com.meldatra.tmyl.bean.request.BanRoomSpeakRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.BeAngelRequest;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.BindMobileRequest;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.BirthRoomSwitchRequest;
import com.meldatra.tmyl.bean.request.CallRequest;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.bean.request.ChangeGenderRequest;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.request.CheckCallRequest;
import com.meldatra.tmyl.bean.request.ChooseAnswerRequest;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.CloseHundredResponsesRequest;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.CompetePkgReportRequest;
import com.meldatra.tmyl.bean.request.ControlMicRequest;
import com.meldatra.tmyl.bean.request.DateInviteRequest;
import com.meldatra.tmyl.bean.request.DatingApplyRequest;
import com.meldatra.tmyl.bean.request.DatingRequest;
import com.meldatra.tmyl.bean.request.DealFriendApplyRequest;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.request.DurationSubsidyDetailRequest;
import com.meldatra.tmyl.bean.request.DynamicLoadRequest;
import com.meldatra.tmyl.bean.request.EditRoomNoticeRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.request.ExclusiveBoonRequest;
import com.meldatra.tmyl.bean.request.ExecuteModeTransferRequest;
import com.meldatra.tmyl.bean.request.FaceRateReportRequest;
import com.meldatra.tmyl.bean.request.FaceVerifyRequest;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.bean.request.FulfillWishRequest;
import com.meldatra.tmyl.bean.request.GachaChickenRequest;
import com.meldatra.tmyl.bean.request.GetBindInfoRequest;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.GetDefaultBgPicRequest;
import com.meldatra.tmyl.bean.request.GetIndexByLevelRequest;
import com.meldatra.tmyl.bean.request.GiftsRequest;
import com.meldatra.tmyl.bean.request.GiveLuckRedPacketRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.request.GuestFcRequest;
import com.meldatra.tmyl.bean.request.GuestInfoRequest;
import com.meldatra.tmyl.bean.request.GuestLikeRequest;
import com.meldatra.tmyl.bean.request.HandleGuestInviteRequest;
import com.meldatra.tmyl.bean.request.HandleModeTransferRequest;
import com.meldatra.tmyl.bean.request.HangUpRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.request.HomeWithNearRequest;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.request.HostTeamRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.InviteDataListRequest;
import com.meldatra.tmyl.bean.request.InviteModeTransferRequest;
import com.meldatra.tmyl.bean.request.JoinOrLeftTeamRequest;
import com.meldatra.tmyl.bean.request.KickRoomRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.request.LeaveMicInfoRequest;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.LiveRequest;
import com.meldatra.tmyl.bean.request.LiverDetailRequest;
import com.meldatra.tmyl.bean.request.LockVideoSwitchRequest;
import com.meldatra.tmyl.bean.request.LockscreenRequest;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.request.LoversSendGiftRequest;
import com.meldatra.tmyl.bean.request.LuckyDrawRequest;
import com.meldatra.tmyl.bean.request.ManagerListRequest;
import com.meldatra.tmyl.bean.request.ManagerSettingRequest;
import com.meldatra.tmyl.bean.request.MarkRequest;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.request.MobileBindingGuideRequest;
import com.meldatra.tmyl.bean.request.MobileOneKeyVerRequest;
import com.meldatra.tmyl.bean.request.ModifyGenderRequest;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.request.MomentUserRequest;
import com.meldatra.tmyl.bean.request.MsgSwitchRequest;
import com.meldatra.tmyl.bean.request.MyDatingRequest;
import com.meldatra.tmyl.bean.request.MyFriendsRequest;
import com.meldatra.tmyl.bean.request.MyTeamRequest;
import com.meldatra.tmyl.bean.request.NonageModeRequest;
import com.meldatra.tmyl.bean.request.NoticeUploadAvatarRequest;
import com.meldatra.tmyl.bean.request.OneKeyGreetRequest;
import com.meldatra.tmyl.bean.request.OnlineKeepRequest;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.request.OwnerWelcomeRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.PresentGiftRequest;
import com.meldatra.tmyl.bean.request.PriDateCostRequest;
import com.meldatra.tmyl.bean.request.PrivacyRequest;
import com.meldatra.tmyl.bean.request.ProductRequest;
import com.meldatra.tmyl.bean.request.PublishDatingRequest;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.request.QualifiedWorkerRequest;
import com.meldatra.tmyl.bean.request.RandomLuckyDrawGiftRequest;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.request.RealNameVerifyRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.RecallReadReceiptRequest;
import com.meldatra.tmyl.bean.request.ReceiveLoveFundRequest;
import com.meldatra.tmyl.bean.request.RecommendThemeRequest;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.request.RoseRankRequest;
import com.meldatra.tmyl.bean.request.SODownloadedRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.bean.request.SendRoomMsgRequest;
import com.meldatra.tmyl.bean.request.SentenceRequest;
import com.meldatra.tmyl.bean.request.SetBlackRequest;
import com.meldatra.tmyl.bean.request.ShareInfoRequest;
import com.meldatra.tmyl.bean.request.SimpleInfoRequest;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.bean.request.TestPayRequest;
import com.meldatra.tmyl.bean.request.UpdateAvatarRequest;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.request.UserClanRequest;
import com.meldatra.tmyl.bean.request.UserNobleSettingRequest;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.request.WishGiftRequest;
import com.meldatra.tmyl.bean.request.WishListRequest;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.ActivityListResponse;
import com.meldatra.tmyl.bean.response.ActivityTopResponse;
import com.meldatra.tmyl.bean.response.AnchorPayNotice;
import com.meldatra.tmyl.bean.response.AnchorRankResponse;
import com.meldatra.tmyl.bean.response.AnchorReplaceResponse;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.ApplyAnchorResponse;
import com.meldatra.tmyl.bean.response.ApplyListResponse;
import com.meldatra.tmyl.bean.response.AudienceListResponse;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckRequest;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.bean.response.BreakSingleResponse;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.CerInfoResponse;
import com.meldatra.tmyl.bean.response.ChangeGenderResponse;
import com.meldatra.tmyl.bean.response.ChatPriceLastWeekResponse;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.bean.response.CompetePkgInfo;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.DatingBean;
import com.meldatra.tmyl.bean.response.DatingDetailBean;
import com.meldatra.tmyl.bean.response.DatingListResponse;
import com.meldatra.tmyl.bean.response.DatingThemeBean;
import com.meldatra.tmyl.bean.response.DatingThemeDetailBean;
import com.meldatra.tmyl.bean.response.DatingThemeLv2Bean;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.DurationSubsidyDetailsVO;
import com.meldatra.tmyl.bean.response.DurationSubsidyTaskVO;
import com.meldatra.tmyl.bean.response.DynamicLoadResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.ExclusiveBoonResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.FriendIdListResponse;
import com.meldatra.tmyl.bean.response.GetBindInfoResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponse;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.GiftsResponse;
import com.meldatra.tmyl.bean.response.GiveLuckRedPacketResponse;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.bean.response.GuardRankResponse;
import com.meldatra.tmyl.bean.response.GuestInfoResponse;
import com.meldatra.tmyl.bean.response.GuestLikeResponse;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.HostIndexResponse;
import com.meldatra.tmyl.bean.response.HostLevelTaskResponse;
import com.meldatra.tmyl.bean.response.HostLiveRecruitResponse;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.meldatra.tmyl.bean.response.InviteDataListResponse;
import com.meldatra.tmyl.bean.response.InviteFriendHomeResponse;
import com.meldatra.tmyl.bean.response.InviteShareResponse;
import com.meldatra.tmyl.bean.response.LeaveMicInfoResponse;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.LiveResponse;
import com.meldatra.tmyl.bean.response.ManagerListResponse;
import com.meldatra.tmyl.bean.response.MatchVoiceCallResponse;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.MsgBoxVO;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.meldatra.tmyl.bean.response.MyDatingBean;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.bean.response.MyFriendsResponse;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;
import com.meldatra.tmyl.bean.response.MyTeamResponse;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;
import com.meldatra.tmyl.bean.response.NobleListResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.bean.response.ProductListResponse;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.bean.response.RechargeResponse;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.bean.response.RecruitIndexResponse;
import com.meldatra.tmyl.bean.response.RecruitResultResponse;
import com.meldatra.tmyl.bean.response.RecruitSpeedResponse;
import com.meldatra.tmyl.bean.response.RecruitVideoResponse;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.bean.response.RoseRankResponse;
import com.meldatra.tmyl.bean.response.SOInfoResponse;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleThemeBean;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.bean.response.TeamLevelResponse;
import com.meldatra.tmyl.bean.response.TeamMemberDetails;
import com.meldatra.tmyl.bean.response.TeamMemberResponse;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.UserInfoTaskDataVO;
import com.meldatra.tmyl.bean.response.ViewPersonalCenterResponse;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.bean.response.WishGiftVOResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.bean.vo.AvatarAuthenticationStatusVO;
import com.meldatra.tmyl.bean.vo.ChatCertificationVO;
import com.meldatra.tmyl.bean.vo.ExamVO;
import com.meldatra.tmyl.bean.vo.GachaChickenVO;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.bean.vo.LoveFundVO;
import com.meldatra.tmyl.bean.vo.LoversDetailVO;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;
import com.meldatra.tmyl.bean.vo.RandomLuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.bean.vo.SmashEggVO;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.meldatra.tmyl.comm.ChannelUtils;

import io.a.j_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service interface. Every method is a POST whose path has no leading slash, so Retrofit
 * resolves it against the base URL's path, and that base URL must end with "/". The BASE_URL
 * constant below is implicitly static final. It is computed once, when the interface is first
 * initialised, so a server URL that changes afterwards is not picked up here.
 */
public interface SAPI {
    /**
     *贵族列表接口
     */
    @POST("noble/v1/getList")
    j_2<BaseResponse<NobleListResponse>> getAristocraticList();

    /**
     *我的贵族信息
     */
    @POST("noble/v1/userNoble/get")
    j_2<BaseResponse<GetUserNobleResponse>> getMyAristocratic();

    /**
     *设置贵族信息
     */
    @POST("noble/v1/userNoble/setting")
    j_2<BaseResponse<Boolean>> getMyAristocraticSetting(@Body UserNobleSettingRequest request);

    //baseUrl
    String BASE_URL = ChannelUtils.getServerUrl();

    //主播竞拍开通直播间
    @POST("recruit/v1/directOpen")
    j_2<BaseResponse<Boolean>> getDirectOpen();

    //准入条件
    @POST("recruit/v1/getIndex")
    j_2<BaseResponse<RecruitIndexResponse>> getHomeIndex();
    //修改邀请人
    @POST("recruit/v1/updateUser")
    j_2<BaseResponse<Boolean>> getUpdateUser();


    //查看培训教学视频接口
    @POST("room/v1/mark_has_view_course_video")
    j_2<BaseResponse<Boolean>> markHasViewCourseVideo();

    //极速进入直播间接口
    @POST("recruit/v1/toSpeed")
    j_2<BaseResponse<RecruitSpeedResponse>>  getToSpeed();

    //主播竞拍查看结算结果
    @POST("recruit/v1/getResult")
    j_2<BaseResponse<RecruitResultResponse>> getResult();

    //主播竞拍附加说明展示视频接口
    @POST("recruit/v1/getVideos")
    j_2<BaseResponse<RecruitVideoResponse>> getVideos();

    //主播竞拍标记查看名单
    @POST("recruit/v1/markView")
    j_2<BaseResponse<Boolean>> getMarkView(@Body MarkRequest request);

    //获取默认背景图片
    @POST("yue/v1/getDefaultBgPic")
    j_2<BaseResponse<String >> getDefaultBgPic(@Body GetDefaultBgPicRequest request);

    //检测视频美颜APP接口
    @POST("other/v1/checkBeautyAppByPkgName")
    j_2<BaseResponse<CheckBeautyAppResponse>> checkBeautyAppByPkgName();

    //判断用户是否申请过认证主播，如果已经申请过则返回申请的状态
    @POST("userCenter/v1/applyAnchorVerify")
    j_2<BaseResponse<ApplyAnchorResponse>> getApplyAnchorVerify();

    /**
     * Same request type as OtherVerifySmsCode further down, but a different path and result type.
     * This one returns a String while that one returns a Boolean, so the two are not
     * interchangeable.
     */
    @POST("user/v1/verifySmsCode")
    j_2<BaseResponse<String>> verifySmsCode(@Body VerifySmsCodeRequest request);


    //标注需要认证认证（性别）
    @POST("other/v1/popupChangeGender")
    j_2<BaseResponse<Boolean>> popupChangeGender();

    //查看认证进度
    @POST("userCenter/v1/verifyProgress")
    j_2<BaseResponse<Integer>> verifyProgress();

    //修改性别接口
    @POST("userCenter/v1/modifyGender")
    j_2<BaseResponse<UserInfoBean>> modifyGender(@Body ModifyGenderRequest request);

    //广告接口
    @POST("advertising/v1/getAdvertising")
    j_2<BaseResponse<AdvertisingVO>> getAdvertising(@Body AdvertisingRequest request);

    //升级培训问卷答案
    @POST("userWallet/v1/anchorExam")
    j_2<BaseResponse<List<ExamVO>>> anchorExam();
    //我的钱包接口
    @POST("userWallet/v1/index")
    j_2<BaseResponse<WalletResponse>> getWallet();
    //我的钱包绑定微信接口
    @POST("user/v1/bindQualifiedWorker")
    j_2<BaseResponse<Boolean>> getBindQualifiedWorker(@Body QualifiedWorkerRequest request);
    //我的钱包是否绑定微信
    @POST("user/v1/getQualifiedWorker")
    j_2<BaseResponse< List<QualifiedWorkerVO> >> getQualifiedWorker(@Body QualifiedWorkerRequest request);
    //查看贡献接口
    @POST("anchorCenter/v1/myTeam/dedicationList")
    j_2<BaseResponse<DedicationResponse>> getDedicationList(@Body DedicationRequest request);
    //嗨点数值接口
    @POST("userCenter/v1/talentCoinReward")
    j_2<BaseResponse<TalentCoinRewardResponse>> talentCoinReward();
    //量点明细接口
    @POST("userCenter/v1/talentCoinRecord")
    j_2<BaseResponse<TalentCoinRecordResponse>> talentCoinRecord(@Body TalentCoinRecordRequest request);
    //量点明细兑换嗨点执行者信息
    @POST("userCenter/v1/exchangeTalentReward")
    j_2<BaseResponse<ExchangeTalentRewardResponse>> exchangeTalentReward(@Body ExchangeTalentRewardRequest request);
    //直播累计收益 & 收益详情
    @POST("anchorCenter/v1/exclusiveBoon")
    j_2<BaseResponse<ExclusiveBoonResponse>> getExclusiveBoon();
    //开启嗨点模式
    @POST("userCenter/v1/switchTalentIncome")
    j_2<BaseResponse<Boolean>> switchTalentIncome(@Body SwitchTalentIncomeRequest request);
    //专属福利 收益明细接口
    @POST("anchorCenter/v1/exclusiveBoon/incomeList")
    j_2<BaseResponse<ExclusiveBoonResponse>> getIncomeList(@Body ExclusiveBoonRequest request);
    //任务中心任务列表接口
    @POST("taskCenter/list")
    j_2<BaseResponse<TaskResponse>> getTaskCenterList();
    //视聊价格最近一周平均值
    @POST("userCenter/v1/videoPriceScope")
    j_2<BaseResponse<PriceScopeResponse>>  getVideoPriceScope();
    //语聊价格最近一周平均值
    @POST("userCenter/v1/voicePriceScope")
    j_2<BaseResponse<PriceScopeResponse>>  getVoicePriceScope();
    //视聊价格修改接口
    @POST("userCenter/v1/updateVideoPrice")
    j_2<BaseResponse<Boolean>>  updateVideoPrice(@Body UpdatePriceRequest request);
    //语聊价格修改接口
    @POST("userCenter/v1/updateVoicePrice")
    j_2<BaseResponse<Boolean>>  updateVoicePrice(@Body UpdatePriceRequest request);


    //任务中心接口
    @POST("hostLevel/v1/getTaskIndex")
    j_2<BaseResponse<HostLevelTaskResponse>>  getTaskIndex();

    //组队列表接口
    @POST("hostLevel/v1/getMyTeam")
    j_2<BaseResponse<MyTeamResponse>>  getV2MyTeam();

    //我的团队成员接口
    @POST("hostLevel/v1/getTeamInfo")
    j_2<BaseResponse<MyTeamMemberResponse>>  getTeamInfo(@Body MyTeamRequest request);

    //主播等级信息接口
    @POST("hostLevel/v1/getCreditScore")
    j_2<BaseResponse<MyCreditScoreResponse>>  getCreditScore(@Body PagerRequest request);

    //主播招募接口
    @POST("hostLevel/v1/getRecruitIndex")
    j_2<BaseResponse<HostLiveRecruitResponse>>  getRecruitIndex();

    //直播间排行榜接口
    @POST("gift/v1/ranking")
    j_2<BaseResponse<RankingResponse>>  getRanking(@Body RankingRequest request);

    //保存头像认证接口
    @POST("CerCenter/v3/avatarCer")
    j_2<BaseResponse<Boolean>> getAvatarCer2(@Body RealPersonRequest request);

    //获取头像认证状态接口
    @POST("user/v1/avatarAuthenticationStatus")
    j_2<BaseResponse<AvatarAuthenticationStatusVO>> getAvatarAuthenticationStatus();

    //检查头像认证接口
    @POST("CerCenter/v3/avatarCer/check")
    j_2<BaseResponse<Boolean>> getAvatarCerCheck(@Body BaseRequest request);

    //周贡献值排行榜（主播）
    @POST("other/v1/anchorRank")
    j_2<BaseResponse<AnchorRankResponse>>  getAnchorRank(@Body String  request);

    //礼物排行（用户）
    @POST("other/v1/rechargeUserList")
    j_2<BaseResponse<RechargeResponse>>  getrechargeUserList();

    //我的视频认证接口
    @POST("CerCenter/v1/checkVer")
    j_2<BaseResponse<RealPersonVerResponse>>  getCheckVer(@Body RealPersonRequest request);

    //我的视频认证提交接口
    @POST("CerCenter/v1/realPersonCer")
    j_2<BaseResponse<Boolean>>  getRealPersonCer(@Body RealPersonRequest request);

    //微信授权接口
    @POST("user/v1/wxConfig")
    j_2<BaseResponse<WxConfigResponse>>  wxConfig(@Body BaseRequest request);

    //手机号一键登录补充接口
    @POST("user/v3/login/mobileOneKey")
    j_2<BaseResponse<UserInfoBean>>  getMobileOneKey(@Body BaseRequest request);

    /**
     * Takes a BaseRequest body, unlike most no-argument calls here, so the server receives
     * whatever common fields BaseRequest carries.
     */
    @POST("user/v1/regConfig")
    j_2<BaseResponse<RegConfigBean>> regConfig(@Body BaseRequest baseRequest);

    //newyear
    @POST("activity/v1/new_year/activity/is_enable")
    j_2<BaseResponse<Boolean>> isActivityEnable();

    //newyear
    @POST("activity/v1/new_year/info")
    j_2<BaseResponse<NewYearInfoResponse>> getNewYearInfo();

    //newyear
    @POST("activity/v1/new_year/receive/login")
    j_2<BaseResponse<Boolean>> getNewYearCoin();

    //user/bind Mobile
    @POST("user/v1/bindMobile")
    j_2<BaseResponse<Boolean>> BindMobile(@Body BindMobileRequest request);

    /**
     * Posts to "log/v1/firstActive", and active() posts to "log/v1/active". They are separate
     * endpoints, so choosing one over the other changes which server log is written.
     */
    @POST("log/v1/firstActive")
    j_2<BaseResponse<Boolean>> firstActive(@Body BaseRequest baseRequest);

    //get sand pay
    @POST("v1/sandPay")
    j_2<BaseResponse<String>> getSandPay();

    //get Y Z F Pay
    @POST("v1/yzfPay")
    j_2<BaseResponse<String>> getYZFPay();

    //get WXPay
    @POST("chaomi/v1/wxpay")
    j_2<BaseResponse<String>> getWXPayTest();

    //TestPay
    @POST("pay/testWxPay")
    j_2<BaseResponse<WeixinPayResult>> testWxpay(@Body TestPayRequest baseRequest);
    //pagelog
    @POST("log/v1/choose_mobile_reg")
    j_2<BaseResponse<Boolean>> chooseMobileReg(@Body BaseRequest baseRequest);
    //iVip
    @POST("other/v1/vips")
    j_2<BaseResponse<ListVipsResponse>> getiVipPageData();

    /**
     * wxpay, alipay and unionpay all take the same PayRequest but return three different result
     * types. Each caller must use the result type matching the path it called.
     */
    @POST("pay/wxpay")
    j_2<BaseResponse<WeixinPayResult>> wxpay(@Body PayRequest baseRequest);

    /**
     * Sends the client-side payment result back on its own path, separate from creating the order
     * in wxpay.
     */
    @POST("pay/wxPayAppClientResult")
    j_2<BaseResponse<WeixinPayResult>> wxPayAppClientResult(@Body WxPayAppClientResult request);

    /**
     * Returns an AlipayResult even though that class lives in the request bean package. It is
     * still the response type for this call.
     */
    @POST("pay/alipay")
    j_2<BaseResponse<AlipayResult>> alipay(@Body PayRequest baseRequest);

    /**
     * Shares TestPayRequest with testWxpay. The two differ only by path and result type.
     */
    @POST("pay/testAliPay")
    j_2<BaseResponse<AlipayResult>> testAlipay(@Body TestPayRequest baseRequest);

    /**
     * Takes the same request as getWxAppPayList. The path alone decides which list the server
     * returns.
     */
    @POST("pay/getAppPayList")
    j_2<BaseResponse<AppPayListResponse>> getAppPayList(@Body AppPayListRequest request);

    /**
     * Same body and response type as getAppPayList, on a different path.
     */
    @POST("pay/getWxAppPayList")
    j_2<BaseResponse<AppPayListResponse>> getWxAppPayList(@Body AppPayListRequest request);

    /**
     * The response drives dynamic loading. Changing the request fields changes what the server
     * offers to load.
     */
    @POST("other/v1/dynamicload")
    j_2<BaseResponse<DynamicLoadResponse>> dynamicload(@Body DynamicLoadRequest request);

    /**
     * Returns a UnionPayResult, which is distinct from the WeChat and Alipay result types.
     */
    @POST("pay/union")
    j_2<BaseResponse<UnionPayResult>> unionpay(@Body PayRequest baseRequest);

    /**
     * The body goes through the RealNameVerifyRequest converter as-is. No fields are added here.
     */
    @POST("user/v1/realNameVerify")
    j_2<BaseResponse<Boolean>> realNameVerify(@Body RealNameVerifyRequest request);

    /**
     * agreement and privacy share PrivacyRequest and both return a String. Only the path selects
     * which text comes back.
     */
    @POST("other/v1/agreement")
    j_2<BaseResponse<String>> agreement(@Body PrivacyRequest baseRequest);

    /**
     * Same shape as agreement, on a different path.
     */
    @POST("other/v1/privacy")
    j_2<BaseResponse<String>> privacy(@Body PrivacyRequest baseRequest);

    /**
     * Takes no body, so Retrofit sends a POST without a request body.
     */
    @POST("userCenter/v1/detail")
    j_2<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * Takes no body.
     */
    @POST("userCenter/v1/myLevel")
    j_2<BaseResponse<MyLevelResponse>> getMyLevel();

    /**
     * Takes a CancelAccountRequest. The code fetched by getCancelSmsCode is presumably carried in
     * it, but only the field names would show that.
     */
    @POST("user/v1/cancelAccount")
    j_2<BaseResponse<Boolean>> getCancelAccount(@Body CancelAccountRequest request);

    /**
     * Returns a String payload rather than a Boolean.
     */
    @POST("user/v1/getCancelSmsCode")
    j_2<BaseResponse<String>> getCancelSmsCode();

    /**
     * Returns an Integer, not a Boolean, so the caller reads a number from the response.
     */
    @POST("userCenter/v1/voiceSignatureLike")
    j_2<BaseResponse<Integer>> voiceSignatureLike(@Body VoiceSignatureLikeRequest request);

    /**
     * Returns a String, unlike most update calls here, which return a Boolean.
     */
    @POST("userCenter/v1/updateVoiceSignature")
    j_2<BaseResponse<String>> updateRandomVoiceSignature(@Body VoiceSignatureRequest request);

    /**
     * Takes no body.
     */
    @POST("userCenter/v1/getRandomVoiceSignature")
    j_2<BaseResponse<RandomVoiceSignatureResponse>> getRandomVoiceSignature();

    /**
     * Returns the updated UserInfoBean rather than a flag.
     */
    @POST("userCenter/v1/modifyProfile")
    j_2<BaseResponse<UserInfoBean>> modifyProfile(@Body ChangeProfileRequest request);

    /**
     * The body is a raw String. How it is encoded depends on the converter registered with
     * Retrofit, so switching converters changes what the server receives.
     */
    @POST("user/v1/getNickname")
    j_2<BaseResponse<RandomNickNameBean>> getNickname(@Body String request);

    /**
     * Takes no body.
     */
    @POST("userCenter/v1/myGifts")
    j_2<BaseResponse<MyGiftsResponse>> getMyGifts();

    /**
     * Posts to "userCenter/v1/myWallet", whereas getWallet posts to "userWallet/v1/index". They
     * are separate endpoints with separate response types.
     */
    @POST("userCenter/v1/myWallet")
    j_2<BaseResponse<MyWalletResponse>> getMyWallet();

    /**
     * Takes no body.
     */
    @POST("userCenter/v1/myPoints")
    j_2<BaseResponse<MyPointsResponse>> getMyPoints();

    /**
     * A paged call. Page state lives in the PagerRequest.
     */
    @POST("userCenter/v1/pointRecord")
    j_2<BaseResponse<PointRecordResponse>> getPointRecordList(@Body PagerRequest request);

    /**
     * Requires a logged-in session, unlike getOssTokenNoLogin.
     */
    @POST("other/v1/ossToken")
    j_2<BaseResponse<OssToken>> getOssToken();

    /**
     * Returns the same OssToken type as getOssToken, on a path meant for use before login.
     */
    @POST("other/v1/ossToken/noLogin")
    j_2<BaseResponse<OssToken>> getOssTokenNoLogin();

    /**
     * Product listing is selected by ProductRequest.
     */
    @POST("product/v1/list")
    j_2<BaseResponse<ProductListResponse>> getProductList(@Body ProductRequest request);

    /**
     * Returns a full UserInfoBean on success.
     */
    @POST("user/v1/login/mobile")
    j_2<BaseResponse<UserInfoBean>> loginMobile(@Body LoginMobileRequest request);

    /**
     * getSmsCode and getVmsCode share SmsCodeRequest. Only the path differs.
     */
    @POST("user/v1/getSmsCode")
    j_2<BaseResponse<Boolean>> getSmsCode(@Body SmsCodeRequest request);

    /**
     * Same body as getSmsCode, on a separate endpoint.
     */
    @POST("user/v1/getVmsCode")
    j_2<BaseResponse<Boolean>> getVmsCode(@Body SmsCodeRequest request);

    /**
     * The v1 and v2 coin lists share request and response types. Only the path version differs.
     */
    @POST("other/v1/coins")
    j_2<BaseResponse<ListCoinsResponse>> getCoinsList(@Body ListCoinsRequest request);

    /**
     * The v2 path, with the same types as getCoinsList.
     */
    @POST("other/v2/coins")
    j_2<BaseResponse<ListCoinsResponse>> getCoins2List(@Body ListCoinsRequest request);

    /**
     * Returns only a Boolean, so the caller has to refresh any cached avatar itself.
     */
    @POST("user/v1/updateAvatar")
    j_2<BaseResponse<Boolean>> updateAvatar(@Body UpdateAvatarRequest request);

    /**
     * loginWx and bindWx share LoginWxRequest and UserInfoBean. One logs in, the other binds to
     * the current account.
     */
    @POST("user/v1/login/wx")
    j_2<BaseResponse<UserInfoBean>> loginWx(@Body LoginWxRequest request);

    /**
     * Uses the "userCenter" prefix rather than "user", unlike loginWx.
     */
    @POST("userCenter/v1/bind_wx")
    j_2<BaseResponse<UserInfoBean>> bindWx(@Body LoginWxRequest request);

    /**
     * Posts to "user/v1/report". getActionReport uses "user/action/v1/report", which is a
     * different endpoint.
     */
    @POST("user/v1/report")
    j_2<BaseResponse<Boolean>> report(@Body ReportRequest request);

    /**
     * Returns a UserInfoBean, so a successful check yields a logged-in user.
     */
    @POST("other/v1/faceVer/query/loginCheck")
    j_2<BaseResponse<UserInfoBean>> faceVerQueryLogin(@Body FaceVerifyRequest request);

    /**
     * The path starts with "CerCenter" in capitals. Paths are sent exactly as written, so the case
     * must stay as it is.
     */
    @POST("CerCenter/v1/cerInfo")
    j_2<BaseResponse<CerInfoResponse>> OtherCerInfo();

    /**
     * Same request type as verifySmsCode, but this path returns a Boolean.
     */
    @POST("other/v1/verifySmsCode")
    j_2<BaseResponse<Boolean>> OtherVerifySmsCode(@Body VerifySmsCodeRequest request);

    /**
     * block, unblock and follow take a raw String body. Its encoding depends on the Retrofit
     * converter.
     */
    @POST("user/v1/block")
    j_2<BaseResponse<Boolean>> block(@Body String request);

    /**
     * Raw String body, as in block.
     */
    @POST("user/v1/unblock")
    j_2<BaseResponse<Boolean>> unblock(@Body String request);

    /**
     * Raw String body, as in block.
     */
    @POST("user/v1/follow")
    j_2<BaseResponse<Boolean>> follow(@Body String request);

    /**
     * Paged through PagerRequest.
     */
    @POST("userCenter/v1/blackList")
    j_2<BaseResponse<BlackListResponse>> getBlockUser(@Body PagerRequest request);

    /**
     * Paged through PagerRequest.
     */
    @POST("userCenter/v1/myFollow")
    j_2<BaseResponse<MyFollowResponse>> getMyFollow(@Body PagerRequest request);

    /**
     * Paged through PagerRequest.
     */
    @POST("userCenter/v1/myFans")
    j_2<BaseResponse<MyFansResponse>> getMyFans(@Body PagerRequest request);

    /**
     * Takes no body.
     */
    @POST("userCenter/v1/visitors")
    j_2<BaseResponse<VisitorUserResponse>> getMyVisitors();

    /**
     * The raw String body is the search input.
     */
    @POST("home/v1/home/search")
    j_2<BaseResponse<SearchResponse>> searchUser(@Body String request);


    /**
     * The method name says msg but the path is "msg/v1/beforeChat". It returns
     * BeforeChatInfoResponse.
     */
    @POST("msg/v1/beforeChat")
    j_2<BaseResponse<BeforeChatInfoResponse>> getMsgChat(@Body BeforeChatRequest request);

    /**
     * Returns a bare List inside BaseResponse, not a wrapper object.
     */
    @POST("gift/v1/giftList")
    j_2<BaseResponse<List<GiftListResponse>>> giftList();

    //V2直播间送礼物
    @POST("gift/v1/sendGift")
    j_2<BaseResponse<Boolean>> presentGiftV2(@Body V2SendGiftRequest request);

    //直播间送礼物
    @POST("room/v1/presentGift")
    j_2<BaseResponse<Boolean>> presentGift(@Body PresentGiftRequest request);

    /**
     * Posts to "gift/v1/list", distinct from giftList's "gift/v1/giftList".
     */
    @POST("gift/v1/list")
    j_2<BaseResponse<GiftsResponse>> giftsList2(@Body GiftsRequest request);

    /**
     * Posts to the same path as presentGiftV2, "gift/v1/sendGift", but with a SendGiftRequest
     * body. Both methods hit one endpoint with different body types.
     */
    @POST("gift/v1/sendGift")
    j_2<BaseResponse<Boolean>> sendGift(@Body SendGiftRequest request);

    /**
     * Takes a RemarkRequest. Returns a Boolean.
     */
    @POST("user/v1/saveRemark")
    j_2<BaseResponse<Boolean>> saveRemark(@Body RemarkRequest request);

    /**
     * The path is under "space", not "user", even though block and unblock live under "user".
     */
    @POST("space/v1/setBlack")
    j_2<BaseResponse<Boolean>> setBlack(@Body SetBlackRequest request);

    /**
     * The raw String body identifies the user to fetch.
     */
    @POST("user/v1/detail")
    j_2<BaseResponse<UserDetailResponse>> getUserDetail(@Body String request);

    /**
     * Returns a Boolean.
     */
    @POST("user/v1/setSentence")
    j_2<BaseResponse<Boolean>> setSentence(@Body SentenceRequest request);

    /**
     * The call lifecycle endpoints are call, accept, ringing and hangUp. Only ringing returns call
     * details.
     */
    @POST("call/v1/call")
    j_2<BaseResponse<Boolean>> call(@Body CallRequest request);

    /**
     * Part of the call lifecycle that starts with call.
     */
    @POST("call/v1/accept")
    j_2<BaseResponse<Boolean>> accept(@Body AcceptRequest request);

    /**
     * Returns a CallInfoResponse rather than a Boolean.
     */
    @POST("call/v1/ringing")
    j_2<BaseResponse<CallInfoResponse>> ringing(@Body RingingRequest request);

    /**
     * Ends the call lifecycle.
     */
    @POST("call/v1/hangUp")
    j_2<BaseResponse<Boolean>> hangUp(@Body HangUpRequest request);

    /**
     * See firstActive. This is the repeat-activity log path.
     */
    @POST("log/v1/active")
    j_2<BaseResponse<Boolean>> active(@Body ActiveRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("msg/v1/lockscreen")
    j_2<BaseResponse<Boolean>> lockscreen(@Body LockscreenRequest request);

    /**
     * A v1 endpoint with no body. getAvatarCer2 posts to "CerCenter/v3/avatarCer" with a
     * RealPersonRequest instead.
     */
    @POST("CerCenter/v1/avatarCer")
    j_2<BaseResponse<Boolean>> getAvatarCer();

    /**
     * home/v2 list. getHomeTop also uses v2, while the banner below stays on v1.
     */
    @POST("home/v2/home/list")
    j_2<BaseResponse<HomeListResponse>> getHomeList(@Body HomeListRequest request);

    /**
     * Takes no body.
     */
    @POST("home/v2/home/top")
    j_2<BaseResponse<HomeTopResponse>> getHomeTop();

    /**
     * Still on the v1 path.
     */
    @POST("home/v1/home/banner")
    j_2<BaseResponse<BannerResponse>> getRecommendBanner();

    /**
     * Returns a Boolean.
     */
    @POST("user/v1/accostFemale")
    j_2<BaseResponse<Boolean>> getAccostFemale(@Body AccostRequest request);

    /**
     * Takes no body.
     */
    @POST("other/v1/popupNotice")
    j_2<BaseResponse<PopupNoticeResponse>> popupNotice();

    /**
     * Location filtering is done through HomeWithNearRequest.
     */
    @POST("home/v1/home/near")
    j_2<BaseResponse<ListHomeWithNearResponse>> getNearbyUsers(@Body HomeWithNearRequest request);

    /**
     * Filtering is done through HomeWithFilterRequest.
     */
    @POST("home/v1/home/filter")
    j_2<BaseResponse<ListHomeWithFilterResponse>> getRecommendUsers(@Body HomeWithFilterRequest request);

    /**
     * Returns a GuestLikeResponse.
     */
    @POST("msg/v1/guestLike")
    j_2<BaseResponse<GuestLikeResponse>> guestLike(@Body GuestLikeRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("msg/v1/dealFriendApply")
    j_2<BaseResponse<Boolean>> dealFriendApply(@Body DealFriendApplyRequest request);

    /**
     * Reuses AddFriendRequest, the same body type that addFriend sends.
     */
    @POST("msg/v1/deleteFriend")
    j_2<BaseResponse<Boolean>> deleteFriend(@Body AddFriendRequest request);

    /**
     * Takes no body.
     */
    @POST("home/v1/matchVoiceCall")
    j_2<BaseResponse<MatchVoiceCallResponse>> matchVoiceCall();

    /**
     * Posts to a v3 path.
     */
    @POST("home/v3/home/matchmaker")
    j_2<BaseResponse<MatchmakerResponse>> matchMaker();
    //切换模式
    @POST("room/v1/executeModeTransfer")
    j_2<BaseResponse<RoomInfoResponse>> executeModeTransfer(@Body ExecuteModeTransferRequest request);
    /**
     * The other mode-transfer steps return a Boolean, while executeModeTransfer returns a
     * RoomInfoResponse.
     */
    @POST("room/v1/inviteModeTransfer")
    j_2<BaseResponse<Boolean>> inviteModeTransfer(@Body InviteModeTransferRequest request);
    /**
     * Answers a transfer invite.
     */
    @POST("room/v1/handleModeTransfer")
    j_2<BaseResponse<Boolean>> handleModeTransfer(@Body HandleModeTransferRequest request);
    /**
     * Returns a RoomInfoResponse, so the room state refreshes from the response.
     */
    @POST("room/v1/acceptDateInvite")
    j_2<BaseResponse<RoomInfoResponse>> acceptDateInvite(@Body AcceptDateInviteRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/assessAnchor")
    j_2<BaseResponse<Boolean>> assessAnchor(@Body AssessAnchorRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("msg/v1/msgSwitch")
    j_2<BaseResponse<Boolean>> msgSwitch(@Body MsgSwitchRequest request);

    /**
     * A log endpoint with a raw String body. It is separate from sendRoomMsg.
     */
    @POST("log/v1/send_msg")
    j_2<BaseResponse<Boolean>> sendMsg(@Body String request);

    /**
     * Returns a Boolean.
     */
    @POST("call/v1/checkCall")
    j_2<BaseResponse<Boolean>> checkCall(@Body CheckCallRequest request);

    /**
     * A log call with no body.
     */
    @POST("log/v1/to_index")
    j_2<BaseResponse<Boolean>> toIndex();

    /**
     * A log call.
     */
    @POST("log/v1/SODownloaded")
    j_2<BaseResponse<Boolean>> soDownloaded(@Body SODownloadedRequest request);

    /**
     * A log call with no body. It is separate from toMsgBox on the v2 path.
     */
    @POST("log/v1/to_msg")
    j_2<BaseResponse<Boolean>> toMsg();

    /**
     * Unlike the other log calls, this returns a MsgBoxVO.
     */
    @POST("log/v2/to_msg_box")
    j_2<BaseResponse<MsgBoxVO>> toMsgBox();

    /**
     * openRoom, joinRoom and getRoomInfo all return a RoomInfoResponse.
     */
    @POST("room/v1/openRoom")
    j_2<BaseResponse<RoomInfoResponse>> openRoom(@Body OpenRoomRequest request);

    /**
     * Uses a RoomRequest, the same body type as leaveRoom and getRoomInfo.
     */
    @POST("room/v1/joinRoom")
    j_2<BaseResponse<RoomInfoResponse>> joinRoom(@Body RoomRequest request);

    /**
     * Returns a bare List.
     */
    @POST("moment/v1/filter")
    j_2<BaseResponse<List<MomentBean>>> momentFilter(@Body MomentRequest request);

    /**
     * Same RoomRequest body as joinRoom.
     */
    @POST("room/v1/leaveRoom")
    j_2<BaseResponse<Boolean>> leaveRoom(@Body RoomRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/dateInvite")
    j_2<BaseResponse<Boolean>> dateInvite(@Body DateInviteRequest request);

    /**
     * Returns a MemberListResponse.
     */
    @POST("room/v1/memberList")
    j_2<BaseResponse<MemberListResponse>> getMemberList(@Body MemberListRequest request);

    /**
     * A log endpoint.
     */
    @POST("log/v1/appDeBuff")
    j_2<BaseResponse<Boolean>> appDeBuff(@Body AppDeBuffRequest request);

    /**
     * Returns a SingleTeamResponse.
     */
    @POST("room/v1/singleTeam")
    j_2<BaseResponse<SingleTeamResponse>> getSingleTeam(@Body SingleTeamRequest request);

    /**
     * Same RoomRequest body as joinRoom.
     */
    @POST("room/v1/getRoomInfo")
    j_2<BaseResponse<RoomInfoResponse>> getRoomInfo(@Body RoomRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/editRoomNotice")
    j_2<BaseResponse<Boolean>> editRoomNotice(@Body EditRoomNoticeRequest request);

    /**
     * Returns a LeaveMicInfoResponse.
     */
    @POST("room/v1/leaveMicInfo")
    j_2<BaseResponse<LeaveMicInfoResponse>> getLeaveMicInfo(@Body LeaveMicInfoRequest request);

    /**
     * Returns a String payload rather than a Boolean.
     */
    @POST("room/v1/onlineKeep")
    j_2<BaseResponse<String>> onlineKeep(@Body OnlineKeepRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/sendRoomMsg")
    j_2<BaseResponse<Boolean>> sendRoomMsg(@Body SendRoomMsgRequest request);

    /**
     * A log call with no body.
     */
    @POST("log/v1/pay_icept")
    j_2<BaseResponse<Boolean>> payIcept();

    /**
     * getAudienceList, getFriendsList, getMicHistoryList and getRecentlyActiveList share request
     * and response types. Only the path differs.
     */
    @POST("room/v1/audience/list")
    j_2<BaseResponse<AudienceListResponse>> getAudienceList(@Body AudienceListRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/noticeUploadAvatar")
    j_2<BaseResponse<Boolean>> noticeUploadAvatar(@Body NoticeUploadAvatarRequest request);

    /**
     * KickRoomRequest is also the body for rejectMicApply.
     */
    @POST("room/v1/kickRoom")
    j_2<BaseResponse<Boolean>> kickRoom(@Body KickRoomRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/banRoomSpeak")
    j_2<BaseResponse<Boolean>> banRoomSpeak(@Body BanRoomSpeakRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/managerSetting")
    j_2<BaseResponse<Boolean>> roomManagerSetting(@Body ManagerSettingRequest request);

    /**
     * Returns a ManagerListResponse.
     */
    @POST("room/v1/managerList")
    j_2<BaseResponse<ManagerListResponse>> getManagerList(@Body ManagerListRequest request);

    /**
     * Uses a RoomRequest body.
     */
    @POST("room/v1/mic/apply")
    j_2<BaseResponse<Boolean>> micApply(@Body RoomRequest request);

    /**
     * Uses a RoomRequest body.
     */
    @POST("room/v1/mic/applyCancel")
    j_2<BaseResponse<Boolean>> micApplyCancel(@Body RoomRequest request);

    /**
     * Posts to the same path as getApplyList, but with a RoomRequest body instead of an
     * ApplyListRequest.
     */
    @POST("room/v1/apply/list")
    j_2<BaseResponse<ApplyListResponse>> applyList(@Body RoomRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/mic/control")
    j_2<BaseResponse<Boolean>> micControl(@Body ControlMicRequest request);

    /**
     * Same types as getAudienceList.
     */
    @POST("room/v1/friends/list")
    j_2<BaseResponse<AudienceListResponse>> getFriendsList(@Body AudienceListRequest request);

    /**
     * Same types as getAudienceList.
     */
    @POST("room/v1/micHistory/list")
    j_2<BaseResponse<AudienceListResponse>> getMicHistoryList(@Body AudienceListRequest request);

    /**
     * Same types as getAudienceList.
     */
    @POST("room/v1/recentlyActive/list")
    j_2<BaseResponse<AudienceListResponse>> getRecentlyActiveList(@Body AudienceListRequest request);

    /**
     * Returns a GuestInfoResponse.
     */
    @POST("room/v1/getGuestInfo")
    j_2<BaseResponse<GuestInfoResponse>> getGuestInfo(@Body GuestInfoRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/modifyGuestFc")
    j_2<BaseResponse<Boolean>> modifyGuestFc(@Body GuestFcRequest request);

    /**
     * Reuses KickRoomRequest as the body.
     */
    @POST("room/v1/mic/rejectApply")
    j_2<BaseResponse<Boolean>> rejectMicApply(@Body KickRoomRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/ownerWelcome")
    j_2<BaseResponse<Boolean>> ownerWelcome(@Body OwnerWelcomeRequest request);

    /**
     * Save and delete share GreetMessageRequest.
     */
    @POST("user/v1/saveGreetMessage")
    j_2<BaseResponse<Boolean>> getSaveGreetMessage(@Body GreetMessageRequest request);

    /**
     * Same body type as getSaveGreetMessage.
     */
    @POST("user/v1/deleteGreetMessage")
    j_2<BaseResponse<Boolean>> getDeleteGreetMessage(@Body GreetMessageRequest request);

    /**
     * Takes no body.
     */
    @POST("user/v1/getGreetMessages")
    j_2<BaseResponse<GreetMessageVO>> getGreetMessages();

    /**
     * The raw String body encoding depends on the converter.
     */
    @POST("user/v1/greet")
    j_2<BaseResponse<Boolean>> greet(@Body String request);

    /**
     * Returns a Boolean.
     */
    @POST("home/v1/oneKeyGreet")
    j_2<BaseResponse<Boolean>> oneKeyGreet(@Body OneKeyGreetRequest request);

    /**
     * Returns a String.
     */
    @POST("user/v1/randomGreetMessage")
    j_2<BaseResponse<String>> getRandomGreetMessage();

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/mic/autoInvite/switch")
    j_2<BaseResponse<Boolean>> autoInvite(@Body AutoInviteSwitchRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("userCenter/v1/feedback")
    j_2<BaseResponse<Boolean>> feedback(@Body FeedbackRequest request);

    /**
     * Returns a String.
     */
    @POST("userCenter/v1/getFeedBackUrl")
    j_2<BaseResponse<String>> getFeedBackUrl();

    /**
     * Returns a Boolean.
     */
    @POST("moment/v1/new")
    j_2<BaseResponse<Boolean>> publishMoment(@Body PublishMomentRequest request);

    /**
     * Returns the updated MomentBean.
     */
    @POST("moment/v1/cmt")
    j_2<BaseResponse<MomentBean>> momentCmt(@Body CommentMomentRequest request);

    /**
     * deleteMoment and praiseCmt use short paths ending in "m" and "p". Each takes a raw String
     * body.
     */
    @POST("moment/v1/view")
    j_2<BaseResponse<MomentBean>> momentDetail(@Body String request);

    /**
     * Raw String body.
     */
    @POST("moment/v1/m")
    j_2<BaseResponse<Boolean>> deleteMoment(@Body String request);

    /**
     * Returns a PraiseBean.
     */
    @POST("moment/v1/p")
    j_2<BaseResponse<PraiseBean>> praiseCmt(@Body String request);

    /**
     * Returns a GuardRankResponse.
     */
    @POST("userCenter/v1/guardRank")
    j_2<BaseResponse<GuardRankResponse>> getGuardRank(@Body MomentUserRequest request);

    /**
     * Posts to the same path as getMoments, but with an OthersMomentRequest body instead of a
     * PagerRequest.
     */
    @POST("userCenter/v1/moments")
    j_2<BaseResponse<List<MomentBean>>> getOthersMoments(@Body OthersMomentRequest request);

    /**
     * Returns a FateDayResponse.
     */
    @POST("home/v1/live/fateDay")
    j_2<BaseResponse<FateDayResponse>> getFateDay(@Body BaseRequest request);

    /**
     * Takes no body.
     */
    @POST("other/v1/competePkg/info")
    j_2<BaseResponse<CompetePkgInfo>> getCompetePkgInfo();

    /**
     * Takes no body.
     */
    @POST("wallet/v1/inviteSuccess")
    j_2<BaseResponse<Boolean>> inviteSuccess();

    /**
     * Takes no body.
     */
    @POST("other/v1/anchorPayNotice")
    j_2<BaseResponse<AnchorPayNotice>> anchorPayNotice();

    /**
     * Add and delete share MediaKeyRequest, and both return the resulting PersonalMediaResponse.
     */
    @POST("userCenter/v1/photos/add")
    j_2<BaseResponse<PersonalMediaResponse>> photosAdd(@Body MediaKeyRequest keyRequest);

    /**
     * Same types as photosAdd.
     */
    @POST("userCenter/v1/photos/delete")
    j_2<BaseResponse<PersonalMediaResponse>> photosDelete(@Body MediaKeyRequest keyRequest);

    /**
     * Returns a Boolean.
     */
    @POST("msg/v1/choose_answer")
    j_2<BaseResponse<Boolean>> chooseAnswer(@Body ChooseAnswerRequest chooseAnswerRequest);

    /**
     * Returns the new token as a String.
     */
    @POST("other/v1/refreshRcToken")
    j_2<BaseResponse<String>> refreshRcToken();

    /**
     * Returns a Boolean.
     */
    @POST("other/v1/competePkg/report")
    j_2<BaseResponse<Boolean>> competePkgReport(@Body CompetePkgReportRequest request);


    /**
     * Returns a Boolean.
     */
    @POST("msg/v1/faceRateReport")
    j_2<BaseResponse<Boolean>> faceRateReport(@Body FaceRateReportRequest request);

    /**
     * Takes no body.
     */
    @POST("room/v1/roomCheck")
    j_2<BaseResponse<RoomCheckResponse>> roomCheck();

    /**
     * Takes no body.
     */
    @POST("room/v1/getRoomTypes")
    j_2<BaseResponse<GetRoomTypesResponse>> getRoomTypes();

    /**
     * Posts to a v2 path.
     */
    @POST("userCenter/v2/chatPrice")
    j_2<BaseResponse<ChatPriceResponse>> getChatPrice();

    /**
     * Takes no body.
     */
    @POST("userCenter/v1/chatPrice/lastWeek")
    j_2<BaseResponse<ChatPriceLastWeekResponse>> getLastWeek();

    /**
     * Returns a bare List of ConfigEntity.
     */
    @POST("config/v2")
    j_2<BaseResponse<List<ConfigEntity>>> getConfig(@Body BaseRequest request);

    /**
     * Paged through PagerRequest.
     */
    @POST("clans/v1/clansList")
    j_2<BaseResponse<ClansListResponse>> getClans(@Body PagerRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("clans/v1/joinClan")
    j_2<BaseResponse<Boolean>> getJoinClan(@Body ClansOpsRequest request);

    /**
     * Returns a ClanMemberResponse.
     */
    @POST("clans/v1/membersList")
    j_2<BaseResponse<ClanMemberResponse>> getMembersList(@Body ClanMemberRequest request);

    /**
     * Returns a UserClanResponse.
     */
    @POST("clans/v1/userClan")
    j_2<BaseResponse<UserClanResponse>> userClan(@Body UserClanRequest request);

    /**
     * Has no version segment in its path.
     */
    @POST("special/anchorReplace")
    j_2<BaseResponse<List<AnchorReplaceResponse>>> getAnchorReplaceData(@Body AnchorReplaceRequest request);

    /**
     * Voice and video switches share BaseRequest. Only the path differs.
     */
    @POST("userCenter/v2/switchVoiceCall")
    j_2<BaseResponse<Boolean>> switchVoiceCall(@Body BaseRequest request);

    /**
     * Same as switchVoiceCall.
     */
    @POST("userCenter/v2/switchVideoCall")
    j_2<BaseResponse<Boolean>> switchVideoCall(@Body BaseRequest request);

    /**
     * Returns an EnableImprintVo.
     */
    @POST("userCenter/v2/enableImprint")
    j_2<BaseResponse<EnableImprintVo>> enableImprint(@Body EnableImprintRequest enableImprintRequest);

    /**
     * Paged through RecordRequest.
     */
    @POST("userCenter/v1/coinRecord")
    j_2<BaseResponse<CoinRecordResponse>> coinRecord(@Body RecordRequest recordRequest);

    /**
     * Has no version segment in its path.
     */
    @POST("taskCenter/userInfoTaskData")
    j_2<BaseResponse<UserInfoTaskDataVO>> getUserInfoTaskData();

    /**
     * Takes no body.
     */
    @POST("luckyDraw/v1/getLoveFund")
    j_2<BaseResponse<LoveFundVO>> getLoveFundVO();

    /**
     * Smash egg and turntable share LuckyDrawRequest.
     */
    @POST("luckyDraw/v1/getSmashEgg")
    j_2<BaseResponse<SmashEggVO>> getSmashEggVO(@Body LuckyDrawRequest luckyDrawRequest);

    /**
     * Same body type as getSmashEggVO.
     */
    @POST("luckyDraw/v1/getTurntable")
    j_2<BaseResponse<TurntableVO>> getTurntable(@Body LuckyDrawRequest luckyDrawRequest);

    /**
     * Returns a GachaChickenVO.
     */
    @POST("luckyDraw/v1/getGachaChicken")
    j_2<BaseResponse<GachaChickenVO>> getGachaChickenVO(@Body GachaChickenRequest gachaChickenRequest);

    /**
     * Returns a RandomLuckyDrawGiftVO.
     */
    @POST("luckyDraw/v1/getRandomLuckyDrawGift")
    j_2<BaseResponse<RandomLuckyDrawGiftVO>> getRandomLuckyDrawGift(@Body RandomLuckyDrawGiftRequest randomLuckyDrawGiftRequest);

    /**
     * Returns a LoveFundVO, the same type as getLoveFundVO.
     */
    @POST("luckyDraw/v1/receiveLoveFund")
    j_2<BaseResponse<LoveFundVO>> receiveLoveFund(@Body ReceiveLoveFundRequest receiveLoveFundRequest);

    /**
     * Same path as getOthersMoments. The body type selects the request shape.
     */
    @POST("userCenter/v1/moments")
    j_2<BaseResponse<List<MomentBean>>> getMoments(@Body PagerRequest request);

    /**
     * The v1 check-in. checkInV2 is on v2 and returns a DailyCheckInDetailResponse.
     */
    @POST("userCenter/v1/checkIn")
    j_2<BaseResponse<CheckInResponse>> checkIn();

    /**
     * Returns a HundredResponseVO.
     */
    @POST("user/v1/hundredResponses")
    j_2<BaseResponse<HundredResponseVO> > getHundred(@Body HundredResponsesRequest hundredResponsesRequest);

    /**
     * Returns a CloseHundredResponsesVo.
     */
    @POST("user/v1/hundredResSwitch")
    j_2<BaseResponse<CloseHundredResponsesVo >> hundredResSwitch(@Body CloseHundredResponsesRequest hundredResponsesRequest);

    /**
     * Returns the same type as getSignInData.
     */
    @POST("userCenter/v2/checkIn")
    j_2<BaseResponse<DailyCheckInDetailResponse>> checkInV2();

    /**
     * Returns a CheckInResponse, the same type as checkIn.
     */
    @POST("userCenter/v1/checkIn/click")
    j_2<BaseResponse<CheckInResponse>> checkInClick();

    /**
     * Returns a Boolean.
     */
    @POST("taskCenter/receiveAward")
    j_2<BaseResponse<Boolean>> receiveAward(@Body TaskRewardRequest request);

    /**
     * Returns an UpdateBean.
     */
    @POST("update/v1/check")
    j_2<BaseResponse<UpdateBean>> checkVersion(@Body BaseRequest request);

    /**
     * Returns an ActivityListResponse.
     */
    @POST("activity/v1/getRankList")
    j_2<BaseResponse<ActivityListResponse>> getRankList(@Body ActivityListRequest request);

    /**
     * Takes no body.
     */
    @POST("activity/v1/getTop")
    j_2<BaseResponse<ActivityTopResponse>> getActivityTop();

    /**
     * Takes no body.
     */
    @POST("userSetting/v1/mode/nonage/state")
    j_2<BaseResponse<NonageModeStateResponse>> getTeenageModeState();

    /**
     * Returns a Boolean.
     */
    @POST("userSetting/v1/mode/nonage/operate")
    j_2<BaseResponse<Boolean>> teenageModeControl(@Body NonageModeRequest request);

    /**
     * Returns a bare List.
     */
    @POST("user/v1/appointment/my")
    j_2<BaseResponse<List<MyDatingBean>>> getMyDatingPublish(@Body MyDatingRequest request);

    /**
     * Returns a bare List.
     */
    @POST("yue/v1/filter")
    j_2<BaseResponse<List<DatingBean>>> getDatingList(@Body DatingRequest request);

    /**
     * Returns a bare List.
     */
    @POST("yue/v1/recommendTheme")
    j_2<BaseResponse<List<SimpleThemeBean>>> getRecommendTheme(@Body RecommendThemeRequest request);

    /**
     * Returns a bare List.
     */
    @POST("yue/v1/themeLv1")
    j_2<BaseResponse<List<DatingThemeBean>>> getDatingTheme(@Body PagerRequest request);

    /**
     * Raw String body.
     */
    @POST("yue/v1/themeDetail")
    j_2<BaseResponse<DatingThemeDetailBean>> getThemeDetail(@Body String request);

    /**
     * Returns a Boolean.
     */
    @POST("yue/v1/publish")
    j_2<BaseResponse<Boolean>> publishDating(@Body PublishDatingRequest request);

    /**
     * Raw String body.
     */
    @POST("yue/v1/detail")
    j_2<BaseResponse<DatingDetailBean>> getDatingDetail(@Body String request);

    /**
     * Raw String body.
     */
    @POST("yue/v1/themeLv2")
    j_2<BaseResponse<DatingThemeLv2Bean>> getDatingThemeLv2(@Body String request);

    /**
     * Apply and cancel share DatingApplyRequest.
     */
    @POST("yue/v1/apply")
    j_2<BaseResponse<Boolean>> datingApply(@Body DatingApplyRequest request);

    /**
     * Same body type as datingApply.
     */
    @POST("yue/v1/cancel_apply")
    j_2<BaseResponse<Boolean>> cancelApply(@Body DatingApplyRequest request);

    /**
     * Raw String body.
     */
    @POST("yue/v1/interestOrNot")
    j_2<BaseResponse<Boolean>> themeLike(@Body String request);

    /**
     * The result type is Object, so callers get whatever the converter produces with no typed
     * shape.
     */
    @POST("room/v1/priDateCost")
    j_2<BaseResponse<Object>> priDateCost(@Body PriDateCostRequest request);

    /**
     * The path starts with "api/", unlike the rest.
     */
    @POST("api/invite/shareInfo")
    j_2<BaseResponse<WechatShare>> getShareInfo(@Body ShareInfoRequest dataRequest);

    /**
     * Returns a RoomUserInfoResponse.
     */
    @POST("room/v1/userInfo")
    j_2<BaseResponse<RoomUserInfoResponse>> getRoomUserInfo(@Body RoomUserInfoRequest request);

    /**
     * Returns a RoseRankResponse.
     */
    @POST("room/v1/roseRank")
    j_2<BaseResponse<RoseRankResponse>> getRoseRank(@Body RoseRankRequest request);

    /**
     * Posts to the V2 path, with a capital V.
     */
    @POST("update/v1/getSOInfoV2")
    j_2<BaseResponse<SOInfoResponse>> getSoInfo(@Body BaseRequest request);

    /**
     * Returns a WishGiftVOResponse.
     */
    @POST("wish/v1/getWishes")
    j_2<BaseResponse<WishGiftVOResponse>> getWishesList(@Body WishListRequest wishListRequest);

    /**
     * Returns a Boolean.
     */
    @POST("wish/v1/addMyWish")
    j_2<BaseResponse<Boolean>> getAddMyWish(@Body WishGiftRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("wish/v1/fulfillWish")
    j_2<BaseResponse<Boolean>> getFulfillWish(@Body FulfillWishRequest request);

    /**
     * Takes no body.
     */
    @POST("wish/v1/isRepeat")
    j_2<BaseResponse<Boolean>> getIsRepeatWishes();

    /**
     * Takes no body.
     */
    @POST("anchorCenter/v1/myTeam")
    j_2<BaseResponse<HostTeamResponse>> getMyTeam();

    /**
     * Returns a TeamMemberResponse.
     */
    @POST("anchorCenter/v1/myTeam/member")
    j_2<BaseResponse<TeamMemberResponse>> getTeamMember(@Body HostTeamRequest request);

    /**
     * Takes no body.
     */
    @POST("anchorCenter/v1/myTeam/teamLevel")
    j_2<BaseResponse<TeamLevelResponse>> getTeamLevel();

    /**
     * The raw String body is named timestamp.
     */
    @POST("anchorCenter/v1/myTeam/memberDetails")
    j_2<BaseResponse<TeamMemberDetails>> getTeamMemBerDetails(@Body String timestamp);

    /**
     * Returns a HostTaskResponse.
     */
    @POST("anchorCenter/v1/getLevelTask")
    j_2<BaseResponse<HostTaskResponse>> getLevelTask(@Body HostTaskRequest taskRequest);

    /**
     * Returns the same HostIndexResponse as getAnchorCenterData, on a different path.
     */
    @POST("anchorCenter/v1/getInfoByLevel")
    j_2<BaseResponse<HostIndexResponse>> getInfoByLevel(@Body GetIndexByLevelRequest getIndexByLevelRequest);

    /**
     * Takes no body.
     */
    @POST("anchorCenter/v1/singleLiveCondition")
    j_2<BaseResponse<SingleLiveConditionVO>> singleLiveCondition();

    /**
     * Takes no body.
     */
    @POST("anchorCenter/v1/singleLiveTask")
    j_2<BaseResponse<SingleLiveTaskVO>> singleLiveTask();

    /**
     * Returns a UserInfoBean.
     */
    @POST("user/v2/saveReg")
    j_2<BaseResponse<UserInfoBean>> saveReg(@Body SaveRegRequest regRequest);

    /**
     * Returns a String.
     */
    @POST("user/v1/lbs_location")
    j_2<BaseResponse<String>> registerLbs(@Body LbsLocationRequest lbsLocationRequest);

    /**
     * Returns a MyFriendsResponse.
     */
    @POST("msg/v1/myFriends")
    j_2<BaseResponse<MyFriendsResponse>> myFriends(@Body MyFriendsRequest myFriendsRequest);

    /**
     * Distinct from report, which posts to "user/v1/report".
     */
    @POST("user/action/v1/report")
    j_2<BaseResponse<Boolean>> getActionReport(@Body ActionReportRequest actionReportRequest);

    /**
     * Returns a GiveLuckRedPacketResponse.
     */
    @POST("room/v1/giveLuckRedPacket")
    j_2<BaseResponse<GiveLuckRedPacketResponse>> giveLuckRedPacket(@Body GiveLuckRedPacketRequest giveLuckRedPacketRequest);

    /**
     * Takes a LoversSendGiftRequest.
     */
    @POST("lovers/v1/binding")
    j_2<BaseResponse<Boolean>> getBinding(@Body LoversSendGiftRequest request);

    /**
     * Returns a LoversDetailVO.
     */
    @POST("lovers/v1/getLover")
    j_2<BaseResponse<LoversDetailVO>> getLiver(@Body LiverDetailRequest request);

    /**
     * Takes no body.
     */
    @POST("invite/friend/home")
    j_2<BaseResponse<InviteFriendHomeResponse>> getInviteFriendData();

    /**
     * Returns an InviteDataListResponse.
     */
    @POST("invite/friend/dataList")
    j_2<BaseResponse<InviteDataListResponse>> getInviteFriendDataList(@Body InviteDataListRequest dataListRequest);

    /**
     * Returns a WithdrawIndexResponse.
     */
    @POST("userWallet/v1/withdrawIndex")
    j_2<BaseResponse<WithdrawIndexResponse>> getWithdrawIndex(@Body WithdrawIndexRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("userWallet/v1/bindWithdrawInfo")
    j_2<BaseResponse<Boolean>> bindWithdrawInfo(@Body BindWithdrawInfoRequest request);

    /**
     * Uses the "userCenter" prefix, while the other withdraw calls use "userWallet".
     */
    @POST("userCenter/v1/withdrawRecord")
    j_2<BaseResponse<WithdrawRecordResponse>> withdrawRecord(@Body WithdrawRecordRequest recordRequest);

    /**
     * Returns a Boolean.
     */
    @POST("userWallet/v1/withdrawApply")
    j_2<BaseResponse<Boolean>> withdrawApply(@Body CommitWithdrawRequest request);

    /**
     * Returns a GetBindInfoResponse.
     */
    @POST("userWallet/v1/getBindInfo")
    j_2<BaseResponse<GetBindInfoResponse>> getBindInfo(@Body GetBindInfoRequest request);

    /**
     * Returns a RecordDetailResponse.
     */
    @POST("userWallet/v1/incomeDetail")
    j_2<BaseResponse<RecordDetailResponse>> incomeDetail(@Body RecordDetailRequest request);

    /*system message*/
    @POST("msg/v2/msgListTopTip")
    j_2<BaseResponse<MsgListTopTipVO>> msgListTopTip();

    /**
     * A v2 path. It is separate from greet on "user/v1/greet".
     */
    @POST("msg/v2/greet")
    j_2<BaseResponse<GreetVO>> getGreet(@Body GreetRequest request);

    /**
     * Overloaded with the String version below. Java picks the overload by argument type, a
     * PagerRequest here.
     */
    @POST("msg/v1/audioRecordList")
    j_2<BaseResponse<AudioRecordResponse>> getAudioRecord(@Body PagerRequest request);

    /**
     * The String overload. It posts to "audioRecord", not "audioRecordList".
     */
    @POST("msg/v1/audioRecord")
    j_2<BaseResponse<AudioRecordVO>> getAudioRecord(@Body String id);

    /**
     * Returns a Boolean.
     */
    @POST("msg/v1/audioComment")
    j_2<BaseResponse<Boolean>> comment(@Body AnchorCommentRequest commentRequest);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/beAngel")
    j_2<BaseResponse<Boolean>> beAngel(@Body BeAngelRequest beAngelRequest);

    /**
     * Returns the same InteractiveStrategyVO as the single-person and three-person strategy calls
     * below.
     */
    @POST("call/v1/interactiveStrategy")
    j_2<BaseResponse<InteractiveStrategyVO>> interactiveStrategy();

    // 单人直播规则
    @POST("call/v1/singlePeopleLiveStrategy")
    j_2<BaseResponse<InteractiveStrategyVO>> singlePeopleLiveStrategy();

    // 三人直播规则
    @POST("call/v1/threePeopleLiveStrategy")
    j_2<BaseResponse<InteractiveStrategyVO>> threePeopleLiveStrategy();

    // 主播互动奖励
    @POST("call/v1/interactiveReward")
    j_2<BaseResponse<InteractiveRewardVO>> interactiveReward();

    /**
     * Takes no body.
     */
    @POST("call/v1/rewardLastWeek")
    j_2<BaseResponse<RewardLastWeekVO>> rewardLastWeek();

    /**
     * Takes no body.
     */
    @POST("call/v1/chatCertification")
    j_2<BaseResponse<ChatCertificationVO>> chatCertification();

    /**
     * Takes no body, so the server decides the new state.
     */
    @POST("userCenter/v1/switchMsgCharge")
    j_2<BaseResponse<Boolean>> switchMsgCharge();

    //fate_day 说hello
    @POST("home/v1/live/fateDay/sayHello")
    j_2<BaseResponse<Boolean>> fateDaySayHello(@Body FateDaySayHelloRequest request);

    /**
     * Returns a LiveResponse.
     */
    @POST("home/v1/live/online")
    j_2<BaseResponse<LiveResponse>> getLiveOnlineList(@Body LiveRequest request);

    /**
     * Returns a LiveEndInfoResponse.
     */
    @POST("room/v1/liveEndInfo")
    j_2<BaseResponse<LiveEndInfoResponse>> getLiveEndInfo(@Body LiveEndInfoRequest request);

    //获取通话信息
    @POST("call/v1/getCallInfo")
    j_2<BaseResponse<GetCallInfoResponse>> getCallInfo(@Body GetCallInfoRequest request);

    /**
     * Shares AddFriendRequest with deleteFriend.
     */
    @POST("msg/v1/addFriend")
    j_2<BaseResponse<Boolean>> addFriend(@Body AddFriendRequest request);

    /**
     * The anchor verify steps 2 to 6 share AnchorVerifyRequest. Only the step number in the path
     * differs.
     */
    @POST("userCenter/v1/anchor_verify/step2")
    j_2<BaseResponse<Boolean>> anchorVerifyStep2(@Body AnchorVerifyRequest request);

    /**
     * Step 3.
     */
    @POST("userCenter/v1/anchor_verify/step3")
    j_2<BaseResponse<Boolean>> anchorVerifyStep3(@Body AnchorVerifyRequest request);

    /**
     * Step 4.
     */
    @POST("userCenter/v1/anchor_verify/step4")
    j_2<BaseResponse<Boolean>> anchorVerifyStep4(@Body AnchorVerifyRequest request);

    /**
     * Step 5.
     */
    @POST("userCenter/v1/anchor_verify/step5")
    j_2<BaseResponse<Boolean>> anchorVerifyStep5(@Body AnchorVerifyRequest request);

    /**
     * Step 6.
     */
    @POST("userCenter/v1/anchor_verify/step6")
    j_2<BaseResponse<Boolean>> anchorVerifyStep6(@Body AnchorVerifyRequest request);

    /**
     * BeforeSendCheckRequest is imported from the response package.
     */
    @POST("msg/v1/beforeSendCheck")
    j_2<BaseResponse<BeforeSendCheckResponse>> beforeSendCheck(@Body BeforeSendCheckRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/birthRoomSwitch")
    j_2<BaseResponse<Boolean>> birthRoomSwitch(@Body BirthRoomSwitchRequest request);

    /**
     * Raw String body.
     */
    @POST("gift/v1/bless")
    j_2<BaseResponse<Boolean>> bless(@Body String request);

    /**
     * Takes no body.
     */
    @POST("home/v1/breakSingle")
    j_2<BaseResponse<BreakSingleResponse>> breakSingle();

    /**
     * Cancels a match started by oneKeyMatch.
     */
    @POST("home/v1/oneKeyMatch/cancel")
    j_2<BaseResponse<Boolean>> cancelOneKeyMatch();

    /**
     * Uses the "room" path, separate from modifyGender.
     */
    @POST("room/v1/changeGender")
    j_2<BaseResponse<ChangeGenderResponse>> changeGender(@Body ChangeGenderRequest request);

    /**
     * Takes no body.
     */
    @POST("msg/v1/friendIdList")
    j_2<BaseResponse<FriendIdListResponse>> friendIdList();

    /**
     * Same response type as getInfoByLevel.
     */
    @POST("anchorCenter/v1/getIndex")
    j_2<BaseResponse<HostIndexResponse>> getAnchorCenterData();

    /**
     * Same path as applyList, but with an ApplyListRequest body.
     */
    @POST("room/v1/apply/list")
    j_2<BaseResponse<ApplyListResponse>> getApplyList(@Body ApplyListRequest request);

    /**
     * Returns a String.
     */
    @POST("userCenter/v2/bindMobileByOneKey")
    j_2<BaseResponse<String>> getBindMobileByOneKey(@Body MobileOneKeyVerRequest request);

    /**
     * Uses a RoomRequest body.
     */
    @POST("room/v1/datingList")
    j_2<BaseResponse<DatingListResponse>> getDateList(@Body RoomRequest request);

    /**
     * Takes no body.
     */
    @POST("durationSubsidyTask/v1/findDurationSubsidyTask")
    j_2<BaseResponse<DurationSubsidyTaskVO>> getFindDurationSubsidy();

    /**
     * Returns a DurationSubsidyDetailsVO.
     */
    @POST("durationSubsidyTask/v1/findDurationSubsidyDetails")
    j_2<BaseResponse<DurationSubsidyDetailsVO>> getFindDurationSubsidyDetails(@Body DurationSubsidyDetailRequest request);

    /**
     * Uses the same response type as getTeamShareInfo.
     */
    @POST("invite/friend/shareInfo")
    j_2<BaseResponse<InviteShareResponse>> getInviteFriendShareInfo();

    /**
     * Returns a Boolean.
     */
    @POST("activity/v1/guide/mobile/binding")
    j_2<BaseResponse<Boolean>> getMobileBinding(@Body MobileBindingGuideRequest request);

    /**
     * Takes no body.
     */
    @POST("activity/v1/guide/mobile/info")
    j_2<BaseResponse<MobileBindingGuideResponse>> getMobileInfo();

    /**
     * Returns a bare List of String.
     */
    @POST("durationSubsidyTask/v1/months")
    j_2<BaseResponse<List<String>>> getMonths();

    /**
     * Takes no body.
     */
    @POST("userCenter/v1/myFollowAllIds")
    j_2<BaseResponse<MyFollowIdsResponse>> getMyFollowAll();

    /**
     * Returns a RoomListResponse.
     */
    @POST("room/v1/roomList")
    j_2<BaseResponse<RoomListResponse>> getRoomList(@Body RoomListRequest request);

    /**
     * Returns the same type as checkInV2.
     */
    @POST("userCenter/v1/dailyCheckInDetail")
    j_2<BaseResponse<DailyCheckInDetailResponse>> getSignInData();

    /**
     * Returns a SimpleInfoResponse.
     */
    @POST("user/v1/simpleInfo")
    j_2<BaseResponse<SimpleInfoResponse>> getSimpleInfo(@Body SimpleInfoRequest request);

    /**
     * Same response type as getInviteFriendShareInfo.
     */
    @POST("invite/team/shareInfo")
    j_2<BaseResponse<InviteShareResponse>> getTeamShareInfo();

    /**
     * Takes no body.
     */
    @POST("user/v1/unbindWx")
    j_2<BaseResponse<Boolean>> getUnbindWx();

    /**
     * Takes no body.
     */
    @POST("user/v1/getUserLevel")
    j_2<BaseResponse<UserLevelVO>> getUserLevel();

    /**
     * Takes no body.
     */
    @POST("home/v1/viewPersonalCenter")
    j_2<BaseResponse<ViewPersonalCenterResponse>> getViewPersonalCenter();

    /**
     * Reuses DedicationRequest, the body for getDedicationList.
     */
    @POST("anchorCenter/v1/myTeam/violationList")
    j_2<BaseResponse<ViolationResponse>> getViolationList(@Body DedicationRequest request);

    /**
     * The path ends in "V2" with a capital V. It returns the same ListVipsResponse as
     * getiVipPageData.
     */
    @POST("pay/listVips/V2")
    j_2<BaseResponse<ListVipsResponse>> getiVipV2PageData();

    /**
     * Returns a Boolean.
     */
    @POST("msg/v1/handleGuestInvite")
    j_2<BaseResponse<Boolean>> guestInviteDate(@Body HandleGuestInviteRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/joinOrLeftTeam")
    j_2<BaseResponse<Boolean>> joinOrLeftTeam(@Body JoinOrLeftTeamRequest request);

    /**
     * Returns a Boolean.
     */
    @POST("room/v1/mic/lockVideo/switch")
    j_2<BaseResponse<Boolean>> lockVideoSwitch(@Body LockVideoSwitchRequest request);

    /**
     * The path is "mobileOnekey" with a lowercase k. getMobileOneKey posts to
     * "user/v3/login/mobileOneKey" instead. Paths are case-sensitive as sent.
     */
    @POST("user/v1/login/mobileOnekey")
    j_2<BaseResponse<UserInfoBean>> mobileOnekey(@Body LoginMobileRequest request);

    /**
     * Takes no body.
     */
    @POST("home/v1/oneKeyMatch")
    j_2<BaseResponse<OneKeyMatchResponse>> oneKeyMatch();

    /**
     * Returns a Boolean.
     */
    @POST("msg/v1/recallReadReceipt")
    j_2<BaseResponse<Boolean>> recallReadReceipt(@Body RecallReadReceiptRequest request);

    /**
     * Paged through PagerRequest.
     */
    @POST("userCenter/v1/rechargeRecord")
    j_2<BaseResponse<RechargeRecordResponse>> rechargeRecord(@Body PagerRequest request);

    /**
     * The body is a List of Object, so its JSON shape depends entirely on the elements passed in.
     */
    @POST("other/v1/userApps")
    j_2<BaseResponse<Boolean>> reportUserApps(@Body List<Object> request);

    /**
     * Takes no body.
     */
    @POST("userCenter/v1/talentIncomeInfo")
    j_2<BaseResponse<TalentIncomeInfoResponse>> talentIncomeInfo();
}
