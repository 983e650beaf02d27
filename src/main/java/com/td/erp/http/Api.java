/*
 * Declares the server endpoints for chat, contacts, groups, notices and orders as a Retrofit
 * interface, which HttpUtils turns into a live object. Each method builds one POST request
 * relative to the stored base URL. FormUrlEncoded methods send their Field arguments as a form
 * body; methods taking a RequestBody send a body the caller has already built. Each call returns
 * an RxJava Observable that sends nothing until subscribed, then emits the reply JSON converted by
 * Gson into the declared bean, or an error. No method takes the caller's identity; the token and
 * userId headers added by HttpUtils carry it.
 */
package com.td.erp.http;

import com.td.erp.bean.ACrowdListBean;
import com.td.erp.bean.AddBusinessCardBean;
import com.td.erp.bean.AddCollectBean;
import com.td.erp.bean.AddCustMsgBean;
import com.td.erp.bean.AddEmpWitjAddressBookBean;
import com.td.erp.bean.AddImApplyBean;
import com.td.erp.bean.AddSwiftMsgBean;
import com.td.erp.bean.AuditFriendBean;
import com.td.erp.bean.BanPrimateChatBean;
import com.td.erp.bean.BaseBean;
import com.td.erp.bean.CanChangeGroupBean;
import com.td.erp.bean.CanInTeamTalkBean;
import com.td.erp.bean.CanMakeVoiceBean;
import com.td.erp.bean.ChangeGroupNameBean;
import com.td.erp.bean.ContactBean;
import com.td.erp.bean.CreateChatGroupsBean;
import com.td.erp.bean.DelectCollectBean;
import com.td.erp.bean.DeleteAdministratorBean;
import com.td.erp.bean.DeleteBusinessCardBean;
import com.td.erp.bean.DeleteByFriendIdBean;
import com.td.erp.bean.DeleteTeamNoticeBean;
import com.td.erp.bean.DismissGroupBean;
import com.td.erp.bean.EditImTeamSearchWayBean;
import com.td.erp.bean.EnterpriseBean;
import com.td.erp.bean.ForbidSendMsgForGroupBean;
import com.td.erp.bean.ForbidUserInTeamBean;
import com.td.erp.bean.FriendListBean;
import com.td.erp.bean.GetCollectListBean;
import com.td.erp.bean.GetListByMapBean;
import com.td.erp.bean.GroupAdministratorBean;
import com.td.erp.bean.GroupInformationBean;
import com.td.erp.bean.GroupListDataBean;
import com.td.erp.bean.GroupTopBean;
import com.td.erp.bean.HasPermissionBean;
import com.td.erp.bean.HerdMemberBean;
import com.td.erp.bean.HybridBean;
import com.td.erp.bean.InsertAdministratorBean;
import com.td.erp.bean.InviteCompanyListBean;
import com.td.erp.bean.InviteLineBean;
import com.td.erp.bean.IsAbleChatBean;
import com.td.erp.bean.ListByMapBean;
import com.td.erp.bean.MakeTeamEnterBean;
import com.td.erp.bean.MemberListBean;
import com.td.erp.bean.MessageFreeBean;
import com.td.erp.bean.MessageNoticeBean;
import com.td.erp.bean.MyFriendMsgBean;
import com.td.erp.bean.NonMemberListBean;
import com.td.erp.bean.OutTeamBean;
import com.td.erp.bean.PullMorePeopleBean;
import com.td.erp.bean.QRCodeBean;
import com.td.erp.bean.QuitTeamBean;
import com.td.erp.bean.ReadListBean;
import com.td.erp.bean.SearchTypeBean;
import com.td.erp.bean.SearchWayBean;
import com.td.erp.bean.SelectImTeamByIdBean;
import com.td.erp.bean.SelectMyBeAppliedListBean;
import com.td.erp.bean.SelectMyTeamBean;
import com.td.erp.bean.SelectQyerpUserByIdBean;
import com.td.erp.bean.SendBroadcastBean;
import com.td.erp.bean.SensiticeBean;
import com.td.erp.bean.ShopNoticeBean;
import com.td.erp.bean.ShopNoticeDetailBean;
import com.td.erp.bean.TeamNoticeListBean;
import com.td.erp.bean.TeamNoticeMessageBean;
import com.td.erp.bean.TeamPicBean;
import com.td.erp.bean.UpdataHerdNikeBean;
import com.td.erp.bean.UpdataSwiftMsgBean;
import com.td.erp.bean.UpdateFriendNickName;
import com.td.erp.bean.UserOrImTeamBean;
import com.td.erp.bean.VersionBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Implemented at run time by the proxy that Retrofit creates in HttpUtils. A form Field whose
 * argument is null is left out of the request, while int fields are always sent as their decimal
 * text.
 */
public interface Api {
    /**
     * Creates a friend group named by the one form field; success or failure comes back only in
     * the generic BaseBean.
     */
    @FormUrlEncoded
    @POST("app/im/imGroup/addMyGroup")
    Observable<BaseBean> addMyGroup(@Field("groupName") String groupName);

    /**
     * The userId form field carries the target user.
     */
    @FormUrlEncoded
    @POST("app/im/imGroup/addCustMsg")
    Observable<AddCustMsgBean> getAddCustMsg(@Field("userId") String userId, @Field("nickName") String nickName);

    /**
     * Moves friends between friend groups; the caller serializes the whole body, so the field
     * names the server expects are fixed by that caller, not here.
     */
    @POST("app/im/imGroup/moveFriendsToList")
    Observable<BaseBean> changeFriendGroup(@Body RequestBody requestBody);

    /**
     * Posts to saveMyGroup with a body the caller builds; no group id appears as a separate
     * parameter, so it must be inside that body.
     */
    @POST("app/im/imGroup/saveMyGroup")
    Observable<BaseBean> updateMyGroup(@Body RequestBody requestBody);

    /**
     * Takes no parameters, so the server can tell whose groups to return only from the headers
     * that HttpUtils adds.
     */
    @POST("app/im/imGroup/queryMyGroup")
    Observable<GroupListDataBean> getGroupList();

    /**
     * Despite its name, this method posts to imGroup/getGroupList and parses the reply as
     * FriendListBean, while getGroupList above posts to queryMyGroup; pick by endpoint and bean,
     * not by method name.
     */
    @POST("app/im/imGroup/getGroupList")
    Observable<FriendListBean> getFriendListBean();

    /**
     * The group to delete is sent as form field groupId.
     */
    @FormUrlEncoded
    @POST("app/im/imGroup/deleteMyGroup")
    Observable<BaseBean> delectMyGroup(@Field("groupId") String groupId);

    /**
     * Edits a team's search setting; every value travels in the caller-built body.
     */
    @POST("app/im/imTeam/editImTeamSearchWay")
    Observable<EditImTeamSearchWayBean> getEditImTeamSearchWay(@Body RequestBody requestBody);

    /**
     * imTeamId picks the team and userName carries the new name; no user id field is sent, so only
     * the request headers identify a user.
     */
    @FormUrlEncoded
    @POST("app/im/imTeamUser/updateHerdNikeName")
    Observable<UpdataHerdNikeBean> getUpDataHerdNickName(@Field("imTeamId") String imTeamId, @Field("userName") String userName);

    /**
     * Adds team administrators from a caller-built body; deleteAdministrator below is the matching
     * removal and also takes a prebuilt body.
     */
    @POST("app/im/imTeamUser/insertAdministrator")
    Observable<InsertAdministratorBean> getInsertAdministrator(@Body RequestBody requestBody);

    /**
     * Answers a friend request through auditFriendApply; the request id and decision must be
     * inside the caller-built body.
     */
    @POST("app/im/imFriendApply/auditFriendApply")
    Observable<AuditFriendBean> getAuditFriendApply(@Body RequestBody requestBody);

    /**
     * Counterpart of getInsertAdministrator; the body must name the team and the members to
     * demote.
     */
    @POST("app/im/imTeamUser/deleteAdministrator")
    Observable<DeleteAdministratorBean> getDeleteAdministrator(@Body RequestBody requestBody);

    /**
     * Unlike getQuitTeam, which sends only teamId, this call also sends a userId, so the request
     * itself names the member as well as the team.
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/outTeam")
    Observable<OutTeamBean> getOutTeam(@Field("teamId") String teamId, @Field("userId") String userId);

    /**
     * The Java parameter is teamId but the form field is id; changing the annotation string, not
     * the parameter name, is what changes the request.
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/selectImTeamById")
    Observable<SelectImTeamByIdBean> getSelectImTeamById(@Field("id") String teamId);

    /**
     * 解散群
     *
     * @param teamId
     * @return
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/dismissGroup")
    Observable<DismissGroupBean> getDismissGroup(@Field("teamId") String teamId);

    /**
     * 修改备注昵称
     *
     * @param id
     * @param friendNickName
     * @return
     */
    @FormUrlEncoded
    @POST("app/im/imFriend/updateImFriend")
    Observable<UpdateFriendNickName> updateFriendNickName(@Field("id") String id, @Field("friendNickName") String friendNickName);

    /**
     * Posts to the same updateImFriend endpoint as updateFriendNickName but fills isTrouble and
     * isTop instead of friendNickName; both send id and parse UpdateFriendNickName.
     */
    @FormUrlEncoded
    @POST("app/im/imFriend/updateImFriend")
    Observable<UpdateFriendNickName> updateFriendInfo(@Field("id") String id, @Field("isTrouble") String isTrouble, @Field("isTop") String isTop);

    /**
     * 修改设置
     *
     * @param isTop
     * @param friendId
     * @return
     */
    @FormUrlEncoded
    @POST("app/im/imFriend/updateImFriendByFriendIdAndUserId")
    Observable<UpdateFriendNickName> updateUserIsTopInList(@Field("isTop") String isTop, @Field("friendId") String friendId);

    /**
     * 设为或取消群置顶
     *
     * @param teamId
     * @param isTop
     * @return
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/setGroupTop")
    Observable<GroupTopBean> getGroupTop(@Field("teamId") String teamId, @Field("isTop") int isTop);

    /**
     * 修改群昵称
     *
     * @param teamId
     * @param teamName
     * @return
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/alterTeamName")
    Observable<ChangeGroupNameBean> changeGroupName(@Field("teamId") String teamId, @Field("teamName") String teamName);

    /**
     * 添加好友关系接口
     *
     * @param userId
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("app/im/imFriend/addEmpWithOrder")
    Observable<BaseBean> addEmpToCustomer(@Field("userId") String userId, @Field("nickName") String nickName);

    /**
     * The friendship to remove goes out as form field id.
     */
    @FormUrlEncoded
    @POST("app/im/imFriend/deleteByFriendId")
    Observable<DeleteByFriendIdBean> getDeleteByFriendId(@Field("id") String id);

    /**
     * collectId is sent under the field name id.
     */
    @FormUrlEncoded
    @POST("app/im/collect/deleteCollect")
    Observable<DelectCollectBean> delectCollectBean(@Field("id")String collectId);

    /**
     * Both collect calls here send caller-built bodies, while deleteCollect above sends a single
     * form field.
     */
    @POST("app/im/collect/addCollect")
    Observable<AddCollectBean> addCollect(@Body RequestBody requestBody);

    /**
     * Any paging or filter values must be in the caller's body, since this method has no other
     * parameter.
     */
    @POST("app/im/collect/getCollectList")
    Observable<GetCollectListBean> getCollectList(@Body RequestBody requestBody);

    //获取通讯录列表
    @POST("app/im/phoneFriend/getPhoneContacts")
    Observable<ContactBean> getContactFromServer();

    /**
     * Sends phone contacts in the caller's body; getContactFromServer, just above, fetches from
     * the same phoneFriend path with no body at all.
     */
    @POST("app/im/phoneFriend/addPhoneContacts")
    Observable<BaseBean> addPhoneContacts(@Body RequestBody requestBody);

    /**
     * Java parameter names differ from the form fields: name becomes userName, phone becomes
     * phoneNumber, qyName becomes compName, qyZw becomes roleName and des becomes description;
     * email and type keep their names.
     */
    @FormUrlEncoded
    @POST("app/im/businessCard/addBusinessCard")
    Observable<AddBusinessCardBean> getAddBusinessCard(@Field("userName")String name,
                                                              @Field("phoneNumber")String phone,
                                                              @Field("email")String email,
                                                              @Field("compName")String qyName,
                                                              @Field("roleName")String qyZw,
                                                              @Field("description")String des,
                                                              @Field("type")String type);
    /**
     * Checks one permission code; no user field is sent, so the user is the one the headers
     * identify.
     */
    @FormUrlEncoded
    @POST("common/org/permission/hasPermission")
    Observable<HasPermissionBean> getHasPermission(@Field("permissionCode") String permissionCode);

    /**
     * Posts an empty request under common/org rather than app/im, yet goes to the same base URL
     * and carries the same headers.
     */
    @POST("common/org/org/getAppOrg")
    Observable<EnterpriseBean> getAppOrg();
    /**
     * Retrofit ignores annotation order; the code string goes out as form field QRCode, with that
     * exact capitalisation.
     */
    @POST("common/auth/QRCode/verifiedByQRCode")
    @FormUrlEncoded
    Observable<QRCodeBean> verifieQRCode(@Field("QRCode")String qrCode);


    //公司软文
    @FormUrlEncoded
    @POST("tenant/renderingcomp/personnel/notice/getLocalNoticeList")
    Observable<ShopNoticeBean> getShopNoticeList(@Field("pageSize")String pageSize, @Field("page")int page, @Field("orderBy")String orderBy);

    /**
     * Team notices are requested with a caller-built body, so the team id and any paging live
     * there.
     */
    @POST("app/im/imTeamNotice/getTeamNoticeList")
    Observable<TeamNoticeListBean> getTeamNoticeList(@Body RequestBody requestBody);

    /**
     * Lists custom messages from swiftMsg; the add, update and delete calls below use form fields
     * instead of a body.
     */
    @POST("app/im/swiftMsg/getListByMap")
    Observable<GetListByMapBean> getListByMapBean(@Body RequestBody requestBody);

    //自定义原生消息接口
    @FormUrlEncoded
    @POST("app/im/swiftMsg/addSwiftMsg")
    Observable<AddSwiftMsgBean> getAddSwiftMsgBean(@Field("msg") String msg, @Field("type") String type);

    //系统软文
    @FormUrlEncoded
    @POST("backstage/content/noticeMgt/getMySysMsg")
    Observable<ShopNoticeBean> getSystemList(@Field("pageSize")String pageSize, @Field("page")int page, @Field("orderBy")String orderBy);

    /**
     * Fetches one notice by id; type is sent as plain text alongside it.
     */
    @FormUrlEncoded
    @POST("tenant/renderingcomp/personnel/notice/getNoticeDetail")
    Observable<ShopNoticeDetailBean> getShopNoticeDetail(@Field("id")String id, @Field("type")String type);

    /**
     * Lists readers of one notice, keyed by form field noticeId.
     */
    @FormUrlEncoded
    @POST("tenant/renderingcomp/personnel/notice/getIsReadList")
    Observable<ReadListBean> getReadPersonList(@Field("noticeId")String noticeId);

    //删除原生信息
    @FormUrlEncoded
    @POST("app/im/swiftMsg/deleteSwiftMsgById")
    Observable<BaseBean> getDeleteSwiftMsgById(@Field("id")String id);

    //更新原生信息
    @FormUrlEncoded
    @POST("app/im/swiftMsg/updateSwiftMsg")
    Observable<UpdataSwiftMsgBean> getUpdataSwifeMsg(@Field("id")String id, @Field("msg")String msg);

    //关键字取用户
    @FormUrlEncoded
    @POST("common/org/qyerpUser/getUserOrImTeam")
    Observable<UserOrImTeamBean> getUserOrImTeam(@Field("msg")String msg);


    //获取用户名片列表
    @POST("app/im/businessCard/getListByMap")
    Observable<ListByMapBean> getListByMap();

    //删除用户名片
    @FormUrlEncoded
    @POST("app/im/businessCard/deleteBusinessCardById")
    Observable<DeleteBusinessCardBean> getDeleteBusinessCardById(@Field("id")String id);

    //发送群公告
    @POST("app/im/imTeam/sendBroadcast")
    Observable<SendBroadcastBean> getSendBroadcast(@Body RequestBody param);

    //获取用户群
    @POST("app/im/imTeam/selectMyTeam")
    Observable<SelectMyTeamBean> getSelectMyTeam();

    /**
     * Order submission goes to a tenant order path but shares the client, headers and base URL of
     * every other call here.
     */
    @POST("tenant/renderingcomp/order/erpOrder/submitOrder")
    Observable<BaseBean> submitOrder(@Body RequestBody requestBody);

    //获取工作通知列表
    @POST("tenant/renderingcomp/order/erpOrder/getMessageWithWork")
    Observable<MessageNoticeBean> getWorkMessageList(@Body RequestBody requestBody);

    /**
     * Creates a team; all of its settings travel in the caller-built body, since there are no
     * other parameters.
     */
    @POST("app/im/imTeam/createImTeam")
    Observable<CreateChatGroupsBean> getCreateImTeam(@Body RequestBody requestBody);

    //邀请链接
    @POST("app/invitation/getInviterUrl")
    Observable<InviteLineBean> getInviteLink();

    //审核组群申请
    @FormUrlEncoded
    @POST("app/im/imApply/auditGroupMember")
    Observable<BaseBean> auditGroupMember(@Field("id")String id, @Field("state")String state);

    /**
     * Adds people to a team through imApply/pullMorePeople, again with a caller-built body.
     */
    @POST("app/im/imApply/pullMorePeople")
    Observable<PullMorePeopleBean> getPullMorePeople(@Body RequestBody requestBody);

    /**
     * Uses the same endpoint and fields as getSearchtype below. The reply is read as HybridBean
     * here and as SearchTypeBean there, so which fields get filled depends on the method called.
     * The path must match the server exactly, spelling included.
     */
    @FormUrlEncoded
    @POST("app/msg/search/hybirdSearch")
    Observable<HybridBean> getSearchHybrid(@Field("msg")String msg, @Field("type") int type);

    /**
     * Fetches the sensitive-word notify list from a tenant path with a caller-built body.
     */
    @POST("tenant/sensitiveWord/getNotifyList")
    Observable<SensiticeBean> getSensitiveList(@Body RequestBody requestBody);


    /**
     * Identical request to getSearchHybrid; only the Gson target bean differs.
     */
    @FormUrlEncoded
    @POST("app/msg/search/hybirdSearch")
    Observable<SearchTypeBean> getSearchtype(@Field("msg")String msg, @Field("type")int type);

    /**
     * teamType is an int here, sent as its decimal text; getSelectMyFriendList takes teamType as a
     * String instead.
     */
    @FormUrlEncoded
    @POST("app/im/imTeamUser/getMemberList")
    Observable<MemberListBean> getMemberList(@Field("imTeamId")String imTeamId, @Field("teamType")int teamType);

    /**
     * Lists users outside the team given by imTeamId.
     */
    @FormUrlEncoded
    @POST("app/im/imTeamUser/getNonMemberList")
    Observable<NonMemberListBean> getNonMemberList(@Field("imTeamId")String imTeamId);
    /**
     *
     * 获取当前群聊用户
     */
    @FormUrlEncoded
    @POST("app/im/imTeamUser/getHerdMember")
    Observable<HerdMemberBean> getHerdMember(@Field("imTeamId")String imTeamId);

    /**
     * 申请入群获取审查群信息
     */
    @POST("app/im/imApply/getGroupAuditList")
    Observable<TeamNoticeMessageBean> getTeamNoticeMessage(@Body RequestBody requestBody);

    /**
     * 获取版本信息
     * @param platform
     * @param edition
     * @param buildNumber
     * @return
     */
    @FormUrlEncoded
    @POST("app/im/imUpdate/alterEdition")
    Observable<VersionBean> getNewVersion(@Field("platform")String platform,@Field("edition")String edition,@Field("buildNumber")String buildNumber);

    /**
     * 获取讨论组禁言和禁用设置
     * @param teamId
     * @return
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/selectTeamDetail")
    Observable<GroupInformationBean> getSelectTeamDetail(@Field("teamId")String teamId);

    /**
     * 禁言功能
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/forbidSendMsgForGroup")
    Observable<ForbidSendMsgForGroupBean> getForbidSendMsgForGroup(@Field("forbid")String forbid, @Field("groupId")String groupId);

    /**
     * 删除群公告
     */
    @FormUrlEncoded
    @POST("app/im/imTeamNotice/deleteTeamNotice")
    Observable<DeleteTeamNoticeBean> getDeleteTeamNotice(@Field("teamNoticeId")String teamNoticeId, @Field("imTeamId")String imTeamId);
    /**
     * 编辑群公告
     */
    @FormUrlEncoded
    @POST("app/im/imTeamNotice/updateTeamNotice")
    Observable<SendBroadcastBean> getUpdateTeamNotice(@Field("imTeamId")String imTeamId, @Field("id")String noticeid, @Field("title")String title, @Field("content")String content);

    /**
     * Checks through a caller-built body whether chat and voice are allowed; getIsAbleChat below
     * hits the chat-only endpoint.
     */
    @POST("app/im/imFriend/isAbleChatAndVoice")
    Observable<CanMakeVoiceBean> canMakeVoic(@Body RequestBody requestBody);

    /**
     * Same body style as canMakeVoic, but parsed into IsAbleChatBean.
     */
    @POST("app/im/imFriend/isAbleChat")
    Observable<IsAbleChatBean> getIsAbleChat(@Body RequestBody requestBody);

    /**
     * Sends only the team id, so the user whose administrator status is checked comes from the
     * request headers.
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/checkAdministrator")
    Observable<GroupAdministratorBean> getCheckAdministrator(@Field("teamId")String teamId);

    /**
     * 获取个人信息
     * @param userId  qyerpId
     * @return
     */
    @FormUrlEncoded
    @POST("common/org/qyerpUser/selectQyerpUserById")
    Observable<SelectQyerpUserByIdBean> getSelectQyerpUserById(@Field("id")String userId);

    /**
     * 发起聊天保存在服务端
     */
    @POST("app/im/imFriend/myFriendMsg")
    Observable<MyFriendMsgBean> getFriendMsg(@Body RequestBody requestBody);

    //申请加入群
    @POST("app/im/imApply/addImApply")
    Observable<AddImApplyBean> getAddImApply(@Body RequestBody requestBody);

    //获取我被申请的列表
    @POST("app/im/imFriendApply/selectMyBeAppliedList")
    Observable<SelectMyBeAppliedListBean> getSelectMyBeAppList(@Body RequestBody requestBody);

    /**
     * Returns the same bean type as getSelectMyFriendList; here teamType is an int and cannot be
     * omitted.
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/getOtherUserNotInTeam")
    Observable<ACrowdListBean> getOtherUserNotInTeam(@Field("teamId")String teamId, @Field("teamType")int teamType);

    /**
     * teamType is a String here, so a null argument drops the field from the form entirely.
     */
    @FormUrlEncoded
    @POST("app/im/imFriend/selectMyfriendList")
    Observable<ACrowdListBean> getSelectMyFriendList(@Field("teamType")String teamType);

    /**
     * 禁言
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/banPrimateChat")
    Observable<BanPrimateChatBean> getBanPrimateChat(@Field("id")String id, @Field("forbid")String forbid);

    /**
     * 获取讨论组头像
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/getTeamPic")
    Observable<TeamPicBean> getTeamPic(@Field("teamId")String teamId);

    /**
     * 禁止群成员发言
     */
    @POST("app/im/imTeam/forbidSendMsgForUser")
    Observable<ForbidUserInTeamBean> forbidUserInTeam(@Body RequestBody requestBody);
    /**
     * 退出群聊
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/quitTeam")
    Observable<QuitTeamBean> getQuitTeam(@Field("teamId")String teamId);
    /**
     * 开启或关闭讨论组信息免打扰
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/messageFree")
    Observable<MessageFreeBean> getMessageFree(@Field("teamId")String teamId, @Field("type")String messageState);
    /**
     * 判断自己是否在群内
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/isMeInTheTeam")
    Observable<CanInTeamTalkBean> willTalkInImTeam(@Field("teamId")String teamId);
    /**
     * 从通讯录添加好友
     */
    @FormUrlEncoded
    @POST("app/im/imFriend/addEmpWithAddressBook")
    Observable<AddEmpWitjAddressBookBean> getAddEmpWithAddressBook(@Field("friendId")String friendId, @Field("friendNickName")String friendNickName);
    /**
     * Like getSelectImTeamById, sends teamId under the field name id; makeTeamEnterWay below sets
     * the entry mode through a caller-built body.
     */
    @FormUrlEncoded
    @POST("app/im/imTeam/getSearchWay")
    Observable<SearchWayBean> getSearchWay(@Field("id")String teamId);
    /**
     * 设置群加入方式
     */
    @POST("app/im/imTeam/editImTeamEnterWay")
    Observable<MakeTeamEnterBean> makeTeamEnterWay(@Body RequestBody requestBody);
    /**
     * 获取可修改的分组列表
     */
    @FormUrlEncoded
    @POST("app/im/imGroup/getChangeableGroupList")
    Observable<CanChangeGroupBean> getCanChangeGroupList(@Field("friendShipId")String friendShipId);
    /**
     * 获取邀请我成为客户的企业列表
     */
    @POST("app/imCompany/getInviteCompanyList")
    Observable<InviteCompanyListBean> getInviteCompanyList();
    /**
     * 同意企业邀请，audit 为 "1" 表示同意
     */
    @FormUrlEncoded
    @POST("app/imCompany/auditCompany")
    Observable<BaseBean> auditCompany(@Field("id")String id, @Field("audit")String audit);
    /**
     * 邀请聊天对象成为企业客户
     */
    @FormUrlEncoded
    @POST("app/imCompany/addCustomerToCompany")
    Observable<BaseBean> addCustomerToCompany(@Field("type")int type, @Field("userId")String userId);
}
