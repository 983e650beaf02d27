package com.td.erp.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.HasPermissionBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.td.erp.ui.BaseFragment;
import com.td.erp.ui.activity.CompanyFriendAddActivity;
import com.td.erp.ui.activity.ContactBookActivity;
import com.td.erp.ui.activity.PhoneMeetAddActivity;
import com.td.erp.ui.activity.SearchInfoActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class ChatHomeFragment extends BaseFragment implements View.OnClickListener,BaseView {
    private TextView mTvTitle;
    private ImageButton mIbAdd;
    private ImageButton mIbPerson;
    /**
     * Starts false, so until a permission result arrives, creating a group skips the chooser and
     * opens PhoneMeetAddActivity with type 0.
     */
    private Boolean hasPermission = false;

    private
    EditText searchEdit;
    private MainHomePresenter mainHomePresenter;//权限
    @Override
    protected int getViewId() {
        return R.layout.fragment_chat_home;
    }
    @Override
    protected void intiview(View view) {

        view.requestApplyInsets();
        // The presenter is created once per view setup and reports back through onSuccess and
        // onFail of this fragment.
        mainHomePresenter = new MainHomePresenter();
        // The request is issued before setView, so the view must be attached before any result is
        // delivered for hasPermission to be updated.
        mainHomePresenter.getHasPermission("AICI");
        mainHomePresenter.setView(this);
        mIbPerson = (ImageButton) view.findViewById(R.id.ib_person);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIbAdd = (ImageButton) view.findViewById(R.id.ib_add);

        searchEdit = (EditText)view.findViewById(R.id.home_et_search);

        mIbAdd.setOnClickListener(this);
        mIbPerson.setOnClickListener(this);
        // This subclass supplies its own adapter and long-press actions in place of the library
        // defaults.
        ConversationListFragment mConversationListFragment = new PersonConversationFragment();
        Uri uri = Uri.parse("rong://" + mctx.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示，若 false 则可以显示非聚合未读数量，true 则显示聚合未读数量
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false") //系统
                .build();
        mConversationListFragment.setUri(uri);
        // Requires the hosting context to be a BaseActivity. The list is added through the
        // activity's fragment manager into the rong_content container, and commit applies the
        // transaction asynchronously.
        FragmentTransaction transaction = ((BaseActivity) mctx).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, mConversationListFragment);
        transaction.commit();
        //隐藏光标，点击搜索框即跳转至搜索页，在搜索页中搜索
        searchEdit.setCursorVisible(false);
        // The search box works as a button: a tap opens SearchInfoActivity instead of accepting
        // typed text.
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SearchInfoActivity.class));
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

        // Only the person and add buttons register this listener, so other ids fall through with
        // no action.
        switch (v.getId()){
            case R.id.ib_person:
                Intent person = new Intent(mctx, ContactBookActivity.class);
                openActivity(person);
                break;
            case R.id.ib_add:

                PopupWindow popupWindow ;

                // The menu is inflated fresh and a new popup is built on every tap of the add
                // button.
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.frag_chat_home,null,false);
                TextView addFriend = contentView.findViewById(R.id.add_friend);
                TextView createGroup = contentView.findViewById(R.id.Create_group);
                TextView scan = contentView.findViewById(R.id.scan);

                // Width 250 and height 320 are raw pixels, not dp. Passing true makes the popup
                // focusable, so it takes key and touch input while shown.
                popupWindow = new PopupWindow(contentView,250,320, true);



                // A background is set so that touches outside the popup, and the back key, can
                // close it on older platform versions.
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);

                // Below Android N the popup drops down under the button. From N on it is pinned to
                // the window's top-right corner, below the status bar plus a 48dp bar. Example: a
                // 72px status bar at density 3.0 gives 72 + 144 = 216px from the top.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                    popupWindow.showAsDropDown(v);
                }else{
                    //取自身在窗口中的坐标
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    //需要指定Gravity，默认 Gravity.LEFT | Gravity.TOP。
                    popupWindow.showAtLocation(contentView,Gravity.TOP | Gravity.RIGHT,0,getStatusBarHeight(getContext())+dp2px(48));
                }



                // 设置菜单项点击监听器
                createGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With permission, the chooser dialog offers type 1 or type 0. Without it,
                        // type 0 opens directly, the same as the chooser's Enterprise option.
                        if (hasPermission){
                            showPopupWindow(view);
                        }
                        else {
                            Intent intent = new Intent(getContext(),PhoneMeetAddActivity.class);
                            intent.putExtra("type",0);
                            startActivity(intent);
                        }

                    }

                });

                addFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), CompanyFriendAddActivity.class);
                        startActivity(intent);
                    }
                });

                scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Starts the ZXing capture screen with the config below. Request code
                        // 12300 identifies this scan when its result comes back to the fragment.
                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                        /*ZxingConfig是配置类
                         *可以设置是否显示底部布局，闪光灯，相册，
                         * 是否播放提示音  震动
                         * 设置扫描框颜色等
                         * 也可以不传这个参数
                         * */
                        ZxingConfig config = new ZxingConfig();
                        config.setShowbottomLayout(true);//底部布局（包括闪光灯和相册）
                        config.setPlayBeep(true);//是否播放提示音
                        config.setPlayBeep(true);
                        config.setShake(true);//是否震动
                        config.setShowAlbum(false);//是否显示相册
                        config.setShowFlashLight(true);//是否显示闪光灯
                        intent.putExtra("zxingConfig", config);

                       startActivityForResult(intent, 12300);
                    }
                });

                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
//设置外部可触
                popupWindow.setOutsideTouchable(true);




        }
    }

    /**
     * Builds a bottom-anchored AlertDialog with a custom view. OnePerson starts
     * PhoneMeetAddActivity with type 1, Enterprise starts it with type 0, and back_finish only
     * closes the dialog. Each option dismisses the dialog after starting its activity.
     */
    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_pop_window, null,false);

        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(getContext()).setView(contentView).create();
        TextView oneGroup = contentView.findViewById(R.id.OnePerson);
        TextView enterprise = contentView.findViewById(R.id.Enterprise);
        TextView done = contentView.findViewById(R.id.back_finish);

        oneGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),PhoneMeetAddActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        enterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),PhoneMeetAddActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                dialog.dismiss();
            }
        });


        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


//获取window对象
        Window window  = dialog.getWindow();
//指定dialog位于window底部
        window.setGravity(Gravity.BOTTOM);
        // The size is set after show because the dialog window applies its own layout when shown,
        // which could override an earlier setLayout. Width wraps the content and height is 680
        // pixels.
        dialog.show();
//设置宽高
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, 680);

    }

    @Override
    public void onSuccess(Object t) {
        // Only a HasPermissionBean updates the flag; any other result type is ignored.
        if (t instanceof HasPermissionBean){
            hasPermission= ((HasPermissionBean) t).getData();

        }

    }

    @Override
    public void onFail(String errorMsg) {

    }

    /**
     * Looks up the platform's status_bar_height dimension by name. When the identifier is not
     * found it is 0, and the method returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }



    /**
     * Converts dp to pixels using the display density, and the cast truncates. Example: 48dp at
     * density 2.0 gives 96px; 10.5dp at 1.5 gives 15.75, returned as 15.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                getContext().getResources().getDisplayMetrics()
        );
    }
}
