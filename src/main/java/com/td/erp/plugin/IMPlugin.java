/*
 * Cordova plugin that lets the web layer drive the RongIM chat SDK and open native screens.
 * execute dispatches on the action string. loginRongyun saves the user's id, name, avatar and
 * tokens in SPUtils and BaseApp's shared preferences, then connects to RongIM. turnToTalks reads
 * those saved values back to open the conversation list or a private chat, and logOut clears the
 * token. Other actions send a back key or start activities. Each call refreshes the context,
 * activity and callback fields first.
 */
package com.td.erp.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.td.erp.BaseApp;
import com.td.erp.ui.activity.CollectListActivity;
import com.td.erp.ui.activity.ShopNoticeActivity;

import io.rong.callkit.util.SPUtils;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class IMPlugin extends CordovaPlugin {
    private Context context;
    private Activity activity;
    private CallbackContext callbackContext;
    private SharedPreferences.Editor edit;

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        Log.d("lytest", "execute: -------------------------------" + action);

        context = this.cordova.getContext();
        activity = this.cordova.getActivity();
        this.callbackContext = callbackContext;

        // A new editor is taken on each call, and the branches below write it out with commit()
        // before returning.
        edit = BaseApp.sharedPreferences.edit();
        if (action.equals("loginRongyun")) {
            // Arguments are positional: user id, nickname, avatar URL, RongIM token, app token;
            // optString returns an empty string for a missing index, so a short array stores empty
            // values instead of throwing.
            String userId = args.optString(0);
            String nickname = args.optString(1);
            String headImage = args.optString(2);
            String rongToken = args.optString(3);
            final String token = args.optString(4);
            // These SPUtils keys are what turnToTalks reads back later, so the key names here and
            // there must stay in step.
            SPUtils.put(context, "userId", userId);
            SPUtils.put(context, "avatar", headImage);
            SPUtils.put(context, "nickname", nickname);
            SPUtils.put(context, "ryToken", rongToken);
            SPUtils.put(context, "token", token);

            edit.putString("token", token);
            edit.putString("nickname", nickname);
            edit.putString("userId", userId);
            edit.commit();

            // Registers the local user's id, name and avatar with RongIM; Uri.parse on an empty
            // avatar gives an empty Uri, not null.
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, nickname, Uri.parse(headImage)));
            // connect runs on the UI thread through runOnUiThread; execute returns true at once,
            // before the outcome is known, and the callbacks below only log.
            activity.runOnUiThread(() -> RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            // Reached when the server rejects rongToken; it is only logged, with
                            // no retry.
                            Log.d("lytest", "--onTokenIncorrect");
                            Log.d("Cccccccccccccccccccc", "onTokenIncorrect");
                        }

                        @Override
                        public void onSuccess(String userId) {

                            // Connection succeeded; this userId parameter shadows the outer local
                            // of the same name.
                            Log.d("Cccccccccccccccccccc", "成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Connection failure; the log line carries fixed text, not the value
                            // of errorCode.
                            Log.d("Cccccccccccccccccccc", "errorCode");
                        }
                    })
            );

            return true;
        }
        // The token is overwritten with an empty string in both stores rather than removed;
        // userId, avatar, nickname and ryToken stay saved.
        if (action.equals("logOut")) {
            SPUtils.put(context, "token", "");
            edit.putString("token", "");
            edit.commit();
            RongIM.getInstance().logout();
            return true;
        }
        // Positional arguments: type, target user id, nickname, avatar, customer_name.
        if (action.equals("turnToTalks")) {

            // 1 会话页面
            String type = args.optString(0);
            String userId = args.optString(1);
            String nickname = args.optString(2);
            String avatar = args.optString(3);
            String customer_name = args.optString(4);
            // Reads the id saved by loginRongyun, with an empty string as the default; the cast
            // requires the stored value to be a String.
            String storedUserId = (String) SPUtils.get(context, "userId", "");
            // The target id is written to BaseApp's static field before any screen is started.
            BaseApp.targetId = userId;
            // Only when a user is stored is the local user's info registered again and
            // setMessageAttachedUserInfo turned on, so outgoing messages carry that info.
            if (!storedUserId.isEmpty()) {
                String storedAvatar = (String) SPUtils.get(context, "avatar", "");
                String storedNickname = (String) SPUtils.get(context, "nickname", "");
                String ry_token = (String) SPUtils.get(context, "ryToken", "");
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(storedUserId, storedNickname, Uri.parse(storedAvatar)));
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }
            // Type "1" opens the conversation list; any other value, an empty string included,
            // opens a private chat with userId.
            if (type.equals("1")) {

                final Map<String, Boolean> supportedConversationList = new HashMap<>();

                // PRIVATE mapped to false lists private conversations one by one rather than
                // folding them into a single entry.
                supportedConversationList.put(Conversation.ConversationType.PRIVATE.getName(), false);
                RongIM.getInstance().startConversationList(context,supportedConversationList);

            } else {

                // The title passed is avatar + "#-0-#" + a fixed suffix; for example, avatar
                // "a.png" gives "a.png#-0-#" followed by that suffix.
                RongIM.getInstance().startPrivateChat(context, userId, avatar + "#-" + 0 + "-#" + "发送订单");

            }
            return true;
        }

        // Runs the shell command "input keyevent 4", where key code 4 is KEYCODE_BACK; an
        // IOException is only printed, and true is returned either way.
        if (action.equals("goBack")) {
            Runtime runtime = Runtime.getRuntime();
            //模拟安卓系统的回退键
            try {
                runtime.exec("input keyevent 4");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }

        if (action.equals("turnToCollection")) {

            Intent intent = new Intent(activity, CollectListActivity.class);
            // The canEid extra is passed as the string "1", not as a boolean.
            intent.putExtra("canEid", "1");

            activity.startActivity(intent);
            return true;
        }
        if (action.equals("turnToRepublicNotice")) {
            Intent intent = new Intent(activity, ShopNoticeActivity.class);
            activity.startActivity(intent);
            return true;
        }
        if (action.equals("turnToPhoneMeeting")) {

        }


        // An action not handled above returns false, which Cordova reports to JavaScript as an
        // invalid action.
        return false;
    }



}
