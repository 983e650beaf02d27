/*
 * Wraps the server calls of the HttpUtils API for many screens and hands each response to the
 * attached view. Each request method follows one path: the API observable is subscribed on
 * Schedulers.io(), observed on the Android main thread, and onNext passes the response, in most
 * methods the bean itself, to getView().onSuccess. The only state is the shared HttpUtils
 * instance; no method keeps a result or its Subscription, so calls are independent and can be made
 * in any order. Failure handling differs per method: some pass e.toString() to getView().onFail,
 * many drop the error, and addCollect shows toasts. Methods that take a JSONObject first turn it
 * into a JSON request body through makeRequestBody.
 */
package com.td.erp.presenter;

import android.util.Log;

import com.td.erp.base.BasePresenter;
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
import com.td.erp.http.HttpUtils;
import com.vondear.rxtool.view.RxToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each request method returns at once after subscribing; the view learns the outcome later on the
 * main thread, so callers must not read results right after the call returns.
 */
public class MainHomePresenter extends BasePresenter {
    /**
     * Obtained once per presenter from HttpUtils.getInstance(); every request method reaches the
     * server through its api field, and no other field exists, so the presenter holds no
     * per-request state.
     */
    private final HttpUtils instance = HttpUtils.getInstance();

    /**
     * Requests the friend list with no arguments and delivers the FriendListBean itself to
     * onSuccess; failures reach onFail, for example an IOException with message "timeout" arrives
     * as the text "java.io.IOException: timeout".
     */
    public void getFriendList() {
        instance.api.getFriendListBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendListBean>() {

                    // onCompleted carries no data and is left empty in every method here; the view
                    // is told of the outcome only through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getView() is dereferenced without a null check, so a view must still be
                        // attached when the response or error arrives on the main thread.
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(FriendListBean friendListBean) {
                        // The view gets the whole response bean; any check of a status code inside
                        // it is left to the view.
                        getView().onSuccess(friendListBean);
                    }
                });
    }

    /**
     * Looks up users or IM teams by the given keyword. The keyword is passed through unchanged.
     */
    public void getUserOrImTeam(String keyword) {
        // Errors are forwarded to onFail, so the view can tell a failed lookup apart from a reply,
        // which always arrives through onSuccess whatever its contents.
        instance.api.getUserOrImTeam(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOrImTeamBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(UserOrImTeamBean userOrImTeamBean) {
                        getView().onSuccess(userOrImTeamBean);
                    }
                });
    }

    /**
     * Sends a request body built by the caller, unchanged; the caller owns its fields and content
     * type, and makeRequestBody can build one from a JSONObject. Failures reach onFail as the
     * throwable's text.
     */
    public void getAddImApply(RequestBody requestBody) {
        instance.api.getAddImApply(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddImApplyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(AddImApplyBean addImApplyBean) {
                        getView().onSuccess(addImApplyBean);
                    }
                });
    }

    /**
     * The presenter method and the API method carry different names: this calls
     * getSelectMyBeAppList. The body is forwarded as given, the reply reaches onSuccess as a
     * SelectMyBeAppliedListBean and failures reach onFail.
     */
    public void getSelectMyBeAppliedList(RequestBody requestBody) {

        instance.api.getSelectMyBeAppList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectMyBeAppliedListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(SelectMyBeAppliedListBean selectMyBeAppliedListBean) {
                        getView().onSuccess(selectMyBeAppliedListBean);
                    }
                });
    }

    /**
     * Takes no parameters, so which teams are returned depends only on what the API call sends by
     * itself; the SelectMyTeamBean goes to onSuccess and failures to onFail.
     */
    public void getSelectMyTeam() {
        instance.api.getSelectMyTeam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectMyTeamBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(SelectMyTeamBean selectMyTeamBean) {
                        getView().onSuccess(selectMyTeamBean);
                    }
                });
    }

    /**
     * Lists friends for the given teamType and delivers an ACrowdListBean. getOtherUserNotInTeam
     * delivers the same bean type, so a view using both cannot tell them apart by class.
     */
    public void getSelectMyFriendList(String teamType) {
        // teamType is sent as a String here, while getOtherUserNotInTeam takes an int teamType, so
        // callers switching between the two must convert the value.
        instance.api.getSelectMyFriendList(teamType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ACrowdListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are forwarded here, unlike getOtherUserNotInTeam, which drops
                        // them although it delivers the same bean class.
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(ACrowdListBean aCrowdListBean) {
                        getView().onSuccess(aCrowdListBean);
                    }
                });
    }

    /**
     * Forwards the caller's body unchanged; the decision it carries is whatever the caller put in
     * it. The AuditFriendBean goes to onSuccess and failures to onFail.
     */
    public void getAuditFriendApply(RequestBody requestBody) {
        instance.api.getAuditFriendApply(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuditFriendBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(AuditFriendBean auditFriendBean) {
                        getView().onSuccess(auditFriendBean);
                    }
                });
    }

    /**
     * Sends the caller-built body to getCreateImTeam; the reply arrives as a CreateChatGroupsBean,
     * so the view must look for that class, not for a bean named after the API call.
     */
    public void getCreateImTeam(RequestBody requestBody) {
        instance.api.getCreateImTeam(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateChatGroupsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(CreateChatGroupsBean createChatGroupsBean) {
                        getView().onSuccess(createChatGroupsBean);
                    }
                });
    }

    /**
     * The seven card fields are passed by position in the order userName, phone, companyName,
     * cardJob, cardEmail, cardSite, cardAd; since all are Strings, swapping two still compiles but
     * sends the wrong field, so call sites must keep this order.
     */
    public void getAddBusinessCard(String userName, String phone, String companyName, String cardJob, String cardEmail, String cardSite, String cardAd) {
        instance.api.getAddBusinessCard(userName, phone, companyName, cardJob, cardEmail, cardSite, cardAd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddBusinessCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(AddBusinessCardBean addBusinessCardBean) {
                        getView().onSuccess(addBusinessCardBean);
                    }
                });

    }

    /**
     * Errors are dropped: onError is empty, so on failure the view receives neither onSuccess nor
     * onFail and any waiting state it shows has to be ended some other way.
     */
    public void getListByMap() {
        instance.api.getListByMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListByMapBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ListByMapBean listByMapBean) {
                        getView().onSuccess(listByMapBean);
                    }
                });
    }

    /**
     * Deletes one business card by id; failures reach onFail, while a reply is unwrapped before it
     * reaches the view, as noted below.
     */
    public void getDeleteBusinessCardById(String id) {
        instance.api.getDeleteBusinessCardById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteBusinessCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(DeleteBusinessCardBean deleteBusinessCardBean) {
                        // Only getData() reaches the view, not the DeleteBusinessCardBean, so the
                        // view cannot read any status the wrapper carries and must handle whatever
                        // type getData() returns, including null if the reply has no data.
                        getView().onSuccess(deleteBusinessCardBean.getData());
                    }
                });
    }

    /**
     * Takes no parameters and delivers an EnterpriseBean; onError is empty, so a failed request
     * gives the view no callback at all.
     */
    public void getAppOrg() {
        instance.api.getAppOrg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnterpriseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EnterpriseBean enterpriseBean) {
                        getView().onSuccess(enterpriseBean);
                    }
                });
    }

    /**
     * Forwards the caller-built body; unlike the other methods, a failure is also written to the
     * Android log before the view hears of it.
     */
    public void getFriendMsg(RequestBody requestBody) {
        instance.api.getFriendMsg(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyFriendMsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged first, then passed to onFail; the fixed tag is used
                        // only here in this class, so filtering the log by it shows this call's
                        // failures alone.
                        Log.e("Ccccccccc", e.toString() + "");
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(MyFriendMsgBean myFriendMsgBean) {
                        getView().onSuccess(myFriendMsgBean);
                    }
                });
    }

    /**
     * Fetches one team's details by teamId and delivers a GroupInformationBean; failures reach
     * onFail.
     */
    public void getSelectTeamDetail(String teamId) {
        instance.api.getSelectTeamDetail(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupInformationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(GroupInformationBean groupInformationBean) {
                        getView().onSuccess(groupInformationBean);
                    }
                });
    }

    /**
     * Removes the friend with the given friendId; the DeleteByFriendIdBean goes to onSuccess and
     * failures to onFail, so the view should update its list only after onSuccess.
     */
    public void getDeleteByFriendId(String friendId) {
        instance.api.getDeleteByFriendId(friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteByFriendIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(DeleteByFriendIdBean deleteByFriendIdBean) {
                        getView().onSuccess(deleteByFriendIdBean);
                    }
                });
    }

    /**
     * Sends teamId first, then shortName. onError is empty, so if the rename fails the view gets
     * no callback and should not assume the new name was stored.
     */
    public void getUpDataHerdNickName(String teamId, String shortName) {
        instance.api.getUpDataHerdNickName(teamId, shortName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdataHerdNikeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UpdataHerdNikeBean updataHerdNikeBean) {
                        getView().onSuccess(updataHerdNikeBean);
                    }
                });
    }

    /**
     * The forbid flag is forwarded as a String. Its accepted values are decided by the server.
     */
    public void getForbidSendMsgForGroup(String forbid, String teamId) {
        // Argument order here is forbid first, then teamId, the reverse of getBanPrimateChat; both
        // are Strings, so a swapped call still compiles.
        instance.api.getForbidSendMsgForGroup(forbid, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForbidSendMsgForGroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(ForbidSendMsgForGroupBean forbidSendMsgForGroupBean) {
                        getView().onSuccess(forbidSendMsgForGroupBean);
                    }
                });
    }

    /**
     * Sends teamId, then the forbid flag.
     */
    public void getBanPrimateChat(String teamId, String forbid) {

        // Failures reach onFail, as in getForbidSendMsgForGroup, so a failed change can be
        // reported instead of being lost.
        instance.api.getBanPrimateChat(teamId, forbid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BanPrimateChatBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(BanPrimateChatBean banPrimateChatBean) {
                        getView().onSuccess(banPrimateChatBean);
                    }
                });
    }

    /**
     * Forwards the caller's body for the team notice list. onError is empty, so a failed load
     * produces no callback and the view keeps whatever it showed before.
     */
    public void getTeamNoticeList(RequestBody requestBody) {

        instance.api.getTeamNoticeList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamNoticeListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TeamNoticeListBean teamNoticeListBean) {
                        getView().onSuccess(teamNoticeListBean);
                    }
                });
    }

    /**
     * Updates the text of swift message msgId to msg.
     */
    public void getUpdataSwifeMsg(String msgId, String msg) {
        // Failures are ignored, so the view gets no callback when the update does not reach the
        // server; it should treat the edit as saved only once onSuccess arrives.
        instance.api.getUpdataSwifeMsg(msgId, msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdataSwiftMsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UpdataSwiftMsgBean updataSwiftMsgBean) {
                        getView().onSuccess(updataSwiftMsgBean);
                    }
                });
    }

    /**
     * Adds a swift message with text msg and the given type.
     */
    public void getAddSwiftMsgBean(String msg, String type) {
        // msg comes first, then type; both are Strings and forwarded unchanged. onError is empty,
        // so a failed add leaves the view without any callback.
        instance.api.getAddSwiftMsgBean(msg, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddSwiftMsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddSwiftMsgBean addSwiftMsgBean) {
                        getView().onSuccess(addSwiftMsgBean);
                    }
                });
    }

    /**
     * Distinct from getListByMap(): this overload sends a body and delivers a GetListByMapBean,
     * whereas the other sends nothing and delivers a ListByMapBean, so the view can tell them
     * apart by class.
     */
    public void getListByMapBean(RequestBody requestBody) {
        instance.api.getListByMapBean(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetListByMapBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetListByMapBean getListByMapBean) {
                        getView().onSuccess(getListByMapBean);
                    }
                });
    }

    /**
     * Calls getDeleteSwiftMsgById with msgId. The reply is a plain BaseBean, the same class that
     * submitOrder, addGroup, delectedGroup and several others deliver, so a view using more than
     * one of them cannot tell the replies apart by class alone; failures reach onFail.
     */
    public void delectedSwiftMessage(String msgId) {
        instance.api.getDeleteSwiftMsgById(msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });
    }

    /**
     * Checks whether the current user is an administrator of the given team.
     */
    public void getCheckAdministrator(String imTeamId) {
        // From here on a Subscriber is used instead of an Observer; only onCompleted, onError and
        // onNext are overridden, so delivery to the view is the same as above. Errors are dropped,
        // so a failed check gives no callback.
        instance.api.getCheckAdministrator(imTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GroupAdministratorBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GroupAdministratorBean groupAdministratorBean) {
                        getView().onSuccess(groupAdministratorBean);
                    }
                });
    }

    /**
     * Forwards the caller-built body that names the administrator to remove. onError is empty, so
     * a failed removal produces no callback.
     */
    public void getDeleteAdministrator(RequestBody requestBody) {
        instance.api.getDeleteAdministrator(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeleteAdministratorBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DeleteAdministratorBean deleteAdministratorBean) {
                        getView().onSuccess(deleteAdministratorBean);
                    }
                });
    }

    /**
     * Lists users who are not members of teamId and delivers a NonMemberListBean; failures are
     * dropped without a callback.
     */
    public void getNonMemberList(String teamId) {
        instance.api.getNonMemberList(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NonMemberListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NonMemberListBean nonMemberListBean) {
                        getView().onSuccess(nonMemberListBean);
                    }
                });
    }
    /**
     * Lists the members of the given team; teamType is passed straight to the server.
     */
    public void getMemberList(String teamId,int teamType) {
        // teamType is an int here, passed unchanged together with teamId; failures produce no
        // callback because onError is empty.
        instance.api.getMemberList(teamId,teamType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MemberListBean memberListBean) {
                        getView().onSuccess(memberListBean);
                    }
                });
    }

    /**
     * Forwards the caller's body. The reply class SendBroadcastBean is also what
     * getUpdateTeamNotice delivers, so a view using both cannot tell the two replies apart by
     * class.
     */
    public void getSendBroadcast(RequestBody requestBody) {
        instance.api.getSendBroadcast(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendBroadcastBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SendBroadcastBean sendBroadcastBean) {
                        getView().onSuccess(sendBroadcastBean);
                    }
                });
    }

    /**
     * Deletes notice noticeId from team teamId.
     */
    public void getDeleteTeamNotice(String noticeId, String teamId) {
        // noticeId comes first, then teamId, the reverse of getUpdateTeamNotice, which starts with
        // teamId; both are Strings, so a swapped call still compiles. Errors are dropped.
        instance.api.getDeleteTeamNotice(noticeId, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeleteTeamNoticeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DeleteTeamNoticeBean deleteTeamNoticeBean) {
                        getView().onSuccess(deleteTeamNoticeBean);
                    }
                });
    }

    /**
     * Sends teamId, noticeId, title and content in that order. The reply arrives as a
     * SendBroadcastBean, the same class as getSendBroadcast delivers, and failures give no
     * callback.
     */
    public void getUpdateTeamNotice(String teamId, String noticeId, String title, String content) {
        instance.api.getUpdateTeamNotice(teamId, noticeId, title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendBroadcastBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SendBroadcastBean sendBroadcastBean) {
                        getView().onSuccess(sendBroadcastBean);
                    }
                });
    }

    /**
     * Fetches the avatar of the given team.
     */
    public void getTeamPic(String teamId) {
        // onError is empty, so if the picture cannot be fetched the view gets no callback and
        // keeps whatever image it already shows.
        instance.api.getTeamPic(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeamPicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TeamPicBean teamPicBean) {
                        getView().onSuccess(teamPicBean);
                    }
                });
    }

    /**
     * Dismisses the given team.
     */
    public void getDismissGroup(String teamId) {
        // Failures reach onFail, so the view can report that the team was not dismissed instead of
        // leaving it silently in place.
        instance.api.getDismissGroup(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DismissGroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(DismissGroupBean dismissGroupBean) {
                        getView().onSuccess(dismissGroupBean);
                    }
                });
    }

    /**
     * Leaves the given team.
     */
    public void getQuitTeam(String teamId) {
        // Failures reach onFail; the QuitTeamBean goes to onSuccess, so the view can distinguish a
        // completed quit from a failed one.
        instance.api.getQuitTeam(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuitTeamBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(QuitTeamBean quitTeamBean) {
                        getView().onSuccess(quitTeamBean);
                    }
                });
    }

    /**
     * Lists users outside the given team for the given teamType. The view receives the same
     * ACrowdListBean as getSelectMyFriendList.
     */
    public void getOtherUserNotInTeam(String teamId,int teamType) {
        // teamType is an int here, unlike the String in getSelectMyFriendList. onError is empty,
        // so unlike that method a failure produces no callback at all.
        instance.api.getOtherUserNotInTeam(teamId,teamType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ACrowdListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ACrowdListBean aCrowdListBean) {
                        getView().onSuccess(aCrowdListBean);
                    }
                });
    }

    /**
     * Sends teamId together with userId.
     */
    public void getOutTeam(String teamId, String userId) {
        // onError is empty, so a failed removal produces no callback; the view should drop the
        // member from its list only after onSuccess.
        instance.api.getOutTeam(teamId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OutTeamBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OutTeamBean outTeamBean) {
                        getView().onSuccess(outTeamBean);
                    }
                });
    }



    /**
     * Fetches search-way settings for the given team.
     */
    public void getSearchWay(String teamId) {
        // Delivers a SearchWayBean on success; onError is empty, so a failed fetch leaves the view
        // without a callback.
        instance.api.getSearchWay(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchWayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SearchWayBean searchWayBean) {
                        getView().onSuccess(searchWayBean);
                    }
                });
    }

    /**
     * Forwards the caller-built body with the new search settings, the counterpart of
     * getSearchWay. Errors are dropped, so the view gets no callback if the change fails.
     */
    public void getEditImTeamSearchWay(RequestBody requestBody) {
        instance.api.getEditImTeamSearchWay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EditImTeamSearchWayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EditImTeamSearchWayBean editImTeamSearchWayBean) {
                        getView().onSuccess(editImTeamSearchWayBean);
                    }
                });
    }



    /**
     * Sends teamId and a String flag unchanged; what values flag accepts is left to the server.
     * Failures reach onFail.
     */
    public void getMessageFree(String teamId,String flag) {
        instance.api.getMessageFree(teamId,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageFreeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(MessageFreeBean messageFreeBean) {
                        getView().onSuccess(messageFreeBean);
                    }
                });
    }


    /**
     * isTop is an int forwarded unchanged with imTeamId. onError is empty, so a failed change
     * gives the view no callback.
     */
    public void getGroupTop(String imTeamId,int isTop) {
        instance.api.getGroupTop(imTeamId,isTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GroupTopBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GroupTopBean groupTopBean) {
                        getView().onSuccess(groupTopBean);
                    }
                });
    }

    /**
     * Fetches one user by userId and delivers a SelectQyerpUserByIdBean; failures give no
     * callback.
     */
    public void getSelectQyerpUserById(String userId) {
        instance.api.getSelectQyerpUserById(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectQyerpUserByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SelectQyerpUserByIdBean selectQyerpUserByIdBean) {
                        getView().onSuccess(selectQyerpUserByIdBean);
                    }
                });
    }

    /**
     * Fetches one team by teamId and delivers a SelectImTeamByIdBean, a different class from the
     * GroupInformationBean of getSelectTeamDetail; failures give no callback.
     */
    public void getSelectImTeamById(String teamId) {
        instance.api.getSelectImTeamById(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectImTeamByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SelectImTeamByIdBean selectImTeamByIdBean) {
                        getView().onSuccess(selectImTeamByIdBean);
                    }
                });
    }
    /**
     * Sends imTeamId and delivers a HerdMemberBean; onError is empty, so a failed request produces
     * no callback.
     */
    public void getHerdMember(String imTeamId) {
        instance.api.getHerdMember(imTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HerdMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HerdMemberBean herdMemberBean) {
                        getView().onSuccess(herdMemberBean);
                    }
                });
    }



    /**
     * The presenter method is named changeTeamName but calls changeGroupName with teamId, then
     * teamName; failures are dropped without a callback.
     */
    public void changeTeamName(String teamId, String teamName) {
        instance.api.changeGroupName(teamId, teamName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeGroupNameBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ChangeGroupNameBean changeGroupNameBean) {
                        getView().onSuccess(changeGroupNameBean);
                    }
                });
    }

    /**
     * Forwards the caller-built body naming the administrator to add, the counterpart of
     * getDeleteAdministrator; failures give no callback.
     */
    public void getInsertAdministrator(RequestBody requestBody) {
        instance.api.getInsertAdministrator(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InsertAdministratorBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InsertAdministratorBean insertAdministratorBean) {
                        getView().onSuccess(insertAdministratorBean);
                    }
                });
    }

    /**
     * Forwards the caller-built body; unlike most team calls after getCheckAdministrator, failures
     * here reach onFail.
     */
    public void getPullMorePeople(RequestBody requestBody) {
        instance.api.getPullMorePeople(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PullMorePeopleBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(PullMorePeopleBean pullMorePeopleBean) {
                        getView().onSuccess(pullMorePeopleBean);
                    }
                });
    }

    /**
     * Adds friendId as a friend under the name friendNickName.
     */
    public void getAddEmpWithAddressBook(String friendId, String friendNickName) {
        // friendId comes first, then friendNickName. onError is empty, so a failed add gives the
        // view no callback.
        instance.api.getAddEmpWithAddressBook(friendId, friendNickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddEmpWitjAddressBookBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddEmpWitjAddressBookBean addEmpWitjAddressBookBean) {
                        getView().onSuccess(addEmpWitjAddressBookBean);
                    }
                });
    }

    /**
     * Forwards the caller-built body and delivers an IsAbleChatBean; failures reach onFail, so the
     * view gets a callback either way.
     */
    public void getIsAbleChat(RequestBody requestBody) {
        instance.api.getIsAbleChat(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsAbleChatBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(IsAbleChatBean isAbleChatBean) {
                        getView().onSuccess(isAbleChatBean);
                    }
                });
    }

    /**
     * Sends userId and nickName as two separate arguments.
     */
    public void getAddCustMsg(String userId, String nickName) {
        // onError is empty, so a failed request gives no callback. addeEmpToCustomer takes the
        // same two arguments but calls a different API method and delivers a BaseBean instead of
        // an AddCustMsgBean.
        instance.api.getAddCustMsg(userId, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddCustMsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddCustMsgBean addCustMsgBean) {
                        getView().onSuccess(addCustMsgBean);
                    }
                });
    }

    /**
     * Checks whether the current user has the given permissionCode.
     */
    public void getHasPermission(String permissionCode) {
        // permissionCode is forwarded unchanged; the HasPermissionBean goes to onSuccess and
        // failures to onFail, so the view always gets exactly one of the two.
        instance.api.getHasPermission(permissionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HasPermissionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(HasPermissionBean hasPermissionBean) {
                        getView().onSuccess(hasPermissionBean);
                    }
                });
    }
    /**
     * Sends id, then editFriendName. The reply class UpdateFriendNickName is shared with
     * updateFriendInfo and updateUserInMessageList, so a view using more than one of these cannot
     * tell the replies apart by class. Failures give no callback.
     */
    public void updateFriendNickName(String id, String editFriendName) {
        instance.api.updateFriendNickName(id, editFriendName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateFriendNickName>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UpdateFriendNickName updateFriendNickName) {
                        getView().onSuccess(updateFriendNickName);
                    }
                });
    }
    /**
     * Updates a friendship's isTrouble and isTop flags.
     */
    public void updateFriendInfo(String friendShipId, String isTrouble, String isTop) {
        // All three flags are Strings forwarded unchanged in the order friendShipId, isTrouble,
        // isTop. Unlike updateFriendNickName, failures here reach onFail.
        instance.api.updateFriendInfo(friendShipId, isTrouble, isTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateFriendNickName>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(UpdateFriendNickName updateFriendNickName) {
                        getView().onSuccess(updateFriendNickName);
                    }
                });
    }

    /**
     * The presenter method is named updateUserInMessageList but calls updateUserIsTopInList, with
     * isTop first and friendId second, the reverse of the usual id-first order; failures give no
     * callback.
     */
    public void updateUserInMessageList(String isTop, String friendId) {
        instance.api.updateUserIsTopInList(isTop, friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateFriendNickName>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UpdateFriendNickName updateFriendNickName) {
                        getView().onSuccess(updateFriendNickName);
                    }
                });
    }

    /**
     * Calls willTalkInImTeam with the given teamId.
     */
    public void canImTeamToTalk(String teamId) {
        // onError is empty, so if the check fails the view gets no callback and has no result to
        // act on.
        instance.api.willTalkInImTeam(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CanInTeamTalkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CanInTeamTalkBean canInTeamTalkBean) {
                        getView().onSuccess(canInTeamTalkBean);
                    }
                });
    }


    /**
     * The presenter method is named checkCanVoice and calls canMakeVoic with the caller-built
     * body; the CanMakeVoiceBean goes to onSuccess and failures to onFail.
     */
    public void checkCanVoice(RequestBody requestBody) {

        instance.api.canMakeVoic(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CanMakeVoiceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(CanMakeVoiceBean canMakeVoiceBean) {
                        getView().onSuccess(canMakeVoiceBean);
                    }
                });
    }

    /**
     * Forwards the caller-built body and delivers a ForbidUserInTeamBean; onError is empty, so a
     * failed change gives no callback.
     */
    public void forbidUserInTeam(RequestBody requestBody) {
        instance.api.forbidUserInTeam(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ForbidUserInTeamBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ForbidUserInTeamBean forbidUserInTeamBean) {
                        getView().onSuccess(forbidUserInTeamBean);
                    }
                });
    }

    /**
     * Forwards the caller-built body and delivers a MakeTeamEnterBean; failures are dropped
     * without a callback.
     */
    public void makeTeamEnterWay(RequestBody requestBody) {
        instance.api.makeTeamEnterWay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MakeTeamEnterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MakeTeamEnterBean makeTeamEnterBean) {
                        getView().onSuccess(makeTeamEnterBean);
                    }
                });
    }

    /**
     * Converts object to a JSON body, then sends it to addCollect. This is the one method that
     * reports to the user directly through toasts as well as, or instead of, the view.
     */
    public void addCollect(JSONObject object) {
        // The JSON text is taken from object at this point, before the request starts, so later
        // changes to object do not alter what is sent.
        RequestBody requestBody = makeRequestBody(object);
        instance.api.addCollect(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddCollectBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears: the view gets no onFail and the
                        // throwable's text is not shown, so the user sees the same message
                        // whatever the cause.
                        RxToast.showToast("收藏失败");
                    }

                    @Override
                    public void onNext(AddCollectBean addCollectBean) {
                        // Only a response whose code equals 200 shows the toast. A view, where the
                        // caller set one, is notified either way, so callers must check the code
                        // themselves before treating the bean as a success.
                        if (addCollectBean.getCode() == 200)
                            RxToast.showToast("收藏成功");
                        if (getView() != null)
                            getView().onSuccess(addCollectBean);

                    }
                });
    }

    /**
     * Converts object to a JSON body and sends it; the GetCollectListBean goes to onSuccess, while
     * failures give no callback.
     */
    public void getCollectList(JSONObject object) {
        RequestBody requestBody = makeRequestBody(object);
        instance.api.getCollectList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCollectListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetCollectListBean getCollectListBean) {

                        getView().onSuccess(getCollectListBean);

                    }
                });
    }

    /**
     * The presenter method is named delectCollcet and calls delectCollectBean with collectId;
     * failures give no callback.
     */
    public void delectCollcet(String collectId) {
        instance.api.delectCollectBean(collectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DelectCollectBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DelectCollectBean delectCollectBean) {
                        getView().onSuccess(delectCollectBean);
                    }
                });
    }

    /**
     * The presenter method is named getMessageNoticeList but calls getWorkMessageList with the
     * JSON body built from object; failures give no callback.
     */
    public void getMessageNoticeList(JSONObject object) {
        RequestBody requestBody = makeRequestBody(object);
        instance.api.getWorkMessageList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageNoticeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageNoticeBean messageNoticeBean) {
                        getView().onSuccess(messageNoticeBean);
                    }
                });

    }

    /**
     * Converts object to a JSON body; the reply arrives as a plain BaseBean and failures reach
     * onFail, so the view always gets a callback.
     */
    public void submitOrder(JSONObject object) {
        RequestBody requestBody = makeRequestBody(object);
        instance.api.submitOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });
    }

    /**
     * Sends userId and nickName to addEmpToCustomer.
     */
    public void addeEmpToCustomer(String userId, String nickName) {
        // Sends userId, then nickName, and delivers a plain BaseBean; onError is empty, so a
        // failed request gives no callback.
        instance.api.addEmpToCustomer(userId, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });
    }

    /**
     * Converts object to a JSON body and delivers a SensiticeBean; onError is empty, so a failed
     * load gives no callback.
     */
    public void getSensitiveList(JSONObject object) {
        RequestBody requestBody = makeRequestBody(object);
        instance.api.getSensitiveList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SensiticeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SensiticeBean sensiticeBean) {
                        getView().onSuccess(sensiticeBean);
                    }
                });
    }

    /**
     * Converts object to a JSON body and delivers a TeamNoticeMessageBean, a different class from
     * the TeamNoticeListBean of getTeamNoticeList; failures give no callback.
     */
    public void getTeamNoticeMessage(JSONObject object) {
        RequestBody requestBody = makeRequestBody(object);
        instance.api.getTeamNoticeMessage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeamNoticeMessageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TeamNoticeMessageBean teamNoticeMessageBean) {
                        getView().onSuccess(teamNoticeMessageBean);
                    }
                });
    }

    /**
     * The presenter method is named applyTeamMemberAdd but calls auditGroupMember with the
     * application id and the audit state.
     */
    public void applyTeamMemberAdd(String applyId, String state) {
        // Sends applyId first and state second, both unchanged; the reply is a plain BaseBean and
        // failures give no callback.
        instance.api.auditGroupMember(applyId, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });
    }

    /**
     * Paging values are forwarded unchanged: pageSize as a String, page as an int, for example
     * "10" and 2. Nothing here adds or subtracts from page, so the caller decides whether
     * numbering starts at 0 or 1. Failures give no callback.
     */
    public void getShopNoticeList(String pageSize, int page, String orderBy) {
        instance.api.getShopNoticeList(pageSize, page, orderBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopNoticeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ShopNoticeBean shopNoticeBean) {
                        getView().onSuccess(shopNoticeBean);
                    }
                });
    }

    /**
     * The presenter method is named getSystemNoticeList and calls getSystemList with the same
     * parameter shape as getShopNoticeList; both deliver a ShopNoticeBean, so a view using both
     * cannot tell them apart by class.
     */
    public void getSystemNoticeList(String pageSize, int page, String orderBy) {
        instance.api.getSystemList(pageSize, page, orderBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopNoticeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ShopNoticeBean shopNoticeBean) {
                        getView().onSuccess(shopNoticeBean);
                    }
                });
    }

    /**
     * Argument order is noticeId, then type.
     */
    public void getShopNoticeDetail(String noticeId, String type) {
        // The ShopNoticeDetailBean goes to onSuccess; onError is empty, so a failed fetch gives no
        // callback.
        instance.api.getShopNoticeDetail(noticeId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopNoticeDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ShopNoticeDetailBean shopNoticeDetailBean) {
                        getView().onSuccess(shopNoticeDetailBean);
                    }
                });
    }

    /**
     * Sends noticeId and delivers a ReadListBean; failures give no callback.
     */
    public void getReadPersonList(String noticeId) {
        instance.api.getReadPersonList(noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReadListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ReadListBean readListBean) {
                        getView().onSuccess(readListBean);
                    }
                });
    }


    /**
     * The scanned code is forwarded unchanged, with no check that it is non-empty; the QRCodeBean
     * goes to onSuccess and failures reach onFail.
     */
    public void verifieQRCode(String code) {

        instance.api.verifieQRCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QRCodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(QRCodeBean qrCodeBean) {
                        getView().onSuccess(qrCodeBean);
                    }
                });
    }

    /**
     * The presenter method is named addPhoneContent but calls addPhoneContacts with the
     * caller-built body; the reply is a plain BaseBean and failures reach onFail.
     */
    public void addPhoneContent(RequestBody body) {
        instance.api.addPhoneContacts(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFail(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });

    }


    /**
     * The presenter method is named getPhoneContent but calls getContactFromServer with no
     * arguments; the ContactBean goes to onSuccess and failures give no callback.
     */
    public void getPhoneContent() {
        instance.api.getContactFromServer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContactBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactBean contactBean) {
                        getView().onSuccess(contactBean);
                    }
                });
    }

    /**
     * Calls getInviteLink with no arguments and delivers an InviteLineBean; onError is empty, so a
     * failed request gives no callback.
     */
    public void getInviteLinkURL() {
        instance.api.getInviteLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteLineBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InviteLineBean inviteLineBean) {
                        getView().onSuccess(inviteLineBean);
                    }
                });

    }

    /**
     * Calls getGroupList with no arguments and delivers a GroupListDataBean; failures give no
     * callback.
     */
    public void getMyGroupList() {

        instance.api.getGroupList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GroupListDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GroupListDataBean groupListDataBean) {
                        getView().onSuccess(groupListDataBean);
                    }
                });
    }

    /**
     * Sends name unchanged to addMyGroup; the reply is a plain BaseBean and failures give no
     * callback, so the view should refresh its group list only after onSuccess.
     */
    public void addGroup(String name) {
        instance.api.addMyGroup(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });

    }

    /**
     * Sends id unchanged to delectMyGroup; the reply is a plain BaseBean and failures give no
     * callback.
     */
    public void delectedGroup(String id) {
        instance.api.delectMyGroup(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });

    }

    /**
     * Converts object to a JSON body and sends it to updateMyGroup; the reply is a plain BaseBean
     * and failures give no callback.
     */
    public void updateGroup(JSONObject object) {

        RequestBody requestBody = makeRequestBody(object);
        instance.api.updateMyGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });

    }

    /**
     * Lists groups the given friendship can be moved to.
     */
    public void getChangeGroupList(String friendShipId) {
        // Calls getCanChangeGroupList with friendShipId; changeFirendList then sends the chosen
        // move. Failures give no callback.
        instance.api.getCanChangeGroupList(friendShipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CanChangeGroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CanChangeGroupBean canChangeGroupBean) {
                        getView().onSuccess(canChangeGroupBean);
                    }
                });
    }

    /**
     * The presenter method is named changeFirendList but calls changeFriendGroup with the
     * caller-built body; the reply is a plain BaseBean and failures give no callback.
     */
    public void changeFirendList(RequestBody body) {
        instance.api.changeFriendGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });

    }

    /**
     * Sends the platform, edition and build number so the server can return any newer version.
     */
    public void updateVersion(String platform, String edition, String buildNumber) {
        // All three values are Strings forwarded unchanged to getNewVersion; onError is empty, so
        // a failed check gives no callback.
        instance.api.getNewVersion(platform, edition, buildNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VersionBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        getView().onSuccess(versionBean);
                    }
                });
    }

    /**
     * keyWord and the int type are forwarded unchanged to getSearchHybrid; the HybridBean goes to
     * onSuccess and failures give no callback.
     */
    public void hybridSearch(String keyWord, int type) {
        instance.api.getSearchHybrid(keyWord, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HybridBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HybridBean hybridBean) {
                        getView().onSuccess(hybridBean);
                    }
                });
    }

    /**
     * Takes the same two arguments as hybridSearch but calls getSearchtype and delivers a
     * SearchTypeBean, so the view can tell the two replies apart by class; failures give no
     * callback.
     */
    public void searchWithType(String keyWord, int type) {
        instance.api.getSearchtype(keyWord, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchTypeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SearchTypeBean searchTypeBean) {
                        getView().onSuccess(searchTypeBean);
                    }
                });
    }


    /**
     * Lists the companies that invited the user to become their customer.
     */
    public void getInviteComapnyLisy() {
        // Calls getInviteCompanyList with no arguments; onError is empty, so a failed load gives
        // no callback.
        instance.api.getInviteCompanyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteCompanyListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InviteCompanyListBean inviteCompanyListBean) {
                        getView().onSuccess(inviteCompanyListBean);
                    }
                });
    }

    /**
     * Answers the company invitation id; audit "1" agrees. The view receives a plain BaseBean.
     */
    public void auditCompany(String id, String audit) {
        // id comes first, then audit, both forwarded unchanged; onError is empty, so a failed
        // answer gives no callback.
        instance.api.auditCompany(id, audit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });
    }

    /**
     * Invites userId, the other party of the chat, to become a customer of the user's company.
     */
    public void addCustomerToCompany(int type, String userId) {
        // type is an int forwarded unchanged before userId; the reply is a plain BaseBean and
        // failures give no callback.
        instance.api.addCustomerToCompany(type, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getView().onSuccess(baseBean);
                    }
                });
    }


    /**
     * Builds the JSON body used by the seven JSONObject methods of this class and is public so
     * callers can build bodies for the RequestBody methods too. It runs on the caller's thread
     * before any request starts, so a null object throws NullPointerException there and no request
     * is sent. For example, an object holding "page" set to 1 is sent as the text {"page":1}.
     */
    public RequestBody makeRequestBody(JSONObject object) {
        // The media type names UTF-8, so the JSON text is encoded as UTF-8 and sent with that
        // content type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }
}
