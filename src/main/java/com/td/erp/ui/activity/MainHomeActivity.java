/*
 * Runs the home screen: one container holds two tab fragments that a radio group switches between,
 * the back key needs two presses within two seconds to quit, scan results come back through
 * onActivityResult, and each resume asks the server for the current app version. MainHomePresenter
 * makes the network calls and reports back through onSuccess, which tells a QR verification result
 * from a version result by its bean type. The presenter is created in onCreate, and onResume runs
 * after onCreate, so checkUpdate finds it set.
 */
package com.td.erp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.QRCodeBean;
import com.td.erp.bean.VersionBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.td.erp.ui.MainActivity;
import com.td.erp.ui.fragment.ChatHomeFragment;
import com.td.erp.ui.fragment.PersonCenterFragment;
import com.vondear.rxtool.view.RxToast;

public class MainHomeActivity extends BaseActivity implements BaseView {
    /**
     * Set in initData and reused by the tab listener to open its own transactions.
     */
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private RadioButton main_message;
    private RadioButton main_my;
    private RadioGroup radio_group;
    /**
     * Both fragment instances are kept so later transactions can show or hide these exact objects.
     */
    private ChatHomeFragment chatHomeFragment;
    private PersonCenterFragment personCenterFragment;
    /**
     * 退出时间
     */
    private long exitTime = 0;
    /**
     * Gets this activity as its view, so QR and version answers arrive in onSuccess and failures
     * in onFail.
     */
    MainHomePresenter mainHomePresenter;
    // 未选中 / 选中 状态
    int[][] states = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
    /**
     * The update dialog while it shows, so a resume doesn't stack another one on it.
     */
    private AlertDialog alterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData makes the tab fragments anew, so none are restored from saved state (they would
        // be doubled, and the tab listener could not hide the restored copies).
        super.onCreate(null);
        setContentView(R.layout.activity_main_home);
        mainHomePresenter=new MainHomePresenter();
        mainHomePresenter.setView(this);
        initState();
        initView();
        initData();




    }

    @Override
    protected void onResume() {
        super.onResume();
        checkUpdate();
    }

    /**
     * 此方法用于初始化状态栏
     */
    private void initState() {
        // The translucent flags exist from KitKat (API 19) on; older devices keep the default
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
    /**
     * Adds both fragments to fl_content in one transaction and hides the second, so the chat
     * fragment shows first; switching later is a show/hide, not a replace.
     */
    public  void    initData(){

        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        //两个fragment
        chatHomeFragment = new ChatHomeFragment();
        personCenterFragment = new PersonCenterFragment();

        transaction.add(R.id.fl_content, chatHomeFragment);
        transaction.add(R.id.fl_content, personCenterFragment);
        transaction.show(chatHomeFragment).hide(personCenterFragment);
        transaction.commit();
    }


    /**
     * The first tab shows the chat fragment; the second does not show personCenterFragment here
     * but starts MainActivity and finishes this activity.
     */
    private void initView() {
        radio_group = findViewById(R.id.radio_button);
        main_message = findViewById(R.id.main_message);
        main_my = findViewById(R.id.main_my);

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A committed transaction can't be reused, so each tab change begins a new one.
                FragmentTransaction transaction = manager.beginTransaction();
                switch (checkedId) {
                    case R.id.main_message:
                        transaction.show(chatHomeFragment).hide(personCenterFragment);
                        break;
                    case R.id.main_my:
                        Intent intent = new Intent(MainHomeActivity.this, MainActivity.class);
                        startActivity(intent);

                        // Zero for both resources turns off the enter and exit animations.
                        overridePendingTransition(0, 0);
                        finish();
                        break;
                }
                transaction.commit();
            }
        });

    }

    /**
     * Worked example: exitTime starts at 0, so a press at 10000 ms gives 10000 > 2000, shows the
     * toast and sets exitTime to 10000; a press at 11500 gives 1500, so the activity finishes and
     * the process ends. Returning true keeps the default back handling from closing the screen on
     * the first press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The request code is not checked: any RESULT_OK result with a non-null codedContent extra
     * goes to the presenter, and its answer returns as a QRCodeBean in onSuccess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == RESULT_OK) {
            if (data!=null) {
                String qrCode = data.getStringExtra("codedContent");
                if (qrCode!=null){
                    mainHomePresenter.verifieQRCode(qrCode);
                }
            }

        }
    }

    /**
     * A QR answer with code 200 and type 0 opens friend details for its attach value with an empty
     * teamId; any other QR answer shows the server message. A version answer opens the update
     * dialog only for code 200 and state 1.
     */
    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof QRCodeBean) {
            QRCodeBean qrCodeBean=(QRCodeBean) bean;
            if (qrCodeBean.getCode()==200){
                if (qrCodeBean.getData().getType()==0){
                    Intent intent=new Intent(mCtx, FriendsDetailsActivity.class);
                    intent.putExtra("FriendId",qrCodeBean.getData().getAttach());
                    intent.putExtra("teamId","");
                    startActivity(intent);
                }else {
                    RxToast.showToast(qrCodeBean.getMsg());
                }
            }else {
                RxToast.showToast(qrCodeBean.getMsg());
            }

        }
        if (bean instanceof  VersionBean){
            VersionBean  versionBean=(VersionBean)bean;
            if ( versionBean.getCode()==200){
                if (versionBean.getData().getState()==1){
                    // A missing link, or one of three characters or fewer, is treated as absent and
                    // no dialog is shown.
                    if (versionBean.getData().getLink() != null && versionBean.getData().getLink().length()>3){
                        showPopupWindow(this,versionBean.getData().getLink());
                    }
                }
            }

        }

    }

    @Override
    public void onFail(String msg) {


    }

    /**
     * 版本检测
     */
    public void checkUpdate() {
        PackageInfo pi = null;
        int appVersion = 0;
        String appVersionName = "";
        try {
            pi = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            appVersion = pi.versionCode;
            appVersionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        mainHomePresenter.updateVersion("oppo",appVersionName,String.valueOf(appVersion));
    }

    /**
     * 实现跳转
     *
     * @param context     上下文
     * @param packageName 要跳转到的应用的包名
     * @param marketPkg   要跳转的应用市场
     * @return true 成功启动跳转，false 发生错误或找不到应用市场
     */
    public static boolean toMarket(Context context, String packageName, String marketPkg) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (marketPkg != null) {
            intent.setPackage(marketPkg);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 弹出不可取消的版本更新对话框
     */
    private void showPopupWindow(Context context,final String appUrl) {
        if (alterDialog != null && alterDialog.isShowing()) {
            return;
        }
        alterDialog = new AlertDialog.Builder(this).setTitle("更新")
                .setMessage("有新的版本请更新!")
                .setNeutralButton("退出",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Ends the whole process, not only this activity.
                                System.exit(0);
                            }
                        })
                .setNegativeButton("更新",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // appUrl passed the length check in onSuccess; ACTION_VIEW lets
                                // the system pick an app to open it.
                                Uri uri = Uri.parse(appUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        })
                .show();
        alterDialog.setCanceledOnTouchOutside(false);
        alterDialog.setCancelable(false);
    }

}
