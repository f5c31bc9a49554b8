/*
 * Declares the backend's HTTP endpoints as a Retrofit service. Each method binds one POST path,
 * resolved against a base URL, to an RxJava Observable that yields the typed payload inside a
 * BaseResponse envelope. Retrofit builds the implementation at runtime, so calling a method only
 * creates an Observable; the request goes out when it is subscribed, and again on every new
 * subscription. Request objects are written by the configured @Body converter, and replies are
 * read back by converting against the method's full generic return type, so List payloads are
 * decoded element by element. BASE_URL is computed once by ChannelUtils when the interface's
 * static field is first accessed, and keeps that value afterwards. Many methods share a request
 * class, a response type or even a path, so the class chosen at a call site decides what is
 * written to the wire.
 */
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
import com.meldatra.tmyl.bean.request.ApplyMicRequest;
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
import com.meldatra.tmyl.bean.request.AuctionPriceSettingRequest;
import com.meldatra.tmyl.bean.request.BeckoningChoiceRequest;
import com.meldatra.tmyl.bean.request.ChangeModeRequest;
import com.meldatra.tmyl.bean.request.ClearScreenRequest;
import com.meldatra.tmyl.bean.request.EditRoomInfoRequest;
import com.meldatra.tmyl.bean.request.RoomGameOperateRequest;
import com.meldatra.tmyl.bean.request.SongDetailRequest;
import com.meldatra.tmyl.bean.request.SongOperateRequest;
import com.meldatra.tmyl.bean.response.AcceptCallResponse;
import com.meldatra.tmyl.bean.response.AuctionConfigResponse;
import com.meldatra.tmyl.bean.response.ChangeModeResponse;
import com.meldatra.tmyl.bean.response.ClearScreenResponse;
import com.meldatra.tmyl.bean.response.CloseRoomResponse;
import com.meldatra.tmyl.bean.response.RoomGameOperateResponse;
import com.meldatra.tmyl.bean.response.SongDetailResponse;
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Method order here has no effect. Retrofit parses each method's annotations and converters the
 * first time that method is invoked and caches the result, so a malformed annotation only shows up
 * on that first call unless the Retrofit builder validates eagerly.
 */
public interface SAPI {
    /**
     *贵族列表接口
     */
    @POST("noble/v1/getList")
    Observable<BaseResponse<NobleListResponse>> getAristocraticList();

    /**
     *我的贵族信息
     */
    @POST("noble/v1/userNoble/get")
    Observable<BaseResponse<GetUserNobleResponse>> getMyAristocratic();

    /**
     *设置贵族信息
     */
    @POST("noble/v1/userNoble/setting")
    Observable<BaseResponse<Boolean>> getMyAristocraticSetting(@Body UserNobleSettingRequest request);

    //baseUrl
    String BASE_URL = ChannelUtils.getServerUrl();

    //主播竞拍开通直播间
    @POST("recruit/v1/directOpen")
    Observable<BaseResponse<Boolean>> getDirectOpen();

    //准入条件
    @POST("recruit/v1/getIndex")
    Observable<BaseResponse<RecruitIndexResponse>> getHomeIndex();
    //修改邀请人
    @POST("recruit/v1/updateUser")
    Observable<BaseResponse<Boolean>> getUpdateUser();


    //查看培训教学视频接口
    @POST("room/v1/mark_has_view_course_video")
    Observable<BaseResponse<Boolean>> markHasViewCourseVideo();

    //极速进入直播间接口
    @POST("recruit/v1/toSpeed")
    Observable<BaseResponse<RecruitSpeedResponse>>  getToSpeed();

    //主播竞拍查看结算结果
    @POST("recruit/v1/getResult")
    Observable<BaseResponse<RecruitResultResponse>> getResult();

    //主播竞拍附加说明展示视频接口
    @POST("recruit/v1/getVideos")
    Observable<BaseResponse<RecruitVideoResponse>> getVideos();

    //主播竞拍标记查看名单
    @POST("recruit/v1/markView")
    Observable<BaseResponse<Boolean>> getMarkView(@Body MarkRequest request);

    //获取默认背景图片
    @POST("yue/v1/getDefaultBgPic")
    Observable<BaseResponse<String >> getDefaultBgPic(@Body GetDefaultBgPicRequest request);

    //检测视频美颜APP接口
    @POST("other/v1/checkBeautyAppByPkgName")
    Observable<BaseResponse<CheckBeautyAppResponse>> checkBeautyAppByPkgName();

    //判断用户是否申请过认证主播，如果已经申请过则返回申请的状态
    @POST("userCenter/v1/applyAnchorVerify")
    Observable<BaseResponse<ApplyAnchorResponse>> getApplyAnchorVerify();

    /**
     * Takes the same VerifySmsCodeRequest as OtherVerifySmsCode, but posts under user/v1 and
     * decodes a String payload rather than a Boolean, so the two are not interchangeable at call
     * sites.
     */
    @POST("user/v1/verifySmsCode")
    Observable<BaseResponse<String>> verifySmsCode(@Body VerifySmsCodeRequest request);


    //标注需要认证认证（性别）
    @POST("other/v1/popupChangeGender")
    Observable<BaseResponse<Boolean>> popupChangeGender();

    //查看认证进度
    @POST("userCenter/v1/verifyProgress")
    Observable<BaseResponse<Integer>> verifyProgress();

    //修改性别接口
    @POST("userCenter/v1/modifyGender")
    Observable<BaseResponse<UserInfoBean>> modifyGender(@Body ModifyGenderRequest request);

    //广告接口
    @POST("advertising/v1/getAdvertising")
    Observable<BaseResponse<AdvertisingVO>> getAdvertising(@Body AdvertisingRequest request);

    //升级培训问卷答案
    @POST("userWallet/v1/anchorExam")
    Observable<BaseResponse<List<ExamVO>>> anchorExam();
    //我的钱包接口
    @POST("userWallet/v1/index")
    Observable<BaseResponse<WalletResponse>> getWallet();
    //我的钱包绑定微信接口
    @POST("user/v1/bindQualifiedWorker")
    Observable<BaseResponse<Boolean>> getBindQualifiedWorker(@Body QualifiedWorkerRequest request);
    //我的钱包是否绑定微信
    @POST("user/v1/getQualifiedWorker")
    Observable<BaseResponse< List<QualifiedWorkerVO> >> getQualifiedWorker(@Body QualifiedWorkerRequest request);
    //查看贡献接口
    @POST("anchorCenter/v1/myTeam/dedicationList")
    Observable<BaseResponse<DedicationResponse>> getDedicationList(@Body DedicationRequest request);
    //嗨点数值接口
    @POST("userCenter/v1/talentCoinReward")
    Observable<BaseResponse<TalentCoinRewardResponse>> talentCoinReward();
    //量点明细接口
    @POST("userCenter/v1/talentCoinRecord")
    Observable<BaseResponse<TalentCoinRecordResponse>> talentCoinRecord(@Body TalentCoinRecordRequest request);
    //量点明细兑换嗨点执行者信息
    @POST("userCenter/v1/exchangeTalentReward")
    Observable<BaseResponse<ExchangeTalentRewardResponse>> exchangeTalentReward(@Body ExchangeTalentRewardRequest request);
    //直播累计收益 & 收益详情
    @POST("anchorCenter/v1/exclusiveBoon")
    Observable<BaseResponse<ExclusiveBoonResponse>> getExclusiveBoon();
    //开启嗨点模式
    @POST("userCenter/v1/switchTalentIncome")
    Observable<BaseResponse<Boolean>> switchTalentIncome(@Body SwitchTalentIncomeRequest request);
    //专属福利 收益明细接口
    @POST("anchorCenter/v1/exclusiveBoon/incomeList")
    Observable<BaseResponse<ExclusiveBoonResponse>> getIncomeList(@Body ExclusiveBoonRequest request);
    //任务中心任务列表接口
    @POST("taskCenter/list")
    Observable<BaseResponse<TaskResponse>> getTaskCenterList();
    //视聊价格最近一周平均值
    @POST("userCenter/v1/videoPriceScope")
    Observable<BaseResponse<PriceScopeResponse>>  getVideoPriceScope();
    //语聊价格最近一周平均值
    @POST("userCenter/v1/voicePriceScope")
    Observable<BaseResponse<PriceScopeResponse>>  getVoicePriceScope();
    //视聊价格修改接口
    @POST("userCenter/v1/updateVideoPrice")
    Observable<BaseResponse<Boolean>>  updateVideoPrice(@Body UpdatePriceRequest request);
    //语聊价格修改接口
    @POST("userCenter/v1/updateVoicePrice")
    Observable<BaseResponse<Boolean>>  updateVoicePrice(@Body UpdatePriceRequest request);


    //任务中心接口
    @POST("hostLevel/v1/getTaskIndex")
    Observable<BaseResponse<HostLevelTaskResponse>>  getTaskIndex();

    //组队列表接口
    @POST("hostLevel/v1/getMyTeam")
    Observable<BaseResponse<MyTeamResponse>>  getV2MyTeam();

    //我的团队成员接口
    @POST("hostLevel/v1/getTeamInfo")
    Observable<BaseResponse<MyTeamMemberResponse>>  getTeamInfo(@Body MyTeamRequest request);

    //主播等级信息接口
    @POST("hostLevel/v1/getCreditScore")
    Observable<BaseResponse<MyCreditScoreResponse>>  getCreditScore(@Body PagerRequest request);

    //主播招募接口
    @POST("hostLevel/v1/getRecruitIndex")
    Observable<BaseResponse<HostLiveRecruitResponse>>  getRecruitIndex();

    //直播间排行榜接口
    @POST("gift/v1/ranking")
    Observable<BaseResponse<RankingResponse>>  getRanking(@Body RankingRequest request);

    //保存头像认证接口
    @POST("CerCenter/v3/avatarCer")
    Observable<BaseResponse<Boolean>> getAvatarCer2(@Body RealPersonRequest request);

    //获取头像认证状态接口
    @POST("user/v1/avatarAuthenticationStatus")
    Observable<BaseResponse<AvatarAuthenticationStatusVO>> getAvatarAuthenticationStatus();

    //检查头像认证接口
    @POST("CerCenter/v3/avatarCer/check")
    Observable<BaseResponse<Boolean>> getAvatarCerCheck(@Body BaseRequest request);

    //周贡献值排行榜（主播）
    @POST("other/v1/anchorRank")
    Observable<BaseResponse<AnchorRankResponse>>  getAnchorRank(@Body String  request);

    //礼物排行（用户）
    @POST("other/v1/rechargeUserList")
    Observable<BaseResponse<RechargeResponse>>  getrechargeUserList();

    //我的视频认证接口
    @POST("CerCenter/v1/checkVer")
    Observable<BaseResponse<RealPersonVerResponse>>  getCheckVer(@Body RealPersonRequest request);

    //我的视频认证提交接口
    @POST("CerCenter/v1/realPersonCer")
    Observable<BaseResponse<Boolean>>  getRealPersonCer(@Body RealPersonRequest request);

    //微信授权接口
    @POST("user/v1/wxConfig")
    Observable<BaseResponse<WxConfigResponse>>  wxConfig(@Body BaseRequest request);

    //手机号一键登录补充接口
    @POST("user/v3/login/mobileOneKey")
    Observable<BaseResponse<UserInfoBean>>  getMobileOneKey(@Body BaseRequest request);

    @POST("user/v1/regConfig")
    Observable<BaseResponse<RegConfigBean>> regConfig(@Body BaseRequest baseRequest);

    //newyear
    @POST("activity/v1/new_year/activity/is_enable")
    Observable<BaseResponse<Boolean>> isActivityEnable();

    //newyear
    @POST("activity/v1/new_year/info")
    Observable<BaseResponse<NewYearInfoResponse>> getNewYearInfo();

    //newyear
    @POST("activity/v1/new_year/receive/login")
    Observable<BaseResponse<Boolean>> getNewYearCoin();

    //user/bind Mobile
    @POST("user/v1/bindMobile")
    Observable<BaseResponse<Boolean>> BindMobile(@Body BindMobileRequest request);

    /**
     * Posts the same BaseRequest shape as regConfig. The Boolean payload is boxed, so unboxing it
     * without a null check throws NullPointerException whenever the envelope carries no value.
     */
    @POST("log/v1/firstActive")
    Observable<BaseResponse<Boolean>> firstActive(@Body BaseRequest baseRequest);

    //get sand pay
    @POST("v1/sandPay")
    Observable<BaseResponse<String>> getSandPay();

    //get Y Z F Pay
    @POST("v1/yzfPay")
    Observable<BaseResponse<String>> getYZFPay();

    //get WXPay
    @POST("chaomi/v1/wxpay")
    Observable<BaseResponse<String>> getWXPayTest();

    //TestPay
    @POST("pay/testWxPay")
    Observable<BaseResponse<WeixinPayResult>> testWxpay(@Body TestPayRequest baseRequest);
    //pagelog
    @POST("log/v1/choose_mobile_reg")
    Observable<BaseResponse<Boolean>> chooseMobileReg(@Body BaseRequest baseRequest);
    //iVip
    @POST("other/v1/vips")
    Observable<BaseResponse<ListVipsResponse>> getiVipPageData();

    /**
     * wxpay, alipay and unionpay all take the same PayRequest. They differ only in path and
     * payload type (WeixinPayResult, AlipayResult, UnionPayResult), so the payment channel is
     * chosen purely by which method is called.
     */
    @POST("pay/wxpay")
    Observable<BaseResponse<WeixinPayResult>> wxpay(@Body PayRequest baseRequest);

    /**
     * Decodes the same WeixinPayResult as wxpay, but its body is a WxPayAppClientResult from the
     * other-bean package instead of a PayRequest.
     */
    @POST("pay/wxPayAppClientResult")
    Observable<BaseResponse<WeixinPayResult>> wxPayAppClientResult(@Body WxPayAppClientResult request);

    /**
     * Its test counterpart, testAlipay, takes a TestPayRequest and returns the same AlipayResult,
     * so code that reads the result needs no branch between the two.
     */
    @POST("pay/alipay")
    Observable<BaseResponse<AlipayResult>> alipay(@Body PayRequest baseRequest);

    /**
     * Mirrors testWxpay. Both take TestPayRequest and return the same payload types as their
     * non-test siblings, alipay and wxpay.
     */
    @POST("pay/testAliPay")
    Observable<BaseResponse<AlipayResult>> testAlipay(@Body TestPayRequest baseRequest);

    /**
     * getAppPayList and getWxAppPayList accept the same AppPayListRequest and decode into the same
     * AppPayListResponse; only the path differs.
     */
    @POST("pay/getAppPayList")
    Observable<BaseResponse<AppPayListResponse>> getAppPayList(@Body AppPayListRequest request);

    /**
     * Same request and response classes as getAppPayList, so one list-rendering path can consume
     * either reply.
     */
    @POST("pay/getWxAppPayList")
    Observable<BaseResponse<AppPayListResponse>> getWxAppPayList(@Body AppPayListRequest request);

    /**
     * Like every method here, the DynamicLoadResponse payload is read out of the shared
     * BaseResponse envelope.
     */
    @POST("other/v1/dynamicload")
    Observable<BaseResponse<DynamicLoadResponse>> dynamicload(@Body DynamicLoadRequest request);

    /**
     * Third member of the PayRequest group. Its UnionPayResult type comes from the response
     * package, while AlipayResult and WeixinPayResult are imported from the request package.
     */
    @POST("pay/union")
    Observable<BaseResponse<UnionPayResult>> unionpay(@Body PayRequest baseRequest);

    /**
     * For an Observable of the body type, transport failures and non-2xx HTTP statuses reach
     * onError, so the Boolean is only emitted for replies that got through the converter.
     */
    @POST("user/v1/realNameVerify")
    Observable<BaseResponse<Boolean>> realNameVerify(@Body RealNameVerifyRequest request);

    /**
     * agreement and privacy take the same PrivacyRequest and both return a String. Their
     * signatures match exactly, so swapping them at a call site compiles and silently fetches the
     * other text.
     */
    @POST("other/v1/agreement")
    Observable<BaseResponse<String>> agreement(@Body PrivacyRequest baseRequest);

    @POST("other/v1/privacy")
    Observable<BaseResponse<String>> privacy(@Body PrivacyRequest baseRequest);

    /**
     * With no parameter, Retrofit posts an empty request body. UserInfoBean is also the payload of
     * the login, bind, gender and profile-change calls, so one handler can refresh the stored
     * profile from any of them.
     */
    @POST("userCenter/v1/detail")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * Compare getUserLevel under user/v1, which returns a UserLevelVO rather than this
     * MyLevelResponse.
     */
    @POST("userCenter/v1/myLevel")
    Observable<BaseResponse<MyLevelResponse>> getMyLevel();

    /**
     * The companion getCancelSmsCode sends no body and returns a String, so this call's input
     * travels only inside CancelAccountRequest.
     */
    @POST("user/v1/cancelAccount")
    Observable<BaseResponse<Boolean>> getCancelAccount(@Body CancelAccountRequest request);

    /**
     * Unlike getSmsCode and getVmsCode, which take an SmsCodeRequest and return a Boolean, this
     * sends an empty body and yields a String payload.
     */
    @POST("user/v1/getCancelSmsCode")
    Observable<BaseResponse<String>> getCancelSmsCode();

    /**
     * The payload is a boxed Integer, so unboxing it without a null check throws when the envelope
     * carries no value.
     */
    @POST("userCenter/v1/voiceSignatureLike")
    Observable<BaseResponse<Integer>> voiceSignatureLike(@Body VoiceSignatureLikeRequest request);

    /**
     * Posts to updateVoiceSignature with a VoiceSignatureRequest and yields a String. Its read
     * counterpart is the empty-body getRandomVoiceSignature below.
     */
    @POST("userCenter/v1/updateVoiceSignature")
    Observable<BaseResponse<String>> updateRandomVoiceSignature(@Body VoiceSignatureRequest request);

    /**
     * Sends no body; any choice among signatures is left entirely to the server's reply.
     */
    @POST("userCenter/v1/getRandomVoiceSignature")
    Observable<BaseResponse<RandomVoiceSignatureResponse>> getRandomVoiceSignature();

    /**
     * Returns a full UserInfoBean rather than a flag, as modifyGender does, so the updated profile
     * comes back in the same type getUserInfo delivers.
     */
    @POST("userCenter/v1/modifyProfile")
    Observable<BaseResponse<UserInfoBean>> modifyProfile(@Body ChangeProfileRequest request);

    /**
     * The body is a raw String handed to whichever converter the Retrofit instance registers.
     * Whether it goes out as plain text or as a quoted JSON string depends on that setup, not on
     * this interface. The same holds for every String body below.
     */
    @POST("user/v1/getNickname")
    Observable<BaseResponse<RandomNickNameBean>> getNickname(@Body String request);

    /**
     * One of the three userCenter/v1 "my" fetches (gifts, wallet, points), each an empty-body POST
     * with its own response class.
     */
    @POST("userCenter/v1/myGifts")
    Observable<BaseResponse<MyGiftsResponse>> getMyGifts();

    /**
     * Separate from getWallet, which posts to userWallet/v1/index and decodes a WalletResponse
     * rather than a MyWalletResponse.
     */
    @POST("userCenter/v1/myWallet")
    Observable<BaseResponse<MyWalletResponse>> getMyWallet();

    /**
     * Pairs with getPointRecordList below. This one returns the summary, while the list is paged
     * through a PagerRequest.
     */
    @POST("userCenter/v1/myPoints")
    Observable<BaseResponse<MyPointsResponse>> getMyPoints();

    /**
     * Paged through PagerRequest, like blackList, myFollow, myFans, clansList, rechargeRecord and
     * the other list calls that take it. The same request shape pages all of them.
     */
    @POST("userCenter/v1/pointRecord")
    Observable<BaseResponse<PointRecordResponse>> getPointRecordList(@Body PagerRequest request);

    /**
     * getOssToken and getOssTokenNoLogin both send an empty body and decode the same OssToken
     * type; only the trailing noLogin path segment separates them.
     */
    @POST("other/v1/ossToken")
    Observable<BaseResponse<OssToken>> getOssToken();

    @POST("other/v1/ossToken/noLogin")
    Observable<BaseResponse<OssToken>> getOssTokenNoLogin();

    /**
     * ProductRequest is the only input; the ProductListResponse is decoded from the shared
     * envelope.
     */
    @POST("product/v1/list")
    Observable<BaseResponse<ProductListResponse>> getProductList(@Body ProductRequest request);

    /**
     * loginMobile and mobileOnekey take the same LoginMobileRequest and both return UserInfoBean.
     * getMobileOneKey is a third variant at user/v3 that takes a BaseRequest body.
     */
    @POST("user/v1/login/mobile")
    Observable<BaseResponse<UserInfoBean>> loginMobile(@Body LoginMobileRequest request);

    /**
     * getSmsCode and getVmsCode share the SmsCodeRequest body and the Boolean payload, so one
     * request object can be sent to either path.
     */
    @POST("user/v1/getSmsCode")
    Observable<BaseResponse<Boolean>> getSmsCode(@Body SmsCodeRequest request);

    /**
     * Identical in shape to getSmsCode; the path segment alone selects this variant.
     */
    @POST("user/v1/getVmsCode")
    Observable<BaseResponse<Boolean>> getVmsCode(@Body SmsCodeRequest request);

    /**
     * getCoinsList and getCoins2List share ListCoinsRequest and ListCoinsResponse. Only the v1/v2
     * version segment differs, so switching between them needs no change to request-building or
     * parsing code.
     */
    @POST("other/v1/coins")
    Observable<BaseResponse<ListCoinsResponse>> getCoinsList(@Body ListCoinsRequest request);

    @POST("other/v2/coins")
    Observable<BaseResponse<ListCoinsResponse>> getCoins2List(@Body ListCoinsRequest request);

    /**
     * Returns only a Boolean. Any new avatar state has to be fetched again, for example through
     * getUserInfo.
     */
    @POST("user/v1/updateAvatar")
    Observable<BaseResponse<Boolean>> updateAvatar(@Body UpdateAvatarRequest request);

    /**
     * loginWx and bindWx both take LoginWxRequest and return UserInfoBean, under user/v1 and
     * userCenter/v1 respectively. getUnbindWx is an empty-body call under user/v1.
     */
    @POST("user/v1/login/wx")
    Observable<BaseResponse<UserInfoBean>> loginWx(@Body LoginWxRequest request);

    /**
     * Shares its request class with loginWx, so the same WeChat authorization fields serve both
     * login and binding.
     */
    @POST("userCenter/v1/bind_wx")
    Observable<BaseResponse<UserInfoBean>> bindWx(@Body LoginWxRequest request);

    /**
     * Posts under user/v1/report. getActionReport instead posts an ActionReportRequest to
     * user/action/v1/report; the two paths differ only by the action segment.
     */
    @POST("user/v1/report")
    Observable<BaseResponse<Boolean>> report(@Body ReportRequest request);

    /**
     * Returns a UserInfoBean, the same type as the other login calls, even though its body is a
     * FaceVerifyRequest.
     */
    @POST("other/v1/faceVer/query/loginCheck")
    Observable<BaseResponse<UserInfoBean>> faceVerQueryLogin(@Body FaceVerifyRequest request);

    /**
     * The CerCenter segment is sent exactly as written, capital letters included, just as in
     * getCheckVer and getRealPersonCer.
     */
    @POST("CerCenter/v1/cerInfo")
    Observable<BaseResponse<CerInfoResponse>> OtherCerInfo();

    /**
     * Counterpart of verifySmsCode: it takes the same body but decodes a Boolean payload.
     */
    @POST("other/v1/verifySmsCode")
    Observable<BaseResponse<Boolean>> OtherVerifySmsCode(@Body VerifySmsCodeRequest request);

    /**
     * block, unblock and follow each post a single raw String, as described at getNickname. No
     * type constrains what that string holds, so the compiler cannot catch a wrong value here.
     */
    @POST("user/v1/block")
    Observable<BaseResponse<Boolean>> block(@Body String request);

    /**
     * Same raw-String body and Boolean payload as block; only the path differs.
     */
    @POST("user/v1/unblock")
    Observable<BaseResponse<Boolean>> unblock(@Body String request);

    @POST("user/v1/follow")
    Observable<BaseResponse<Boolean>> follow(@Body String request);

    /**
     * Paged through PagerRequest like getMyFollow and getMyFans. The three payload types differ
     * (BlackListResponse, MyFollowResponse, MyFansResponse) even though the request type is the
     * same.
     */
    @POST("userCenter/v1/blackList")
    Observable<BaseResponse<BlackListResponse>> getBlockUser(@Body PagerRequest request);

    /**
     * getMyFollowAll returns MyFollowIdsResponse from a separate path with no paging, while this
     * call is paged.
     */
    @POST("userCenter/v1/myFollow")
    Observable<BaseResponse<MyFollowResponse>> getMyFollow(@Body PagerRequest request);

    @POST("userCenter/v1/myFans")
    Observable<BaseResponse<MyFansResponse>> getMyFans(@Body PagerRequest request);

    /**
     * Unlike the fans and follow lists, this takes no PagerRequest, so it sends no page parameter
     * at all.
     */
    @POST("userCenter/v1/visitors")
    Observable<BaseResponse<VisitorUserResponse>> getMyVisitors();

    /**
     * The search term travels as a raw String body, not as a query parameter.
     */
    @POST("home/v1/home/search")
    Observable<BaseResponse<SearchResponse>> searchUser(@Body String request);


    /**
     * Takes a BeforeChatRequest and decodes a BeforeChatInfoResponse, distinct from
     * beforeSendCheck further down.
     */
    @POST("msg/v1/beforeChat")
    Observable<BaseResponse<BeforeChatInfoResponse>> getMsgChat(@Body BeforeChatRequest request);

    /**
     * The payload is a List, decoded using the method's generic return type. giftsList2 instead
     * posts a GiftsRequest to gift/v1/list and receives a single GiftsResponse.
     */
    @POST("gift/v1/giftList")
    Observable<BaseResponse<List<GiftListResponse>>> giftList();

    //V2直播间送礼物
    @POST("gift/v1/sendGift")
    Observable<BaseResponse<Boolean>> presentGiftV2(@Body V2SendGiftRequest request);

    //直播间送礼物
    @POST("room/v1/presentGift")
    Observable<BaseResponse<Boolean>> presentGift(@Body PresentGiftRequest request);

    /**
     * Unlike giftList, this takes a request object, so the reply can vary with the fields set in
     * GiftsRequest.
     */
    @POST("gift/v1/list")
    Observable<BaseResponse<GiftsResponse>> giftsList2(@Body GiftsRequest request);

    /**
     * Shares the path gift/v1/sendGift with presentGiftV2 but serializes a SendGiftRequest instead
     * of a V2SendGiftRequest. The body written is whatever the chosen method's parameter class
     * defines.
     */
    @POST("gift/v1/sendGift")
    Observable<BaseResponse<Boolean>> sendGift(@Body SendGiftRequest request);

    /**
     * RemarkRequest goes under user/v1; the Boolean result carries no echo of the saved text.
     */
    @POST("user/v1/saveRemark")
    Observable<BaseResponse<Boolean>> saveRemark(@Body RemarkRequest request);

    /**
     * Posted under space/v1, separate from user/v1/block, and takes a SetBlackRequest rather than
     * a raw String.
     */
    @POST("space/v1/setBlack")
    Observable<BaseResponse<Boolean>> setBlack(@Body SetBlackRequest request);

    /**
     * Takes a raw String body like block, and returns UserDetailResponse, a different type from
     * the UserInfoBean of getUserInfo.
     */
    @POST("user/v1/detail")
    Observable<BaseResponse<UserDetailResponse>> getUserDetail(@Body String request);

    @POST("user/v1/setSentence")
    Observable<BaseResponse<Boolean>> setSentence(@Body SentenceRequest request);

    /**
     * call, accept, ringing and hangUp each take their own request class. Only ringing returns
     * data (CallInfoResponse); the others return a Boolean payload.
     */
    @POST("call/v1/call")
    Observable<BaseResponse<Boolean>> call(@Body CallRequest request);

    /**
     * Shares call/v1/accept and AcceptRequest with acceptCall at the end of this interface, which
     * decodes the reply as AcceptCallResponse. Here the payload is declared as Boolean, so the
     * same reply is read into a different type depending on which method is called.
     */
    @POST("call/v1/accept")
    Observable<BaseResponse<Boolean>> accept(@Body AcceptRequest request);

    /**
     * The only call in the call/v1 group that returns structured data. Each subscription posts
     * once, so any repeated ringing is driven by the caller.
     */
    @POST("call/v1/ringing")
    Observable<BaseResponse<CallInfoResponse>> ringing(@Body RingingRequest request);

    /**
     * Boolean payload, like call and accept; nothing here ties its HangUpRequest to a particular
     * call.
     */
    @POST("call/v1/hangUp")
    Observable<BaseResponse<Boolean>> hangUp(@Body HangUpRequest request);

    /**
     * Posts an ActiveRequest to log/v1/active, while firstActive posts a plain BaseRequest to
     * log/v1/firstActive.
     */
    @POST("log/v1/active")
    Observable<BaseResponse<Boolean>> active(@Body ActiveRequest request);

    @POST("msg/v1/lockscreen")
    Observable<BaseResponse<Boolean>> lockscreen(@Body LockscreenRequest request);

    /**
     * An empty-body POST to CerCenter/v1/avatarCer. getAvatarCer2 posts a RealPersonRequest to the
     * v3 path, and getAvatarCerCheck posts a BaseRequest to its check sub-path.
     */
    @POST("CerCenter/v1/avatarCer")
    Observable<BaseResponse<Boolean>> getAvatarCer();

    /**
     * Uses the v2 home path; getHomeTop shares that v2 prefix, while the banner, near and filter
     * calls stay on v1.
     */
    @POST("home/v2/home/list")
    Observable<BaseResponse<HomeListResponse>> getHomeList(@Body HomeListRequest request);

    @POST("home/v2/home/top")
    Observable<BaseResponse<HomeTopResponse>> getHomeTop();

    /**
     * Sends no body and decodes a BannerResponse.
     */
    @POST("home/v1/home/banner")
    Observable<BaseResponse<BannerResponse>> getRecommendBanner();

    /**
     * AccostRequest is the only input; only a Boolean comes back.
     */
    @POST("user/v1/accostFemale")
    Observable<BaseResponse<Boolean>> getAccostFemale(@Body AccostRequest request);

    /**
     * An empty-body POST, like the other other/v1 fetches.
     */
    @POST("other/v1/popupNotice")
    Observable<BaseResponse<PopupNoticeResponse>> popupNotice();

    /**
     * getNearbyUsers and getRecommendUsers each have their own request and response pair. Neither
     * takes PagerRequest, so any paging fields live in HomeWithNearRequest or
     * HomeWithFilterRequest.
     */
    @POST("home/v1/home/near")
    Observable<BaseResponse<ListHomeWithNearResponse>> getNearbyUsers(@Body HomeWithNearRequest request);

    @POST("home/v1/home/filter")
    Observable<BaseResponse<ListHomeWithFilterResponse>> getRecommendUsers(@Body HomeWithFilterRequest request);

    /**
     * Returns a GuestLikeResponse rather than a Boolean, so the caller gets data back from the
     * like.
     */
    @POST("msg/v1/guestLike")
    Observable<BaseResponse<GuestLikeResponse>> guestLike(@Body GuestLikeRequest request);

    /**
     * Takes a DealFriendApplyRequest; addFriend and deleteFriend use AddFriendRequest instead.
     */
    @POST("msg/v1/dealFriendApply")
    Observable<BaseResponse<Boolean>> dealFriendApply(@Body DealFriendApplyRequest request);

    /**
     * Takes an AddFriendRequest, the same class that addFriend posts to msg/v1/addFriend, so one
     * request object serves both adding and removal.
     */
    @POST("msg/v1/deleteFriend")
    Observable<BaseResponse<Boolean>> deleteFriend(@Body AddFriendRequest request);

    /**
     * matchVoiceCall and matchMaker send no body; every input the match uses is outside this call.
     */
    @POST("home/v1/matchVoiceCall")
    Observable<BaseResponse<MatchVoiceCallResponse>> matchVoiceCall();

    @POST("home/v3/home/matchmaker")
    Observable<BaseResponse<MatchmakerResponse>> matchMaker();
    //切换模式
    @POST("room/v1/executeModeTransfer")
    Observable<BaseResponse<RoomInfoResponse>> executeModeTransfer(@Body ExecuteModeTransferRequest request);
    /**
     * inviteModeTransfer, handleModeTransfer and executeModeTransfer each take their own request
     * class. Only executeModeTransfer returns a RoomInfoResponse; the other two return a Boolean.
     */
    @POST("room/v1/inviteModeTransfer")
    Observable<BaseResponse<Boolean>> inviteModeTransfer(@Body InviteModeTransferRequest request);
    /**
     * Boolean payload only; the resulting room state has to come from another call such as
     * getRoomInfo.
     */
    @POST("room/v1/handleModeTransfer")
    Observable<BaseResponse<Boolean>> handleModeTransfer(@Body HandleModeTransferRequest request);
    /**
     * Like executeModeTransfer, openRoom, joinRoom and getRoomInfo, this decodes a
     * RoomInfoResponse, so one room-state handler can consume all of them.
     */
    @POST("room/v1/acceptDateInvite")
    Observable<BaseResponse<RoomInfoResponse>> acceptDateInvite(@Body AcceptDateInviteRequest request);

    /**
     * AssessAnchorRequest is the only input; the Boolean is the whole reply.
     */
    @POST("room/v1/assessAnchor")
    Observable<BaseResponse<Boolean>> assessAnchor(@Body AssessAnchorRequest request);

    /**
     * Like the other switch calls, this carries its target state in the request class rather than
     * in the path.
     */
    @POST("msg/v1/msgSwitch")
    Observable<BaseResponse<Boolean>> msgSwitch(@Body MsgSwitchRequest request);

    /**
     * A raw String body posted to a log path, as described at getNickname.
     */
    @POST("log/v1/send_msg")
    Observable<BaseResponse<Boolean>> sendMsg(@Body String request);

    /**
     * Takes a CheckCallRequest and yields only a Boolean; getCallInfo further down is the call/v1
     * method that returns call details.
     */
    @POST("call/v1/checkCall")
    Observable<BaseResponse<Boolean>> checkCall(@Body CheckCallRequest request);

    /**
     * toIndex, toMsg and payIcept are empty-body log posts returning a Boolean. toMsgBox uses the
     * v2 path and returns a MsgBoxVO.
     */
    @POST("log/v1/to_index")
    Observable<BaseResponse<Boolean>> toIndex();

    /**
     * Paired with getSoInfo, which fetches SOInfoResponse under update/v1; this posts to the
     * log/v1 path.
     */
    @POST("log/v1/SODownloaded")
    Observable<BaseResponse<Boolean>> soDownloaded(@Body SODownloadedRequest request);

    @POST("log/v1/to_msg")
    Observable<BaseResponse<Boolean>> toMsg();

    /**
     * Unlike the v1 log posts beside it, this one returns data (MsgBoxVO), so its reply must be
     * read rather than ignored.
     */
    @POST("log/v2/to_msg_box")
    Observable<BaseResponse<MsgBoxVO>> toMsgBox();

    /**
     * Returns RoomInfoResponse, the same type joinRoom and getRoomInfo return, even though its
     * body is an OpenRoomRequest.
     */
    @POST("room/v1/openRoom")
    Observable<BaseResponse<RoomInfoResponse>> openRoom(@Body OpenRoomRequest request);

    /**
     * joinRoom, leaveRoom and getRoomInfo all post the same RoomRequest. joinRoom and getRoomInfo
     * return RoomInfoResponse, while leaveRoom returns a Boolean.
     */
    @POST("room/v1/joinRoom")
    Observable<BaseResponse<RoomInfoResponse>> joinRoom(@Body RoomRequest request);

    /**
     * The payload is a bare List of MomentBean, not a wrapper object, so there are no paging
     * fields in the reply.
     */
    @POST("moment/v1/filter")
    Observable<BaseResponse<List<MomentBean>>> momentFilter(@Body MomentRequest request);

    /**
     * Same RoomRequest as joinRoom; the reply is only a Boolean.
     */
    @POST("room/v1/leaveRoom")
    Observable<BaseResponse<Boolean>> leaveRoom(@Body RoomRequest request);

    /**
     * DateInviteRequest is sent under room/v1. Its acceptance counterpart is acceptDateInvite,
     * which returns RoomInfoResponse.
     */
    @POST("room/v1/dateInvite")
    Observable<BaseResponse<Boolean>> dateInvite(@Body DateInviteRequest request);

    /**
     * MemberListRequest and MemberListResponse are used only here.
     */
    @POST("room/v1/memberList")
    Observable<BaseResponse<MemberListResponse>> getMemberList(@Body MemberListRequest request);

    /**
     * Posted under log/v1 with an AppDeBuffRequest body.
     */
    @POST("log/v1/appDeBuff")
    Observable<BaseResponse<Boolean>> appDeBuff(@Body AppDeBuffRequest request);

    /**
     * SingleTeamRequest and SingleTeamResponse pair up only here.
     */
    @POST("room/v1/singleTeam")
    Observable<BaseResponse<SingleTeamResponse>> getSingleTeam(@Body SingleTeamRequest request);

    /**
     * Same request and response classes as joinRoom, so a refresh can reuse the join handler.
     */
    @POST("room/v1/getRoomInfo")
    Observable<BaseResponse<RoomInfoResponse>> getRoomInfo(@Body RoomRequest request);

    /**
     * EditRoomNoticeRequest is separate from the EditRoomInfoRequest that editRoomSettings posts.
     */
    @POST("room/v1/editRoomNotice")
    Observable<BaseResponse<Boolean>> editRoomNotice(@Body EditRoomNoticeRequest request);

    /**
     * Returns LeaveMicInfoResponse, the only room/v1 call decoding that type.
     */
    @POST("room/v1/leaveMicInfo")
    Observable<BaseResponse<LeaveMicInfoResponse>> getLeaveMicInfo(@Body LeaveMicInfoRequest request);

    /**
     * Returns a String rather than a Boolean. Each subscription posts once, so any keep-alive
     * rhythm depends on the caller invoking or re-subscribing it repeatedly.
     */
    @POST("room/v1/onlineKeep")
    Observable<BaseResponse<String>> onlineKeep(@Body OnlineKeepRequest request);

    /**
     * SendRoomMsgRequest carries the message; the reply carries no message data, only a Boolean.
     */
    @POST("room/v1/sendRoomMsg")
    Observable<BaseResponse<Boolean>> sendRoomMsg(@Body SendRoomMsgRequest request);

    @POST("log/v1/pay_icept")
    Observable<BaseResponse<Boolean>> payIcept();

    /**
     * The first of four room lists (audience, friends, micHistory, recentlyActive) that share
     * AudienceListRequest and AudienceListResponse, so one request builder and adapter serve all
     * four.
     */
    @POST("room/v1/audience/list")
    Observable<BaseResponse<AudienceListResponse>> getAudienceList(@Body AudienceListRequest request);

    /**
     * NoticeUploadAvatarRequest is used only here.
     */
    @POST("room/v1/noticeUploadAvatar")
    Observable<BaseResponse<Boolean>> noticeUploadAvatar(@Body NoticeUploadAvatarRequest request);

    /**
     * KickRoomRequest also drives rejectMicApply and the room blacklist add and remove calls, so
     * its fields are read by four endpoints.
     */
    @POST("room/v1/kickRoom")
    Observable<BaseResponse<Boolean>> kickRoom(@Body KickRoomRequest request);

    /**
     * BanRoomSpeakRequest is used only here; the result is a Boolean.
     */
    @POST("room/v1/banRoomSpeak")
    Observable<BaseResponse<Boolean>> banRoomSpeak(@Body BanRoomSpeakRequest request);

    /**
     * roomManagerSetting and getManagerList use separate request classes, ManagerSettingRequest
     * and ManagerListRequest.
     */
    @POST("room/v1/managerSetting")
    Observable<BaseResponse<Boolean>> roomManagerSetting(@Body ManagerSettingRequest request);

    @POST("room/v1/managerList")
    Observable<BaseResponse<ManagerListResponse>> getManagerList(@Body ManagerListRequest request);

    /**
     * Java picks between this overload and the ApplyMicRequest overload from the argument's
     * compile-time type, not its runtime class. Both send to the same path.
     */
    @POST("room/v1/mic/apply")
    Observable<BaseResponse<Boolean>> micApply(@Body RoomRequest request);

    /**
     * With the seat asked for: the body is written by its declared type, so a RoomRequest body drops micPos.
     */
    @POST("room/v1/mic/apply")
    Observable<BaseResponse<Boolean>> micApply(@Body ApplyMicRequest request);

    /**
     * Takes the plain RoomRequest, with no ApplyMicRequest overload for cancelling.
     */
    @POST("room/v1/mic/applyCancel")
    Observable<BaseResponse<Boolean>> micApplyCancel(@Body RoomRequest request);

    /**
     * Shares room/v1/apply/list and ApplyListResponse with getApplyList, which sends an
     * ApplyListRequest instead. The converter writes whichever class the chosen method declares.
     */
    @POST("room/v1/apply/list")
    Observable<BaseResponse<ApplyListResponse>> applyList(@Body RoomRequest request);

    /**
     * ControlMicRequest is used only here.
     */
    @POST("room/v1/mic/control")
    Observable<BaseResponse<Boolean>> micControl(@Body ControlMicRequest request);

    /**
     * Same AudienceListRequest and AudienceListResponse as getAudienceList.
     */
    @POST("room/v1/friends/list")
    Observable<BaseResponse<AudienceListResponse>> getFriendsList(@Body AudienceListRequest request);

    /**
     * Same request and response pair as getAudienceList; only the micHistory path segment differs.
     */
    @POST("room/v1/micHistory/list")
    Observable<BaseResponse<AudienceListResponse>> getMicHistoryList(@Body AudienceListRequest request);

    /**
     * The fourth member of the AudienceListRequest group.
     */
    @POST("room/v1/recentlyActive/list")
    Observable<BaseResponse<AudienceListResponse>> getRecentlyActiveList(@Body AudienceListRequest request);

    /**
     * Paired with modifyGuestFc; each has its own request class.
     */
    @POST("room/v1/getGuestInfo")
    Observable<BaseResponse<GuestInfoResponse>> getGuestInfo(@Body GuestInfoRequest request);

    /**
     * GuestFcRequest is the only input; a Boolean comes back.
     */
    @POST("room/v1/modifyGuestFc")
    Observable<BaseResponse<Boolean>> modifyGuestFc(@Body GuestFcRequest request);

    /**
     * Reuses KickRoomRequest to reject a mic application, while micApply and micApplyCancel take
     * RoomRequest or ApplyMicRequest.
     */
    @POST("room/v1/mic/rejectApply")
    Observable<BaseResponse<Boolean>> rejectMicApply(@Body KickRoomRequest request);

    /**
     * OwnerWelcomeRequest is the only body type used for this path.
     */
    @POST("room/v1/ownerWelcome")
    Observable<BaseResponse<Boolean>> ownerWelcome(@Body OwnerWelcomeRequest request);

    /**
     * Save and delete both take GreetMessageRequest, so the same object can be sent to either.
     * getGreetMessages reads the stored set back as a GreetMessageVO.
     */
    @POST("user/v1/saveGreetMessage")
    Observable<BaseResponse<Boolean>> getSaveGreetMessage(@Body GreetMessageRequest request);

    /**
     * Same body class as getSaveGreetMessage.
     */
    @POST("user/v1/deleteGreetMessage")
    Observable<BaseResponse<Boolean>> getDeleteGreetMessage(@Body GreetMessageRequest request);

    /**
     * Sends no body and decodes a GreetMessageVO.
     */
    @POST("user/v1/getGreetMessages")
    Observable<BaseResponse<GreetMessageVO>> getGreetMessages();

    /**
     * Raw String body, as described at getNickname. getGreet posts a GreetRequest to msg/v2/greet
     * instead and receives a GreetVO.
     */
    @POST("user/v1/greet")
    Observable<BaseResponse<Boolean>> greet(@Body String request);

    /**
     * Has its own OneKeyGreetRequest body and is posted under home/v1, unlike greet under user/v1.
     */
    @POST("home/v1/oneKeyGreet")
    Observable<BaseResponse<Boolean>> oneKeyGreet(@Body OneKeyGreetRequest request);

    /**
     * Sends no body and yields a String.
     */
    @POST("user/v1/randomGreetMessage")
    Observable<BaseResponse<String>> getRandomGreetMessage();

    /**
     * The toggle value travels in AutoInviteSwitchRequest.
     */
    @POST("room/v1/mic/autoInvite/switch")
    Observable<BaseResponse<Boolean>> autoInvite(@Body AutoInviteSwitchRequest request);

    /**
     * Paired with getFeedBackUrl, which takes no body and returns only a String.
     */
    @POST("userCenter/v1/feedback")
    Observable<BaseResponse<Boolean>> feedback(@Body FeedbackRequest request);

    @POST("userCenter/v1/getFeedBackUrl")
    Observable<BaseResponse<String>> getFeedBackUrl();

    /**
     * Returns a Boolean, so the created moment has to be read back through a list call such as
     * momentFilter or getMoments.
     */
    @POST("moment/v1/new")
    Observable<BaseResponse<Boolean>> publishMoment(@Body PublishMomentRequest request);

    /**
     * Returns the MomentBean itself rather than a flag.
     */
    @POST("moment/v1/cmt")
    Observable<BaseResponse<MomentBean>> momentCmt(@Body CommentMomentRequest request);

    /**
     * momentDetail, deleteMoment and praiseCmt all take a raw String. The String body is typed
     * only as a String, so nothing stops a wrong identifier at compile time.
     */
    @POST("moment/v1/view")
    Observable<BaseResponse<MomentBean>> momentDetail(@Body String request);

    /**
     * The short path segment m is sent exactly as written.
     */
    @POST("moment/v1/m")
    Observable<BaseResponse<Boolean>> deleteMoment(@Body String request);

    /**
     * Decodes a PraiseBean rather than a Boolean.
     */
    @POST("moment/v1/p")
    Observable<BaseResponse<PraiseBean>> praiseCmt(@Body String request);

    /**
     * Takes a MomentUserRequest although it is posted under userCenter/v1/guardRank.
     */
    @POST("userCenter/v1/guardRank")
    Observable<BaseResponse<GuardRankResponse>> getGuardRank(@Body MomentUserRequest request);

    /**
     * Shares userCenter/v1/moments and the List of MomentBean payload with getMoments, which posts
     * a PagerRequest instead of an OthersMomentRequest.
     */
    @POST("userCenter/v1/moments")
    Observable<BaseResponse<List<MomentBean>>> getOthersMoments(@Body OthersMomentRequest request);

    /**
     * Sends only the shared BaseRequest; its sayHello follow-up is fateDaySayHello, which uses its
     * own request class.
     */
    @POST("home/v1/live/fateDay")
    Observable<BaseResponse<FateDayResponse>> getFateDay(@Body BaseRequest request);

    /**
     * getCompetePkgInfo fetches the CompetePkgInfo, and competePkgReport posts a
     * CompetePkgReportRequest back under the same other/v1/competePkg prefix.
     */
    @POST("other/v1/competePkg/info")
    Observable<BaseResponse<CompetePkgInfo>> getCompetePkgInfo();

    /**
     * An empty-body POST under wallet/v1.
     */
    @POST("wallet/v1/inviteSuccess")
    Observable<BaseResponse<Boolean>> inviteSuccess();

    /**
     * Sends no body and decodes an AnchorPayNotice.
     */
    @POST("other/v1/anchorPayNotice")
    Observable<BaseResponse<AnchorPayNotice>> anchorPayNotice();

    /**
     * photosAdd and photosDelete both take MediaKeyRequest and return PersonalMediaResponse, so
     * either reply can replace the locally shown media set.
     */
    @POST("userCenter/v1/photos/add")
    Observable<BaseResponse<PersonalMediaResponse>> photosAdd(@Body MediaKeyRequest keyRequest);

    @POST("userCenter/v1/photos/delete")
    Observable<BaseResponse<PersonalMediaResponse>> photosDelete(@Body MediaKeyRequest keyRequest);

    /**
     * ChooseAnswerRequest is the only input; the result is a Boolean.
     */
    @POST("msg/v1/choose_answer")
    Observable<BaseResponse<Boolean>> chooseAnswer(@Body ChooseAnswerRequest chooseAnswerRequest);

    /**
     * Sends no body; the String payload is the only value returned.
     */
    @POST("other/v1/refreshRcToken")
    Observable<BaseResponse<String>> refreshRcToken();

    /**
     * Reports under the same competePkg prefix that getCompetePkgInfo reads.
     */
    @POST("other/v1/competePkg/report")
    Observable<BaseResponse<Boolean>> competePkgReport(@Body CompetePkgReportRequest request);


    /**
     * FaceRateReportRequest is posted under msg/v1.
     */
    @POST("msg/v1/faceRateReport")
    Observable<BaseResponse<Boolean>> faceRateReport(@Body FaceRateReportRequest request);

    /**
     * roomCheck and getRoomTypes are both empty-body room/v1 fetches.
     */
    @POST("room/v1/roomCheck")
    Observable<BaseResponse<RoomCheckResponse>> roomCheck();

    @POST("room/v1/getRoomTypes")
    Observable<BaseResponse<GetRoomTypesResponse>> getRoomTypes();

    /**
     * Uses the v2 chatPrice path; getLastWeek stays on the v1 path with a separate
     * ChatPriceLastWeekResponse.
     */
    @POST("userCenter/v2/chatPrice")
    Observable<BaseResponse<ChatPriceResponse>> getChatPrice();

    @POST("userCenter/v1/chatPrice/lastWeek")
    Observable<BaseResponse<ChatPriceLastWeekResponse>> getLastWeek();

    /**
     * The payload is a List of the ConfigEntity class from the db bean package, decoded using the
     * generic return type.
     */
    @POST("config/v2")
    Observable<BaseResponse<List<ConfigEntity>>> getConfig(@Body BaseRequest request);

    /**
     * Paged through PagerRequest; getJoinClan, getMembersList and userClan each use their own
     * request class.
     */
    @POST("clans/v1/clansList")
    Observable<BaseResponse<ClansListResponse>> getClans(@Body PagerRequest request);

    /**
     * ClansOpsRequest is the only input; the reply is a Boolean.
     */
    @POST("clans/v1/joinClan")
    Observable<BaseResponse<Boolean>> getJoinClan(@Body ClansOpsRequest request);

    /**
     * ClanMemberRequest and ClanMemberResponse are used only here.
     */
    @POST("clans/v1/membersList")
    Observable<BaseResponse<ClanMemberResponse>> getMembersList(@Body ClanMemberRequest request);

    /**
     * UserClanRequest and UserClanResponse are used only here.
     */
    @POST("clans/v1/userClan")
    Observable<BaseResponse<UserClanResponse>> userClan(@Body UserClanRequest request);

    /**
     * Posted under the special prefix; the payload is a List of AnchorReplaceResponse.
     */
    @POST("special/anchorReplace")
    Observable<BaseResponse<List<AnchorReplaceResponse>>> getAnchorReplaceData(@Body AnchorReplaceRequest request);

    /**
     * switchVoiceCall and switchVideoCall send the shared BaseRequest rather than a dedicated
     * class, so any value they need must come from the fields BaseRequest carries.
     */
    @POST("userCenter/v2/switchVoiceCall")
    Observable<BaseResponse<Boolean>> switchVoiceCall(@Body BaseRequest request);

    @POST("userCenter/v2/switchVideoCall")
    Observable<BaseResponse<Boolean>> switchVideoCall(@Body BaseRequest request);

    /**
     * Returns EnableImprintVo rather than a Boolean.
     */
    @POST("userCenter/v2/enableImprint")
    Observable<BaseResponse<EnableImprintVo>> enableImprint(@Body EnableImprintRequest enableImprintRequest);

    /**
     * RecordRequest is used only here; the other record lists take PagerRequest,
     * TalentCoinRecordRequest or WithdrawRecordRequest.
     */
    @POST("userCenter/v1/coinRecord")
    Observable<BaseResponse<CoinRecordResponse>> coinRecord(@Body RecordRequest recordRequest);

    /**
     * Posted under taskCenter without a version segment, like getTaskCenterList and receiveAward.
     */
    @POST("taskCenter/userInfoTaskData")
    Observable<BaseResponse<UserInfoTaskDataVO>> getUserInfoTaskData();

    /**
     * getLoveFundVO and receiveLoveFund both decode a LoveFundVO, so the receive reply has the
     * same shape as the fetch.
     */
    @POST("luckyDraw/v1/getLoveFund")
    Observable<BaseResponse<LoveFundVO>> getLoveFundVO();

    /**
     * getSmashEggVO and getTurntable share LuckyDrawRequest; each has its own VO type.
     */
    @POST("luckyDraw/v1/getSmashEgg")
    Observable<BaseResponse<SmashEggVO>> getSmashEggVO(@Body LuckyDrawRequest luckyDrawRequest);

    /**
     * Same request class as getSmashEggVO; only the path and the returned VO differ.
     */
    @POST("luckyDraw/v1/getTurntable")
    Observable<BaseResponse<TurntableVO>> getTurntable(@Body LuckyDrawRequest luckyDrawRequest);

    /**
     * GachaChickenRequest and GachaChickenVO pair up only here.
     */
    @POST("luckyDraw/v1/getGachaChicken")
    Observable<BaseResponse<GachaChickenVO>> getGachaChickenVO(@Body GachaChickenRequest gachaChickenRequest);

    /**
     * RandomLuckyDrawGiftRequest is used only here.
     */
    @POST("luckyDraw/v1/getRandomLuckyDrawGift")
    Observable<BaseResponse<RandomLuckyDrawGiftVO>> getRandomLuckyDrawGift(@Body RandomLuckyDrawGiftRequest randomLuckyDrawGiftRequest);

    /**
     * Returns the same LoveFundVO type as getLoveFundVO.
     */
    @POST("luckyDraw/v1/receiveLoveFund")
    Observable<BaseResponse<LoveFundVO>> receiveLoveFund(@Body ReceiveLoveFundRequest receiveLoveFundRequest);

    /**
     * Same path as getOthersMoments; the PagerRequest body here is what distinguishes the two
     * calls.
     */
    @POST("userCenter/v1/moments")
    Observable<BaseResponse<List<MomentBean>>> getMoments(@Body PagerRequest request);

    /**
     * checkIn and checkInClick return CheckInResponse, while checkInV2 and getSignInData return
     * DailyCheckInDetailResponse.
     */
    @POST("userCenter/v1/checkIn")
    Observable<BaseResponse<CheckInResponse>> checkIn();

    /**
     * HundredResponsesRequest goes out and a HundredResponseVO comes back.
     */
    @POST("user/v1/hundredResponses")
    Observable<BaseResponse<HundredResponseVO> > getHundred(@Body HundredResponsesRequest hundredResponsesRequest);

    /**
     * Decodes CloseHundredResponsesVo rather than a Boolean, even though it is a switch.
     */
    @POST("user/v1/hundredResSwitch")
    Observable<BaseResponse<CloseHundredResponsesVo >> hundredResSwitch(@Body CloseHundredResponsesRequest hundredResponsesRequest);

    /**
     * v2 of checkIn, with a different payload type: DailyCheckInDetailResponse instead of
     * CheckInResponse.
     */
    @POST("userCenter/v2/checkIn")
    Observable<BaseResponse<DailyCheckInDetailResponse>> checkInV2();

    /**
     * Empty body; decodes the same CheckInResponse as checkIn.
     */
    @POST("userCenter/v1/checkIn/click")
    Observable<BaseResponse<CheckInResponse>> checkInClick();

    /**
     * TaskRewardRequest is the only input to this taskCenter endpoint.
     */
    @POST("taskCenter/receiveAward")
    Observable<BaseResponse<Boolean>> receiveAward(@Body TaskRewardRequest request);

    /**
     * Sends the shared BaseRequest, and decodes an UpdateBean.
     */
    @POST("update/v1/check")
    Observable<BaseResponse<UpdateBean>> checkVersion(@Body BaseRequest request);

    /**
     * getRankList takes ActivityListRequest, while getActivityTop sends no body.
     */
    @POST("activity/v1/getRankList")
    Observable<BaseResponse<ActivityListResponse>> getRankList(@Body ActivityListRequest request);

    @POST("activity/v1/getTop")
    Observable<BaseResponse<ActivityTopResponse>> getActivityTop();

    /**
     * getTeenageModeState reads NonageModeStateResponse, and teenageModeControl posts a
     * NonageModeRequest to the sibling operate path.
     */
    @POST("userSetting/v1/mode/nonage/state")
    Observable<BaseResponse<NonageModeStateResponse>> getTeenageModeState();

    /**
     * Returns only a Boolean, so the new state is read back through getTeenageModeState.
     */
    @POST("userSetting/v1/mode/nonage/operate")
    Observable<BaseResponse<Boolean>> teenageModeControl(@Body NonageModeRequest request);

    /**
     * The payload is a bare List of MyDatingBean.
     */
    @POST("user/v1/appointment/my")
    Observable<BaseResponse<List<MyDatingBean>>> getMyDatingPublish(@Body MyDatingRequest request);

    /**
     * DatingRequest goes out and a List of DatingBean comes back, with no wrapper.
     */
    @POST("yue/v1/filter")
    Observable<BaseResponse<List<DatingBean>>> getDatingList(@Body DatingRequest request);

    /**
     * The payload is a List of SimpleThemeBean.
     */
    @POST("yue/v1/recommendTheme")
    Observable<BaseResponse<List<SimpleThemeBean>>> getRecommendTheme(@Body RecommendThemeRequest request);

    /**
     * Paged through the shared PagerRequest, with a List of DatingThemeBean returned.
     */
    @POST("yue/v1/themeLv1")
    Observable<BaseResponse<List<DatingThemeBean>>> getDatingTheme(@Body PagerRequest request);

    /**
     * getThemeDetail, getDatingDetail, getDatingThemeLv2 and themeLike each post a raw String body
     * under yue/v1.
     */
    @POST("yue/v1/themeDetail")
    Observable<BaseResponse<DatingThemeDetailBean>> getThemeDetail(@Body String request);

    /**
     * PublishDatingRequest is the only body type for this path.
     */
    @POST("yue/v1/publish")
    Observable<BaseResponse<Boolean>> publishDating(@Body PublishDatingRequest request);

    @POST("yue/v1/detail")
    Observable<BaseResponse<DatingDetailBean>> getDatingDetail(@Body String request);

    @POST("yue/v1/themeLv2")
    Observable<BaseResponse<DatingThemeLv2Bean>> getDatingThemeLv2(@Body String request);

    /**
     * datingApply and cancelApply share DatingApplyRequest, so the same object can be sent to
     * apply and to withdraw.
     */
    @POST("yue/v1/apply")
    Observable<BaseResponse<Boolean>> datingApply(@Body DatingApplyRequest request);

    /**
     * Same body class as datingApply.
     */
    @POST("yue/v1/cancel_apply")
    Observable<BaseResponse<Boolean>> cancelApply(@Body DatingApplyRequest request);

    /**
     * Raw String body, like the other yue/v1 String calls.
     */
    @POST("yue/v1/interestOrNot")
    Observable<BaseResponse<Boolean>> themeLike(@Body String request);

    /**
     * The payload is declared as Object, so callers receive whatever generic structure the
     * converter builds and must cast it themselves.
     */
    @POST("room/v1/priDateCost")
    Observable<BaseResponse<Object>> priDateCost(@Body PriDateCostRequest request);

    /**
     * Returns the WechatShare class from the other-bean package; the path has the api prefix,
     * unlike the invite/friend and invite/team share calls.
     */
    @POST("api/invite/shareInfo")
    Observable<BaseResponse<WechatShare>> getShareInfo(@Body ShareInfoRequest dataRequest);

    /**
     * RoomUserInfoRequest and RoomUserInfoResponse pair up only here.
     */
    @POST("room/v1/userInfo")
    Observable<BaseResponse<RoomUserInfoResponse>> getRoomUserInfo(@Body RoomUserInfoRequest request);

    /**
     * RoseRankRequest and RoseRankResponse pair up only here.
     */
    @POST("room/v1/roseRank")
    Observable<BaseResponse<RoseRankResponse>> getRoseRank(@Body RoseRankRequest request);

    /**
     * Posts the shared BaseRequest to the V2 path segment, written with a capital V.
     */
    @POST("update/v1/getSOInfoV2")
    Observable<BaseResponse<SOInfoResponse>> getSoInfo(@Body BaseRequest request);

    /**
     * getWishesList, getAddMyWish and getFulfillWish each use their own request class;
     * getIsRepeatWishes sends no body.
     */
    @POST("wish/v1/getWishes")
    Observable<BaseResponse<WishGiftVOResponse>> getWishesList(@Body WishListRequest wishListRequest);

    /**
     * WishGiftRequest is the only input; the reply is a Boolean.
     */
    @POST("wish/v1/addMyWish")
    Observable<BaseResponse<Boolean>> getAddMyWish(@Body WishGiftRequest request);

    /**
     * FulfillWishRequest is used only here.
     */
    @POST("wish/v1/fulfillWish")
    Observable<BaseResponse<Boolean>> getFulfillWish(@Body FulfillWishRequest request);

    /**
     * Sends no body and returns a Boolean.
     */
    @POST("wish/v1/isRepeat")
    Observable<BaseResponse<Boolean>> getIsRepeatWishes();

    /**
     * Separate from getV2MyTeam, which posts to hostLevel/v1/getMyTeam and decodes a
     * MyTeamResponse rather than a HostTeamResponse.
     */
    @POST("anchorCenter/v1/myTeam")
    Observable<BaseResponse<HostTeamResponse>> getMyTeam();

    /**
     * HostTeamRequest is the only input.
     */
    @POST("anchorCenter/v1/myTeam/member")
    Observable<BaseResponse<TeamMemberResponse>> getTeamMember(@Body HostTeamRequest request);

    /**
     * Sends no body and decodes a TeamLevelResponse.
     */
    @POST("anchorCenter/v1/myTeam/teamLevel")
    Observable<BaseResponse<TeamLevelResponse>> getTeamLevel();

    /**
     * The parameter name timestamp has no effect on the request; Retrofit sends only the String
     * value as the body.
     */
    @POST("anchorCenter/v1/myTeam/memberDetails")
    Observable<BaseResponse<TeamMemberDetails>> getTeamMemBerDetails(@Body String timestamp);

    /**
     * HostTaskResponse comes from the vo package, not the response package, though it is used the
     * same way.
     */
    @POST("anchorCenter/v1/getLevelTask")
    Observable<BaseResponse<HostTaskResponse>> getLevelTask(@Body HostTaskRequest taskRequest);

    /**
     * Decodes the same HostIndexResponse as getAnchorCenterData, so both replies can go through
     * one handler.
     */
    @POST("anchorCenter/v1/getInfoByLevel")
    Observable<BaseResponse<HostIndexResponse>> getInfoByLevel(@Body GetIndexByLevelRequest getIndexByLevelRequest);

    /**
     * singleLiveCondition and singleLiveTask are empty-body anchorCenter fetches with separate VO
     * types.
     */
    @POST("anchorCenter/v1/singleLiveCondition")
    Observable<BaseResponse<SingleLiveConditionVO>> singleLiveCondition();

    @POST("anchorCenter/v1/singleLiveTask")
    Observable<BaseResponse<SingleLiveTaskVO>> singleLiveTask();

    /**
     * Uses the user/v2 path and returns UserInfoBean, like the login calls.
     */
    @POST("user/v2/saveReg")
    Observable<BaseResponse<UserInfoBean>> saveReg(@Body SaveRegRequest regRequest);

    /**
     * Returns a String payload rather than a Boolean.
     */
    @POST("user/v1/lbs_location")
    Observable<BaseResponse<String>> registerLbs(@Body LbsLocationRequest lbsLocationRequest);

    /**
     * MyFriendsRequest and MyFriendsResponse pair up only here.
     */
    @POST("msg/v1/myFriends")
    Observable<BaseResponse<MyFriendsResponse>> myFriends(@Body MyFriendsRequest myFriendsRequest);

    /**
     * See report: the path differs by the action segment and the body by its class.
     */
    @POST("user/action/v1/report")
    Observable<BaseResponse<Boolean>> getActionReport(@Body ActionReportRequest actionReportRequest);

    /**
     * Returns a GiveLuckRedPacketResponse rather than a Boolean.
     */
    @POST("room/v1/giveLuckRedPacket")
    Observable<BaseResponse<GiveLuckRedPacketResponse>> giveLuckRedPacket(@Body GiveLuckRedPacketRequest giveLuckRedPacketRequest);

    /**
     * getBinding takes LoversSendGiftRequest, and getLiver takes LiverDetailRequest and returns
     * LoversDetailVO.
     */
    @POST("lovers/v1/binding")
    Observable<BaseResponse<Boolean>> getBinding(@Body LoversSendGiftRequest request);

    /**
     * The method name and the getLover path are sent exactly as written.
     */
    @POST("lovers/v1/getLover")
    Observable<BaseResponse<LoversDetailVO>> getLiver(@Body LiverDetailRequest request);

    /**
     * getInviteFriendData sends no body; getInviteFriendDataList takes an InviteDataListRequest.
     */
    @POST("invite/friend/home")
    Observable<BaseResponse<InviteFriendHomeResponse>> getInviteFriendData();

    @POST("invite/friend/dataList")
    Observable<BaseResponse<InviteDataListResponse>> getInviteFriendDataList(@Body InviteDataListRequest dataListRequest);

    /**
     * withdrawIndex, bindWithdrawInfo, withdrawApply, getBindInfo and incomeDetail are under
     * userWallet/v1, while withdrawRecord is under userCenter/v1.
     */
    @POST("userWallet/v1/withdrawIndex")
    Observable<BaseResponse<WithdrawIndexResponse>> getWithdrawIndex(@Body WithdrawIndexRequest request);

    /**
     * BindWithdrawInfoRequest is the only input; the bound details come back through getBindInfo.
     */
    @POST("userWallet/v1/bindWithdrawInfo")
    Observable<BaseResponse<Boolean>> bindWithdrawInfo(@Body BindWithdrawInfoRequest request);

    /**
     * Posted under userCenter/v1 even though the related withdraw calls use userWallet/v1.
     */
    @POST("userCenter/v1/withdrawRecord")
    Observable<BaseResponse<WithdrawRecordResponse>> withdrawRecord(@Body WithdrawRecordRequest recordRequest);

    /**
     * CommitWithdrawRequest goes out, and only a Boolean comes back.
     */
    @POST("userWallet/v1/withdrawApply")
    Observable<BaseResponse<Boolean>> withdrawApply(@Body CommitWithdrawRequest request);

    /**
     * GetBindInfoRequest and GetBindInfoResponse are used only here.
     */
    @POST("userWallet/v1/getBindInfo")
    Observable<BaseResponse<GetBindInfoResponse>> getBindInfo(@Body GetBindInfoRequest request);

    /**
     * RecordDetailRequest and RecordDetailResponse are used only here.
     */
    @POST("userWallet/v1/incomeDetail")
    Observable<BaseResponse<RecordDetailResponse>> incomeDetail(@Body RecordDetailRequest request);

    /*system message*/
    @POST("msg/v2/msgListTopTip")
    Observable<BaseResponse<MsgListTopTipVO>> msgListTopTip();

    /**
     * Posts to msg/v2/greet with a GreetRequest and decodes a GreetVO, unlike greet under user/v1.
     */
    @POST("msg/v2/greet")
    Observable<BaseResponse<GreetVO>> getGreet(@Body GreetRequest request);

    /**
     * The two getAudioRecord overloads hit different paths and return different types. Java
     * chooses by argument type, so a PagerRequest goes to audioRecordList and yields
     * AudioRecordResponse.
     */
    @POST("msg/v1/audioRecordList")
    Observable<BaseResponse<AudioRecordResponse>> getAudioRecord(@Body PagerRequest request);

    /**
     * Passing a String selects this overload, which posts to msg/v1/audioRecord and yields an
     * AudioRecordVO.
     */
    @POST("msg/v1/audioRecord")
    Observable<BaseResponse<AudioRecordVO>> getAudioRecord(@Body String id);

    /**
     * AnchorCommentRequest is used only here, under msg/v1.
     */
    @POST("msg/v1/audioComment")
    Observable<BaseResponse<Boolean>> comment(@Body AnchorCommentRequest commentRequest);

    /**
     * BeAngelRequest is the only input; the reply is a Boolean.
     */
    @POST("room/v1/beAngel")
    Observable<BaseResponse<Boolean>> beAngel(@Body BeAngelRequest beAngelRequest);

    /**
     * interactiveStrategy, singlePeopleLiveStrategy and threePeopleLiveStrategy all send no body
     * and decode the same InteractiveStrategyVO type.
     */
    @POST("call/v1/interactiveStrategy")
    Observable<BaseResponse<InteractiveStrategyVO>> interactiveStrategy();

    // 单人直播规则
    @POST("call/v1/singlePeopleLiveStrategy")
    Observable<BaseResponse<InteractiveStrategyVO>> singlePeopleLiveStrategy();

    // 三人直播规则
    @POST("call/v1/threePeopleLiveStrategy")
    Observable<BaseResponse<InteractiveStrategyVO>> threePeopleLiveStrategy();

    // 主播互动奖励
    @POST("call/v1/interactiveReward")
    Observable<BaseResponse<InteractiveRewardVO>> interactiveReward();

    /**
     * Empty body; decodes a RewardLastWeekVO.
     */
    @POST("call/v1/rewardLastWeek")
    Observable<BaseResponse<RewardLastWeekVO>> rewardLastWeek();

    /**
     * Empty body; decodes a ChatCertificationVO.
     */
    @POST("call/v1/chatCertification")
    Observable<BaseResponse<ChatCertificationVO>> chatCertification();

    /**
     * Sends no body, so the request names no target state.
     */
    @POST("userCenter/v1/switchMsgCharge")
    Observable<BaseResponse<Boolean>> switchMsgCharge();

    //fate_day 说hello
    @POST("home/v1/live/fateDay/sayHello")
    Observable<BaseResponse<Boolean>> fateDaySayHello(@Body FateDaySayHelloRequest request);

    /**
     * LiveRequest and LiveResponse pair up only here.
     */
    @POST("home/v1/live/online")
    Observable<BaseResponse<LiveResponse>> getLiveOnlineList(@Body LiveRequest request);

    /**
     * LiveEndInfoRequest and LiveEndInfoResponse pair up only here.
     */
    @POST("room/v1/liveEndInfo")
    Observable<BaseResponse<LiveEndInfoResponse>> getLiveEndInfo(@Body LiveEndInfoRequest request);

    //获取通话信息
    @POST("call/v1/getCallInfo")
    Observable<BaseResponse<GetCallInfoResponse>> getCallInfo(@Body GetCallInfoRequest request);

    /**
     * Same AddFriendRequest class as deleteFriend.
     */
    @POST("msg/v1/addFriend")
    Observable<BaseResponse<Boolean>> addFriend(@Body AddFriendRequest request);

    /**
     * Steps 2 through 6 all post the same AnchorVerifyRequest to sibling paths. Nothing in this
     * interface enforces their order, so any sequencing is up to the caller.
     */
    @POST("userCenter/v1/anchor_verify/step2")
    Observable<BaseResponse<Boolean>> anchorVerifyStep2(@Body AnchorVerifyRequest request);

    /**
     * Same body class as the other anchor_verify steps.
     */
    @POST("userCenter/v1/anchor_verify/step3")
    Observable<BaseResponse<Boolean>> anchorVerifyStep3(@Body AnchorVerifyRequest request);

    /**
     * Same body class as the other anchor_verify steps; only the step number in the path changes.
     */
    @POST("userCenter/v1/anchor_verify/step4")
    Observable<BaseResponse<Boolean>> anchorVerifyStep4(@Body AnchorVerifyRequest request);

    /**
     * Same body class as the other anchor_verify steps.
     */
    @POST("userCenter/v1/anchor_verify/step5")
    Observable<BaseResponse<Boolean>> anchorVerifyStep5(@Body AnchorVerifyRequest request);

    /**
     * The last of the anchor_verify steps declared here.
     */
    @POST("userCenter/v1/anchor_verify/step6")
    Observable<BaseResponse<Boolean>> anchorVerifyStep6(@Body AnchorVerifyRequest request);

    /**
     * Its request type, BeforeSendCheckRequest, is imported from the response package, not from
     * the request package.
     */
    @POST("msg/v1/beforeSendCheck")
    Observable<BaseResponse<BeforeSendCheckResponse>> beforeSendCheck(@Body BeforeSendCheckRequest request);

    /**
     * BirthRoomSwitchRequest is used only here.
     */
    @POST("room/v1/birthRoomSwitch")
    Observable<BaseResponse<Boolean>> birthRoomSwitch(@Body BirthRoomSwitchRequest request);

    /**
     * Raw String body under gift/v1, as described at getNickname.
     */
    @POST("gift/v1/bless")
    Observable<BaseResponse<Boolean>> bless(@Body String request);

    /**
     * Empty-body home/v1 fetch returning a BreakSingleResponse.
     */
    @POST("home/v1/breakSingle")
    Observable<BaseResponse<BreakSingleResponse>> breakSingle();

    /**
     * Pairs with oneKeyMatch; neither sends a body.
     */
    @POST("home/v1/oneKeyMatch/cancel")
    Observable<BaseResponse<Boolean>> cancelOneKeyMatch();

    /**
     * Returns a ChangeGenderResponse, unlike modifyGender, which returns a UserInfoBean.
     */
    @POST("room/v1/changeGender")
    Observable<BaseResponse<ChangeGenderResponse>> changeGender(@Body ChangeGenderRequest request);

    /**
     * Sends no body and decodes a FriendIdListResponse.
     */
    @POST("msg/v1/friendIdList")
    Observable<BaseResponse<FriendIdListResponse>> friendIdList();

    /**
     * Same payload type as getInfoByLevel, but it takes no request body.
     */
    @POST("anchorCenter/v1/getIndex")
    Observable<BaseResponse<HostIndexResponse>> getAnchorCenterData();

    /**
     * See applyList: same path and response, with an ApplyListRequest body.
     */
    @POST("room/v1/apply/list")
    Observable<BaseResponse<ApplyListResponse>> getApplyList(@Body ApplyListRequest request);

    /**
     * Returns a String, unlike BindMobile, which returns a Boolean for its BindMobileRequest.
     */
    @POST("userCenter/v2/bindMobileByOneKey")
    Observable<BaseResponse<String>> getBindMobileByOneKey(@Body MobileOneKeyVerRequest request);

    /**
     * Uses the common RoomRequest body and decodes a DatingListResponse.
     */
    @POST("room/v1/datingList")
    Observable<BaseResponse<DatingListResponse>> getDateList(@Body RoomRequest request);

    /**
     * getFindDurationSubsidy sends no body; getFindDurationSubsidyDetails takes a
     * DurationSubsidyDetailRequest.
     */
    @POST("durationSubsidyTask/v1/findDurationSubsidyTask")
    Observable<BaseResponse<DurationSubsidyTaskVO>> getFindDurationSubsidy();

    @POST("durationSubsidyTask/v1/findDurationSubsidyDetails")
    Observable<BaseResponse<DurationSubsidyDetailsVO>> getFindDurationSubsidyDetails(@Body DurationSubsidyDetailRequest request);

    /**
     * getInviteFriendShareInfo and getTeamShareInfo both decode InviteShareResponse and send no
     * body.
     */
    @POST("invite/friend/shareInfo")
    Observable<BaseResponse<InviteShareResponse>> getInviteFriendShareInfo();

    /**
     * getMobileBinding posts a MobileBindingGuideRequest; getMobileInfo reads a
     * MobileBindingGuideResponse from the sibling path.
     */
    @POST("activity/v1/guide/mobile/binding")
    Observable<BaseResponse<Boolean>> getMobileBinding(@Body MobileBindingGuideRequest request);

    @POST("activity/v1/guide/mobile/info")
    Observable<BaseResponse<MobileBindingGuideResponse>> getMobileInfo();

    /**
     * The payload is a List of String, decoded using the generic return type.
     */
    @POST("durationSubsidyTask/v1/months")
    Observable<BaseResponse<List<String>>> getMonths();

    /**
     * Not paged, unlike getMyFollow.
     */
    @POST("userCenter/v1/myFollowAllIds")
    Observable<BaseResponse<MyFollowIdsResponse>> getMyFollowAll();

    /**
     * RoomListRequest and RoomListResponse pair up only here.
     */
    @POST("room/v1/roomList")
    Observable<BaseResponse<RoomListResponse>> getRoomList(@Body RoomListRequest request);

    /**
     * Decodes the same DailyCheckInDetailResponse as checkInV2, from a different path.
     */
    @POST("userCenter/v1/dailyCheckInDetail")
    Observable<BaseResponse<DailyCheckInDetailResponse>> getSignInData();

    /**
     * SimpleInfoRequest and SimpleInfoResponse pair up only here.
     */
    @POST("user/v1/simpleInfo")
    Observable<BaseResponse<SimpleInfoResponse>> getSimpleInfo(@Body SimpleInfoRequest request);

    /**
     * Same payload type as getInviteFriendShareInfo; only the team path segment differs.
     */
    @POST("invite/team/shareInfo")
    Observable<BaseResponse<InviteShareResponse>> getTeamShareInfo();

    /**
     * Sends no body; bindWx is the binding counterpart.
     */
    @POST("user/v1/unbindWx")
    Observable<BaseResponse<Boolean>> getUnbindWx();

    /**
     * Decodes UserLevelVO, distinct from getMyLevel's MyLevelResponse.
     */
    @POST("user/v1/getUserLevel")
    Observable<BaseResponse<UserLevelVO>> getUserLevel();

    /**
     * Sends no body and decodes a ViewPersonalCenterResponse.
     */
    @POST("home/v1/viewPersonalCenter")
    Observable<BaseResponse<ViewPersonalCenterResponse>> getViewPersonalCenter();

    /**
     * Shares DedicationRequest with getDedicationList, so the same request object serves both the
     * contribution list and the violation list.
     */
    @POST("anchorCenter/v1/myTeam/violationList")
    Observable<BaseResponse<ViolationResponse>> getViolationList(@Body DedicationRequest request);

    /**
     * Decodes the same ListVipsResponse as getiVipPageData, though it posts to pay/listVips/V2
     * instead of other/v1/vips.
     */
    @POST("pay/listVips/V2")
    Observable<BaseResponse<ListVipsResponse>> getiVipV2PageData();

    /**
     * HandleGuestInviteRequest is posted under msg/v1 despite the method's name.
     */
    @POST("msg/v1/handleGuestInvite")
    Observable<BaseResponse<Boolean>> guestInviteDate(@Body HandleGuestInviteRequest request);

    /**
     * JoinOrLeftTeamRequest is used only here.
     */
    @POST("room/v1/joinOrLeftTeam")
    Observable<BaseResponse<Boolean>> joinOrLeftTeam(@Body JoinOrLeftTeamRequest request);

    /**
     * LockVideoSwitchRequest is posted under room/v1/mic.
     */
    @POST("room/v1/mic/lockVideo/switch")
    Observable<BaseResponse<Boolean>> lockVideoSwitch(@Body LockVideoSwitchRequest request);

    /**
     * Same body class as loginMobile. Its path differs from getMobileOneKey's user/v3 path in both
     * version and letter case, and both are sent exactly as written.
     */
    @POST("user/v1/login/mobileOnekey")
    Observable<BaseResponse<UserInfoBean>> mobileOnekey(@Body LoginMobileRequest request);

    /**
     * Sends no body; cancelOneKeyMatch is the matching cancel call.
     */
    @POST("home/v1/oneKeyMatch")
    Observable<BaseResponse<OneKeyMatchResponse>> oneKeyMatch();

    /**
     * RecallReadReceiptRequest is used only here.
     */
    @POST("msg/v1/recallReadReceipt")
    Observable<BaseResponse<Boolean>> recallReadReceipt(@Body RecallReadReceiptRequest request);

    /**
     * Paged through PagerRequest and decoded as a RechargeRecordResponse.
     */
    @POST("userCenter/v1/rechargeRecord")
    Observable<BaseResponse<RechargeRecordResponse>> rechargeRecord(@Body PagerRequest request);

    /**
     * The body is a List of Object, so element types are only known at runtime and the converter
     * must be able to write each element's actual class. A null list is still refused by Retrofit.
     */
    @POST("other/v1/userApps")
    Observable<BaseResponse<Boolean>> reportUserApps(@Body List<Object> request);

    /**
     * Sends no body and decodes a TalentIncomeInfoResponse.
     */
    @POST("userCenter/v1/talentIncomeInfo")
    Observable<BaseResponse<TalentIncomeInfoResponse>> talentIncomeInfo();

    // ----- 房间设置、房间黑名单、模式切换、KTV、游戏与拍卖 (RoomManager 与 chatroom.DownloadManager 使用) -----

    @POST("room/v1/editRoomInfo")
    Observable<BaseResponse<Boolean>> editRoomSettings(@Body EditRoomInfoRequest request);

    /**
     * ClearScreenRequest goes out and a ClearScreenResponse comes back, rather than a Boolean.
     */
    @POST("room/v1/clearScreen")
    Observable<BaseResponse<ClearScreenResponse>> clearRoomScreen(@Body ClearScreenRequest request);

    /**
     * Takes the common RoomRequest but decodes a CloseRoomResponse, unlike leaveRoom's Boolean.
     */
    @POST("room/v1/closeRoom")
    Observable<BaseResponse<CloseRoomResponse>> closeRoom(@Body RoomRequest request);

    /**
     * Separate from executeModeTransfer: it posts a ChangeModeRequest to room/v1/changeMode and
     * decodes a ChangeModeResponse.
     */
    @POST("room/v1/changeMode")
    Observable<BaseResponse<ChangeModeResponse>> changeRoomMode(@Body ChangeModeRequest request);

    /**
     * The blacklist add and remove calls reuse KickRoomRequest, so the same target fields are sent
     * to both.
     */
    @POST("room/v1/blacklist/add")
    Observable<BaseResponse<Boolean>> addRoomBlacklist(@Body KickRoomRequest request);

    /**
     * Same body class as addRoomBlacklist; only the remove path segment differs.
     */
    @POST("room/v1/blacklist/remove")
    Observable<BaseResponse<Boolean>> removeRoomBlacklist(@Body KickRoomRequest request);

    /**
     * songDetail returns a SongDetailResponse, while songOperate under the same ktv prefix returns
     * a Boolean.
     */
    @POST("room/v1/ktv/songDetail")
    Observable<BaseResponse<SongDetailResponse>> songDetail(@Body SongDetailRequest request);

    /**
     * SongOperateRequest is used only here.
     */
    @POST("room/v1/ktv/songOperate")
    Observable<BaseResponse<Boolean>> songOperate(@Body SongOperateRequest request);

    /**
     * Returns RoomGameOperateResponse rather than a Boolean.
     */
    @POST("room/v1/game/operate")
    Observable<BaseResponse<RoomGameOperateResponse>> gameOperate(@Body RoomGameOperateRequest request);

    /**
     * BeckoningChoiceRequest is used only here.
     */
    @POST("room/v1/beckoning/choice")
    Observable<BaseResponse<Boolean>> beckoningChoice(@Body BeckoningChoiceRequest request);

    /**
     * Takes the common RoomRequest and decodes an AuctionConfigResponse; auctionPriceSetting posts
     * its own request class to the sibling path.
     */
    @POST("room/v1/auction/config")
    Observable<BaseResponse<AuctionConfigResponse>> auctionConfig(@Body RoomRequest request);

    /**
     * Returns only a Boolean, so the updated configuration has to be read again through
     * auctionConfig.
     */
    @POST("room/v1/auction/priceSetting")
    Observable<BaseResponse<Boolean>> auctionPriceSetting(@Body AuctionPriceSettingRequest request);

    /**
     * The accept of the call screens (CallManager): the answer carries the call's channel id and
     * token.
     */
    @POST("call/v1/accept")
    Observable<BaseResponse<AcceptCallResponse>> acceptCall(@Body AcceptRequest request);
}
