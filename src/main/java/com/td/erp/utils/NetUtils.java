package com.td.erp.utils;

import android.support.v4.app.Fragment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.td.erp.ui.BaseActivity;

import org.json.JSONObject;

public class NetUtils {
    public final static String SUCCESS = "success";//公共结果，返回true与false
    public static String BASE_URL = "http://203.0.113.10:8084/qyerp/";
    public static String FRIEND_INFO_QUERY = "/common/org/qyerpUser/getUserByNumberOrPhone";//查询friend详细信息
    public static String USER_INFO_QUERY = "/common/org/qyerpUser/selectQyerpUserById";
    public static String FRIEND_REQUST = "/app/im/imFriendApply/addImFriendApply";//添加好友申请
    public static String FRIEND_APPLY_LIST_QUERY = "/app/im/imFriendApply/selectMyBeAppliedList";//好友申请人列表
    public static String FRIEND_LIST_QUERY = "/app/im/imGroup/getGroupList";//分组好友列表
    public static String FRIEND_INFO_CHECK = "/app/im/imFriendApply/auditFriendApply";//审核好友申请
    public static String CHAT_TEAM_CREAT = "/app/im/imTeam/createImTeam";//创建群
    public static String CHAT_TEAM_QUERY = "/app/im/imTeam/selectMyTeam";//查询群列表
    public static String CHAT_TEAM_INFO_QUERY = "/app/im/imTeam/selectImTeamById";//查询群详细信息
    public static void postNetData(String url, BaseActivity activity, HttpParams params, StringCallback callback) {
        OkGo.<String>post(BASE_URL + url) // 请求方式和请求url
                .tag(activity)// 请求的 tag, 主要用于取消对应的请求
                .params(params)// 上传的参数
                .execute(callback);// 注册回调方法，注册加载对话框的回调方法
    }

    /**
     * BASE_URL 后面是 url;
     *
     * @param url
     * @param activity
     * @param callback
     */
    public static void getNetData(String url, BaseActivity activity, StringCallback callback) {
        OkGo.<String>get(BASE_URL + url) // 请求方式和请求url
                .tag(activity)// 请求的 tag, 主要用于取消对应的请求
                .execute(callback);// 注册回调方法，注册加载对话框的回调方法
    }

    /**
     * BASE_URL 后面是 url;
     *
     * @param url
     * @param activity
     * @param callback
     */
    public static void postNetData(String url, BaseActivity activity, StringCallback callback) {
        OkGo.<String>post(BASE_URL + url) // 请求方式和请求url
                .tag(activity)// 请求的 tag, 主要用于取消对应的请求
                .execute(callback);// 注册回调方法，注册加载对话框的回调方法
    }

    /**
     * BASE_URL 后面是 url;
     *
     * @param url
     * @param activity
     * @param jsonObj
     * @param callback
     */
    public static void postNetJsonData(String url, BaseActivity activity, JSONObject jsonObj, StringCallback callback) {
        OkGo.<String>post(BASE_URL + url) // 请求方式和请求url
                .tag(activity)// 请求的 tag, 主要用于取消对应的请求
                .upJson(jsonObj)
                .execute(callback);// 注册回调方法，注册加载对话框的回调方法
    }

    /**
     * BASE_URL 后面是 url;
     *
     * @param url
     * @param activity
     * @param callback
     */
    public static void getpostNetData(String url, BaseActivity activity, StringCallback callback) {
        OkGo.<String>post(BASE_URL + url) // 请求方式和请求url
                .tag(activity)// 请求的 tag, 主要用于取消对应的请求
                .execute(callback);// 注册回调方法，注册加载对话框的回调方法
    }

    public static void getFraNetData(String url, Fragment fragment, HttpParams params, StringCallback callback) {
        OkGo.<String>post(BASE_URL + url) // 请求方式和请求url
                .tag(fragment)// 请求的 tag, 主要用于取消对应的请求
                .params(params)// 上传的参数
                .execute(callback);// 注册回调方法，注册加载对话框的回调方法
    }

    public static void getFraNetData(String url, Fragment fragment, StringCallback callback) {
        OkGo.<String>get(BASE_URL + url) // 请求方式和请求url
                .tag(fragment)// 请求的 tag, 主要用于取消对应的请求
                .execute(callback);// 注册回调方法，注册加载对话框的回调方法
    }
}
