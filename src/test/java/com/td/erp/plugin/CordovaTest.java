package com.td.erp.plugin;

import com.td.erp.AppTest;
import com.td.erp.plugin.WebAppExample.WebAppActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.engine.SystemWebView;
import org.junit.After;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the plugin tests: the web app's Cordova activity (WebAppExample's), whose PluginManager
 * loads the plugins res/xml/config.xml registers.
 */
public abstract class CordovaTest extends AppTest {
    private ActivityController<WebAppActivity> controller;
    protected WebAppActivity host;

    /** The plugin config.xml registers under service, as the host's PluginManager loads it. */
    protected CordovaPlugin load(String service) {
        if (host == null) {
            controller = WebAppExample.start();
            host = controller.get();
        }
        return ((SystemWebView) host.findViewById(100)).getCordovaWebView().getPluginManager().getPlugin(service);
    }

    /** Calls the action as PluginManager.exec does, with the JSON arguments the web app sends. */
    protected static boolean exec(CordovaPlugin plugin, String action, String args) throws Exception {
        return plugin.execute(action, args, new CallbackContext("id", plugin.webView));
    }

    /** Ends the host, which stops Cordova's page load timeout. */
    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }
}
