// Stand-in for RxTool (com.github.vondear:RxTool), which no registry serves: only the members
// this app calls.
package com.vondear.rxtool;

import android.content.Context;

/**
 * Holds the application context the RxTool helpers (RxToast) use; set once by init.
 */
public class RxTool {
    private static Context context;

    /**
     * Called once from the Application's onCreate.
     */
    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
