// Replacement server for the app's back end: http, params, sessions, envelope, uploads, images, downloads and the routing table.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Server {

    interface Action {
        JsonElement run(Call c);
    }

    /** A refused call: answered with its code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String m) {
            super(m);
            this.code = code;
        }

        Fail(String m) {
            this("1", m);
        }
    }

    /** One request: its params, files and session. */
    static class Call {
        final Server s;
        final Data data;
        final Map<String, String> params;
        final List<String[]> fileNames = new ArrayList<>();
        final List<byte[]> files = new ArrayList<>();
        String sid;
        String newSid;
        String msg = "成功";

        Call(Server s, Map<String, String> params, String sid) {
            this.s = s;
            this.data = s.data;
            this.params = params;
            this.sid = sid;
        }

        /** The param, "" when unset or the literal null. */
        String p(String k) {
            String v = params.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        String need(String k, String m) {
            if (p(k).isEmpty()) {
                throw new Fail(m);
            }
            return p(k);
        }

        JsonObject meOrNull() {
            String cid = sid == null ? null : s.sessions.get(sid);
            return cid == null ? null : data.byId("customers", cid);
        }

        JsonObject me() {
            JsonObject me = meOrNull();
            if (me == null) {
                throw new Fail("10000", "请先登录");
            }
            return me;
        }

        String myId() {
            return Data.s(me(), "id");
        }

        void login(String customerId) {
            if (sid != null) {
                s.sessions.remove(sid);
            }
            byte[] b = new byte[16];
            s.random.nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02X", x));
            }
            sid = newSid = sb.toString();
            s.sessions.put(sid, customerId);
        }

        void logout() {
            if (sid != null) {
                s.sessions.remove(sid);
            }
        }
    }

    final Data data;
    final Map<String, Action> routes = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private HttpServer api;
    private HttpServer img;

    private Server() {
        data = new Data(JsonParser.parseReader(new InputStreamReader(
                Server.class.getResourceAsStream("/server-data.json"), StandardCharsets.UTF_8)).getAsJsonObject());
        Account.register(this);
        Catalog.register(this);
        Shopping.register(this);
        Services.register(this);
        Orders.register(this);
        Shops.register(this);
        Wallet.register(this);
        Chat.register(this);
        on("UploadAction/uploadImgLarge", this::upload);
    }

    void on(String path, Action a) {
        routes.put(path, a);
    }

    /** Starts the API on apiPort and the images on apiPort + 1; apiPort 0 picks a free pair. */
    public static Server start(String host, int apiPort) throws IOException {
        Server s = new Server();
        for (int i = 0; s.img == null; i++) {
            int p = apiPort;
            if (p == 0) {
                try (ServerSocket ss = new ServerSocket(0)) {
                    p = ss.getLocalPort();
                }
            }
            HttpServer api = null;
            try {
                api = HttpServer.create(new InetSocketAddress(host, p), 0);
                s.img = HttpServer.create(new InetSocketAddress(host, p + 1), 0);
                s.api = api;
            } catch (IOException e) {
                if (api != null) {
                    api.stop(0);
                }
                if (apiPort != 0 || i > 20) {
                    throw e;
                }
            }
        }
        s.api.createContext("/dssc/action/", s::handleApi);
        s.img.createContext("/", s::handleImage);
        s.api.start();
        s.img.start();
        return s;
    }

    public int apiPort() {
        return api.getAddress().getPort();
    }

    public void stop() {
        api.stop(0);
        img.stop(0);
    }

    /** The live state, loaded from the data file: tests read and change it directly. */
    public JsonObject state() {
        return data.st;
    }

    /** The last SMS code sent to the phone for the type (0 register, 1 login password, 2 pay password). */
    public String smsCode(String phone, String type) {
        return codes.get(phone + ":" + type);
    }

    public static void main(String[] args) throws IOException {
        Server s = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API:    http://127.0.0.1:" + s.apiPort() + "/dssc/action/");
        System.out.println("Images: http://127.0.0.1:" + (s.apiPort() + 1) + "/");
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/dssc/action/".length());
        Map<String, String> params = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Call c = new Call(this, params, null);
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), c);
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String kv : cookies.split(";")) {
                if (kv.trim().startsWith("JSESSIONID=")) {
                    c.sid = kv.trim().substring(11);
                }
            }
        }
        Action a = routes.get(path);
        JsonObject res = new JsonObject();
        if (a == null) {
            res.addProperty("c", "404");
            res.addProperty("m", "接口不存在");
            res.add("d", new JsonObject());
        } else {
            synchronized (this) {
                try {
                    JsonElement d = a.run(c);
                    res.addProperty("c", "0");
                    res.addProperty("m", c.msg);
                    res.add("d", d == null ? new JsonObject() : d);
                } catch (Fail f) {
                    res.addProperty("c", f.code);
                    res.addProperty("m", f.getMessage());
                    res.add("d", new JsonObject());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    res.addProperty("c", "500");
                    res.addProperty("m", "服务器异常");
                    res.add("d", new JsonObject());
                }
            }
        }
        if (c.newSid != null) {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + c.newSid + "; Path=/");
        }
        send(ex, a == null ? 404 : 200, "application/json;charset=UTF-8", res.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void handleImage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] b = uploads.get(path);
        InputStream file = path.startsWith("apk/") ? Server.class.getResourceAsStream("/" + path) : null;
        if (file != null) {
            try (file) {
                send(ex, 200, "application/vnd.android.package-archive", file.readAllBytes());
            }
        } else if (b != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b);
        } else if (path.matches(".+\\.(png|jpe?g)")) {
            send(ex, 200, "image/png", png(path));
        } else {
            send(ex, 404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private JsonElement upload(Call c) {
        if (c.files.isEmpty()) {
            throw new Fail("请选择图片");
        }
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        JsonArray paths = new JsonArray();
        for (int i = 0; i < c.files.size(); i++) {
            String name = c.fileNames.get(i)[1].toLowerCase();
            String path = "upload/" + day + "/" + data.id() + (name.endsWith(".png") ? ".png" : ".jpg");
            uploads.put(path, c.files.get(i));
            paths.add(path);
        }
        c.msg = "上传成功";
        return paths;
    }

    private static void form(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                params.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts become params, parts with a file name become files. */
    private static void multipart(byte[] body, String boundary, Call c) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start > body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file == null) {
                c.params.put(name, new String(value, StandardCharsets.UTF_8));
            } else {
                c.fileNames.add(new String[]{name, file});
                c.files.add(value);
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (b[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A 64x64 PNG of one colour taken from the path. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            img.setRGB(i % 64, i / 64, path.hashCode() | 0x404040);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
