/*
 * Requests a set of Android runtime permissions through RxPermissions as soon as an instance is
 * built. It calls the subclass's onsuccess only when all of them are granted, and otherwise shows
 * a toast. The static arrays are ready-made permission groups for photo, camera, phone and
 * location features.
 */
package com.td.erp.utils;

import android.Manifest;
import android.content.Context;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.vondear.rxtool.view.RxToast;

import rx.functions.Action1;

public abstract class PermissionUtil {
    public static String[] PHOTO = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] CAMERA = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] PHONE = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS
    };//电话
    public static String[] LOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };//定位
    private Context ctx;

    /**
     * Building the object starts the request; ctx is assigned first because requestPermission
     * reads it.
     */
    public PermissionUtil(Context ctx, String[] permissions) {
        this.ctx = ctx;
        requestPermission(permissions);
    }

    public void requestPermission(String[] permissions) {
        // request emits one Boolean for the whole array, true only when every permission is
        // granted.
        RxPermissions.getInstance(ctx).request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    onsuccess();
                } else {
                    // On denial onsuccess is not called, so the guarded action simply does not
                    // run.
                    RxToast.info("权限被拒，影响该功能正常使用", 0);
                }

            }
        });
    }

    /**
     * Override with the action that needs the permissions; it runs after a true result.
     */
    public abstract void onsuccess();
}
