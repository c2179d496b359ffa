/*
 * Stand-in for the platform's HTTP server (a sign-in and billing service that can't be had here).
 * It listens on 127.0.0.1 at the port it is given, takes the form posts and gets of the SDK,
 * checks their signs with the app key it is given, answers JSON computed from what was sent, and
 * prints one line for each request. Start it by itself with:
 *   mvn -q compile exec:java -Dexec.args="PORT APPKEY [WEB_PAY_URL]"
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformServer {

    /** For each signed path, the fields whose values, then the app key, make its sign. */
    private static final Map<String, String[]> SIGNED = new HashMap<String, String[]>();

    static {
        SIGNED.put("/active", new String[]{"deviceno", "gameid", "partner", "referer", "time"});
        SIGNED.put("/login", new String[]{"deviceno", "gameid", "partner", "referer", "time"});
        SIGNED.put("/pay/order", new String[]{"gameid", "deviceno", "partner", "uid", "money", "time"});
        SIGNED.put("/user/role", new String[]{"uid", "partner_uid", "roleId", "serverId", "time"});
        SIGNED.put("/user/upLevel", new String[]{"uid", "partner_uid", "roleId", "serverId", "time"});
        SIGNED.put("/statistics/onlineTime", new String[]{"gameid", "referer", "partner", "time"});
        SIGNED.put("/user/life", new String[0]);
        SIGNED.put("/log/client", new String[0]);
    }

    private final HttpServer server;
    private final String appKey;
    private volatile String webPayUrl;
    /** The stand-in's own uid for each partner_uid. */
    private final Map<String, String> uids = new HashMap<String, String>();
    private final List<String> paths = new ArrayList<String>();
    private final List<Map<String, String>> params = new ArrayList<Map<String, String>>();
    private int orders = 0;

    public PlatformServer(int port, String appKey, String webPayUrl) throws IOException {
        this.appKey = appKey;
        this.webPayUrl = webPayUrl == null ? "" : webPayUrl;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: PlatformServer PORT APPKEY [WEB_PAY_URL]");
            System.exit(2);
        }
        new PlatformServer(Integer.parseInt(args[0]), args[1], args.length > 2 ? args[2] : "").start();
        System.out.println("stand-in platform server on 127.0.0.1:" + args[0]);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The web-pay page's URL that the next orders carry, "" for none. */
    public void setWebPayUrl(String webPayUrl) {
        this.webPayUrl = webPayUrl;
    }

    /** The params of each request that reached the path, oldest first. */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).equals(path)) {
                found.add(params.get(i));
            }
        }
        return found;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> request = parse(exchange.getRequestURI().getRawQuery());
        request.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        System.out.println("[stand-in server] " + exchange.getRequestMethod() + " " + path + " " + request);
        JSONObject json;
        synchronized (this) {
            paths.add(path);
            params.add(request);
            try {
                json = reply(path, request);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        byte[] body = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 404 : 200, json == null ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JSONObject reply(String path, Map<String, String> request) throws JSONException {
        String[] signed = SIGNED.get(path);
        if (signed == null) {
            return null;
        }
        if (signed.length > 0 && !sign(request, signed).equals(request.get("sign"))) {
            return new JSONObject().put("code", -1).put("msg", "sign error");
        }
        JSONObject json = new JSONObject().put("code", 1).put("msg", "ok");
        long now = System.currentTimeMillis() / 1000;
        if (path.equals("/login")) {
            String partnerUid = request.get("partner_uid");
            boolean isNewUser = !uids.containsKey(partnerUid);
            if (isNewUser) {
                uids.put(partnerUid, String.valueOf(100001 + uids.size()));
            }
            String uid = uids.get(partnerUid);
            String username = "sp" + uid;
            String partner = request.get("partner");
            json.put("data", new JSONObject()
                    .put("uid", uid)
                    .put("username", username)
                    .put("timestamp", String.valueOf(now))
                    .put("sign", md5(uid + username + now + appKey))
                    .put("partner_uid", partnerUid)
                    .put("partner", Integer.parseInt(partner))
                    .put("partnerName", "channel " + partner)
                    .put("partnerCode", "code" + partner)
                    .put("isNewUser", isNewUser ? 1 : 0)
                    .put("ext", new JSONObject().put("partner_token", request.get("partner_token"))));
        } else if (path.equals("/pay/order")) {
            String orderid = "SP" + now + String.format("%04d", ++orders);
            json.put("orderid", orderid)
                    .put("wpu", webPayUrl)
                    .put("callback", "")
                    .put("submit_time", String.valueOf(now))
                    .put("sign", md5(orderid + now + appKey))
                    .put("data", new JSONObject()
                            .put("productName", request.get("productName"))
                            .put("productId", request.get("productId")));
        }
        return json;
    }

    private String sign(Map<String, String> request, String[] fields) {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            String value = request.get(field);
            text.append(value == null ? "" : value);
        }
        return md5(text.append(appKey).toString());
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, len);
        }
        return bytes.toByteArray();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
