/*
 * Stand-in for the red-packet library's wallet server (the payment service that
 * com.velnetor.rylib.rp.http.WalletClient talks to), which can't be had. A plain HTTP server on
 * 127.0.0.1 with an in-memory store that does each call's work from its input.
 */
package stubs.wallet;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The wallet server. Calls are form posts answered with JSON: respstat "0000" when done, another
 * code and respmsg when refused.
 * <ul>
 * <li>sendCode (userId, token, phone): "texts" a fresh 6-digit code to the phone and answers a new
 * mobileToken.</li>
 * <li>bindCard (card, owner, phone, code, mobileToken): binds the card to the user only when the
 * code is the one issued for that mobileToken and texted to that phone (each code works once);
 * answers the card with the bank's English name (enName).</li>
 * <li>checkRealName (userId, token, realName, identityNo): refuses an empty name; otherwise
 * answers the name and ID number with the user's last bound card, if any, and keeps them as the
 * user's checked owner data.</li>
 * <li>submitCardNo (userId, token, bankCardNo): places the number by its leading digits and answers
 * it with the bank and card type and the user's checked name and ID number; refuses a number it
 * can't place and a user not checked yet.</li>
 * <li>setPassword (userId, token, realName, identityNo, password): sets the user's 6-digit
 * payment password.</li>
 * <li>GET service?type=..: the service agreement page of that type.</li>
 * </ul>
 * Start it with {@link #start()}, which answers the base URL to put in the client's setting
 * (system property {@code rylib.wallet.baseUrl}).
 */
public class WalletServer {
    private static final Gson gson = new Gson();
    private static final SecureRandom random = new SecureRandom();

    private static HttpServer server;
    private static String baseUrl;

    /** mobileToken -> the code texted for it. */
    private static final Map<String, String> codes = new HashMap<>();
    /** mobileToken -> the phone its code was texted to. */
    private static final Map<String, String> phones = new HashMap<>();
    /** userId -> the user's last bound card: the bindCard fields. */
    private static final Map<String, Map<String, String>> cards = new HashMap<>();
    /** userId -> the realName and identityNo of the user's last real-name check. */
    private static final Map<String, Map<String, String>> owners = new HashMap<>();
    /** userId -> payment password. */
    private static final Map<String, String> passwords = new HashMap<>();

    /**
     * Starts the server on a free port of 127.0.0.1, once.
     *
     * @return its base URL, "http://127.0.0.1:port/"
     */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * @return the code that was texted for the mobileToken (what the user reads on the phone),
     * or null when none is waiting
     */
    public static synchronized String sentCode(String mobileToken) {
        return codes.get(mobileToken);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.equals("service")) {
                Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
                reply(exchange, 200, "text/html; charset=utf-8", servicePage(query.get("type")));
                return;
            }
            Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
            Map<String, Object> answer;
            synchronized (WalletServer.class) {
                if (path.equals("sendCode")) {
                    answer = sendCode(form);
                } else if (path.equals("bindCard")) {
                    answer = bindCard(form);
                } else if (path.equals("checkRealName")) {
                    answer = checkRealName(form);
                } else if (path.equals("submitCardNo")) {
                    answer = submitCardNo(form);
                } else if (path.equals("setPassword")) {
                    answer = setPassword(form);
                } else {
                    reply(exchange, 404, "text/plain; charset=utf-8", "no such call: " + path);
                    return;
                }
            }
            reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, Object> sendCode(Map<String, String> form) {
        String mobileToken = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobileToken, code);
        phones.put(mobileToken, form.get("phone"));
        System.out.println("[WalletServer] SMS to " + form.get("phone") + " of user " + form.get("userId") + ": code " + code);
        Map<String, Object> answer = ok("验证码已发送");
        answer.put("mobileToken", mobileToken);
        return answer;
    }

    private static Map<String, Object> bindCard(Map<String, String> form) {
        String issued = codes.get(form.get("mobileToken"));
        if (issued == null) {
            return refused("验证码已失效，请重新获取");
        }
        if (!issued.equals(form.get("code"))) {
            return refused("验证码错误");
        }
        if (!String.valueOf(phones.get(form.get("mobileToken"))).equals(form.get("phone"))) {
            return refused("验证码未发送至该手机号");
        }
        codes.remove(form.get("mobileToken"));
        phones.remove(form.get("mobileToken"));
        Map<String, String> card = new LinkedHashMap<>();
        for (String field : new String[]{"bankCardNo", "bankName", "bankCardType", "realName",
                "identityNo"}) {
            card.put(field, form.get(field));
        }
        card.put("enName", enName(form.get("bankName")));
        cards.put(key(form), card);
        Map<String, Object> answer = ok("绑卡成功");
        answer.putAll(card);
        return answer;
    }

    private static Map<String, Object> checkRealName(Map<String, String> form) {
        String realName = form.get("realName");
        if (realName == null || realName.trim().isEmpty()) {
            return refused("姓名不能为空");
        }
        Map<String, Object> answer = ok("实名认证成功");
        Map<String, String> card = cards.get(key(form));
        if (card != null) {
            answer.putAll(card);
        }
        Map<String, String> owner = new LinkedHashMap<>();
        owner.put("realName", realName);
        owner.put("identityNo", form.get("identityNo"));
        owners.put(key(form), owner);
        answer.putAll(owner);
        return answer;
    }

    private static Map<String, Object> submitCardNo(Map<String, String> form) {
        Map<String, String> owner = owners.get(key(form));
        if (owner == null) {
            return refused("请先完成实名认证");
        }
        String cardNo = form.get("bankCardNo");
        String[] bank = bank(cardNo);
        if (bank == null) {
            return refused("无法识别该银行卡，请核对卡号");
        }
        Map<String, Object> answer = ok("卡号识别成功");
        answer.put("bankCardNo", cardNo);
        answer.put("bankName", bank[1]);
        answer.put("enName", enName(bank[1]));
        answer.put("bankCardType", bank[2]);
        answer.putAll(owner);
        return answer;
    }

    private static Map<String, Object> setPassword(Map<String, String> form) {
        String password = form.get("password");
        if (password == null || !password.matches("\\d{6}")) {
            return refused("支付密码须为6位数字");
        }
        passwords.put(key(form), password);
        return ok("支付密码设置成功");
    }

    private static String servicePage(String type) {
        String name = escape(type == null ? "" : type);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                + " 服务协议</title></head><body><h3>" + name + " 服务协议</h3>"
                + "<p>本协议是您与钱包服务提供方就使用 " + name + " 服务所订立的协议。</p>"
                + "</body></html>";
    }

    /**
     * Places a card number (16 to 19 digits) by its leading digits.
     *
     * @return {leading digits, bank name, card type}, or null for a number of no bank here
     */
    private static String[] bank(String cardNo) {
        String[][] bins = {{"622202", "中国工商银行", "借记卡"}, {"621700", "中国建设银行", "借记卡"},
                {"622848", "中国农业银行", "借记卡"}, {"601382", "中国银行", "借记卡"},
                {"622262", "交通银行", "借记卡"}, {"622588", "招商银行", "借记卡"},
                {"439225", "招商银行", "信用卡"}};
        for (String[] bin : bins) {
            if (cardNo != null && cardNo.matches("\\d{16,19}") && cardNo.startsWith(bin[0])) {
                return bin;
            }
        }
        return null;
    }

    /**
     * The bank's English name, which the screens show instead of bankName in an English locale;
     * a bank not in the table keeps its own name.
     */
    private static String enName(String bankName) {
        String[][] banks = {{"工商银行", "ICBC"}, {"建设银行", "CCB"}, {"农业银行", "ABC"},
                {"中国银行", "BOC"}, {"交通银行", "BOCOM"}, {"招商银行", "CMB"}};
        for (String[] bank : banks) {
            if (bankName != null && bankName.contains(bank[0])) {
                return bank[1];
            }
        }
        return bankName;
    }

    /** The user a call is for; calls without a userId share one entry. */
    private static String key(Map<String, String> form) {
        String userId = form.get("userId");
        return userId == null ? "" : userId;
    }

    private static Map<String, Object> ok(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("respstat", "0000");
        answer.put("respmsg", msg);
        return answer;
    }

    private static Map<String, Object> refused(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("respstat", "0001");
        answer.put("respmsg", msg);
        return answer;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String encoded) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body)
            throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
