/*
 * Builds, on first use, the single HTTP stack behind Api: an OkHttp client with 60-second
 * timeouts, a header interceptor, debug-only logging, and Retrofit with Gson and RxJava adapters.
 * The constructor reads the shared preferences and app context, so both must be ready before the
 * first getInstance call.
 */
package com.td.erp.http;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.td.erp.BaseApp;
import com.vondear.rxtool.RxTool;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {
    public final Api api;

    private HttpUtils() {
        SharedPreferences sharedPreferences = BaseApp.sharedPreferences;

        // BODY level writes full headers and bodies, including the token header, to the log, so
        // only a debuggable build logs at that level; a release build logs nothing.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        //设置Debug Log模式
        boolean debuggable = (RxTool.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // The logging interceptor is added both as an application and as a network interceptor, so
        // debug builds log each exchange twice.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Token and userId are read from preferences on every request rather than
                        // cached, so a new login applies to the next call; a missing key still
                        // sends the header, with an empty value.
                        Request request = chain.request();
                        // attach login token and user id to every request
                        Request newRequest = request.newBuilder()
                                .addHeader("token", BaseApp.sharedPreferences.getString("token", ""))
                                .addHeader("Content-Type", "application/json")
                                .addHeader("userId", BaseApp.sharedPreferences.getString("userId", ""))
                                .build();

                        Response response = chain.proceed(newRequest);
                        Log.e("===========", "拦截" + response);

                        return response;
                    }
                })
                .addInterceptor(logging)
                .addNetworkInterceptor(logging)
                .build();

        // baseUrl is read only once, when the singleton is built, so later changes to the stored
        // value do not apply; Retrofit rejects a base URL that does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(sharedPreferences.getString("baseUrl", "https://erp.example/qyerp/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();

        api = retrofit.create(Api.class);

    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the constructor runs
     * exactly once even when threads race.
     */
    private static class InstanceHolder {
        private static final HttpUtils httpUtils = new HttpUtils();
    }

    public static HttpUtils getInstance() {
        return InstanceHolder.httpUtils;
    }
}
