// Stand-in for RxTool's RxToast (com.github.vondear:RxTool), which no registry serves: only the
// members this app calls.
package com.vondear.rxtool.view;

import android.widget.Toast;

import com.vondear.rxtool.RxTool;

/**
 * Short messages to the user, shown as an android.widget.Toast with the context given to
 * RxTool.init.
 */
public class RxToast {

    public static void showToast(String msg) {
        Toast.makeText(RxTool.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
