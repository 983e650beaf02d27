package com.td.erp.plugin;

import androidx.appcompat.app.AppCompatActivity;

import com.td.erp.AppTest;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginEntry;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the plugin tests: a Cordova host activity, and the plugins loaded as Cordova's
 * PluginManager loads them (class named by res/xml/config.xml, privateInitialize).
 */
public abstract class CordovaTest extends AppTest {
    protected AppCompatActivity host;

    /** The plugin config.xml registers under service, initialised in a new host activity. */
    protected CordovaPlugin load(String service) throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        host = controller.setup().get();
        ConfigXmlParser config = new ConfigXmlParser();
        config.parse(host);
        for (PluginEntry entry : config.getPluginEntries()) {
            if (entry.service.equals(service)) {
                CordovaPlugin plugin = (CordovaPlugin) Class.forName(entry.pluginClass).newInstance();
                plugin.privateInitialize(service, new CordovaInterfaceImpl(host), null, config.getPreferences());
                return plugin;
            }
        }
        throw new AssertionError(service + " is not in config.xml");
    }

    /** Calls the action as cordova.exec does, with the JSON arguments the web app sends. */
    protected static boolean exec(CordovaPlugin plugin, String action, String args) throws Exception {
        return plugin.execute(action, new JSONArray(args), new CallbackContext("id", null));
    }
}
