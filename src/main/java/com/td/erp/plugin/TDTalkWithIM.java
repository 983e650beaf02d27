/*
 * Cordova plugin that opens a RongIM private chat after server checks, through MainHomePresenter.
 * On talkForReminder, execute saves type, name and id in fields and asks whether chatting with
 * that id is allowed. The presenter then calls onSuccess, which reads those fields to call
 * addeEmpToCustomer for type "1" or getAddEmpWithAddressBook otherwise, and opens the chat when
 * that reply has code 200. The fields are shared across calls, so a second request made before the
 * first finishes overwrites them.
 */
package com.td.erp.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.td.erp.BaseApp;
import com.td.erp.base.BaseView;
import com.td.erp.bean.AddEmpWitjAddressBookBean;
import com.td.erp.bean.BaseBean;
import com.td.erp.bean.IsAbleChatBean;
import com.td.erp.presenter.MainHomePresenter;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TDTalkWithIM extends CordovaPlugin implements BaseView {
    private Context context;
    private Activity activity;
    private CallbackContext callbackContext;
    private SharedPreferences.Editor edit;
    /**
     * Recreated on every execute call with this plugin set as its view, so results it passes to
     * the view reach onSuccess or onFail.
     */
    MainHomePresenter mainHomePresenter;
    String talkType, userName, userID;

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        Log.d("lytest", "execute: -------------------------------" + args);
        context = this.cordova.getContext();
        activity = this.cordova.getActivity();
        this.callbackContext = callbackContext;
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        edit = BaseApp.sharedPreferences.edit();
        if (action.equals("talkForReminder")) {

            // getJSONObject and getString throw JSONException when the object or a key is missing,
            // and that exception leaves execute.
            JSONObject jsonObject = args.getJSONObject(0);
            String type = jsonObject.getString("type");
            String name = jsonObject.getString("name");
            String id = jsonObject.getString("id");


            talkType = type;
            userName = name;
            userID = id;
            // The body is a one-key JSON object; for example, id "42" gives {"firendId":"42"}.
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("firendId", id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject1.toString());
            mainHomePresenter.getIsAbleChat(requestBody);

            // Returns true at once; the permission result arrives later in onSuccess.
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Object object) {
        // The instanceof checks run one after another, not as else-if, so an object matching more
        // than one type is handled by each matching block.
        if (object instanceof IsAbleChatBean) {
            IsAbleChatBean isAbleChatBean = (IsAbleChatBean) object;
            // Code 200 with data 1 allows the chat; any other data value shows a refusal toast,
            // and any other code shows the server's msg.
            if (isAbleChatBean.getCode()==200){
                if (isAbleChatBean.getData()==1){
                    // talkType holds the type from the latest execute call: "1" takes the customer
                    // path, and any other value takes the address-book path.
                    if (talkType.equals("1")){
                        mainHomePresenter.addeEmpToCustomer(userID,userName);
                    }else {
                        mainHomePresenter.getAddEmpWithAddressBook(userID,userName);
                    }

                }else {
                    RxToast.showToast("您不能和当前用户聊天");
                }
            }else {
                RxToast.showToast(isAbleChatBean.getMsg().toString());
            }
        }
        // A BaseBean with code 200 opens a private chat with userID, titled userName; other codes
        // are dropped without a message.
        if (object instanceof BaseBean){
          int code = ((BaseBean) object).getCode();
          if (code==200){

              RongIM.getInstance().startPrivateChat(context, userID, userName);
          }

        }
        // The address-book reply works the same way: code 200 opens the chat with the saved userID
        // and userName.
        if (object instanceof AddEmpWitjAddressBookBean){
            int code = ((AddEmpWitjAddressBookBean) object).getCode();
            if (code==200){
                RongIM.getInstance().startPrivateChat(context, userID, userName);
            }

        }

    }

    /**
     * Failures are dropped: no toast is shown and nothing is sent back to JavaScript.
     */
    @Override
    public void onFail(String errorMsg) {

    }
}
