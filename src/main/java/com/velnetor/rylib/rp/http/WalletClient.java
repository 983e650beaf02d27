package com.velnetor.rylib.rp.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velnetor.rylib.rp.http.model.BaseModel;
import com.velnetor.rylib.rp.http.model.BankCardModel;
import com.velnetor.rylib.rp.http.model.CodeModel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The wallet server client. Each call blocks (run it off the UI thread), posts a form to
 * {@code <base URL><path>} and parses the JSON answer; it returns null when the server can't be
 * reached or answers with something else than JSON.
 * The base URL is the system property {@value #BASE_URL_KEY}, or the wallet server's address.
 */
public class WalletClient {
    public static final String BASE_URL_KEY = "rylib.wallet.baseUrl";
    private static final String DEFAULT_BASE_URL = "https://wallet.velnetor.com/rp/";

    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    private static String baseUrl() {
        return System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
    }

    /**
     * Asks the server to text a card-binding verification code to the user's phone number.
     *
     * @return its answer, with the mobileToken the code belongs to
     */
    public static CodeModel sendCode(String userId, String token, String phone) {
        return post("sendCode", CodeModel.class, "userId", userId, "token", token, "phone", phone);
    }

    /**
     * Binds a bank card, proven by the verification code sent for mobileToken.
     *
     * @return the bound card and its owner
     */
    public static BankCardModel bindCard(String userId, String token, String bankCardNo,
                                         String bankName, String bankCardType, String realName,
                                         String identityNo, String phone, String code,
                                         String mobileToken) {
        return post("bindCard", BankCardModel.class, "userId", userId, "token", token,
                "bankCardNo", bankCardNo, "bankName", bankName, "bankCardType", bankCardType,
                "realName", realName, "identityNo", identityNo, "phone", phone, "code", code,
                "mobileToken", mobileToken);
    }

    /**
     * Checks the user's real name and ID number.
     *
     * @return the user's name, ID number and bound card, if any
     */
    public static BankCardModel checkRealName(String userId, String token, String realName,
                                              String identityNo) {
        return post("checkRealName", BankCardModel.class, "userId", userId, "token", token,
                "realName", realName, "identityNo", identityNo);
    }

    /**
     * Submits the number of the card the user wants to bind.
     *
     * @return the card with its bank and type, and the user's checked name and ID number
     */
    public static BankCardModel submitCardNo(String userId, String token, String bankCardNo) {
        return post("submitCardNo", BankCardModel.class, "userId", userId, "token", token,
                "bankCardNo", bankCardNo);
    }

    /**
     * Sets the user's payment password.
     */
    public static BaseModel setPassword(String userId, String token, String realName,
                                        String identityNo, String password) {
        return post("setPassword", BaseModel.class, "userId", userId, "token", token,
                "realName", realName, "identityNo", identityNo, "password", password);
    }

    /**
     * @return the address of the service agreement page of the given type
     */
    public static String serviceUrl(String type) {
        try {
            return baseUrl() + "service?type=" + URLEncoder.encode(type, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param namesAndValues form fields, name then value; fields whose value is null are left out
     */
    private static <T> T post(String path, Class<T> type, String... namesAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int n = 0; n < namesAndValues.length; n += 2) {
            if (namesAndValues[n + 1] != null) {
                form.add(namesAndValues[n], namesAndValues[n + 1]);
            }
        }
        Request request = new Request.Builder().url(baseUrl() + path).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return gson.fromJson(body.string(), type);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
