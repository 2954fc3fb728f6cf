// Stand-in for the app's own back end (the real one can't be had): an HTTPS server on
// 127.0.0.1:443 that the app reaches through its own host names (stubs/data/hosts) and trusts
// through stubs/data/truststore.p12. It serves the relay POST (relay.php, relay2.php) with the
// actions of Relay, the server-status GET (/.json), the live-chat-status GET
// (/api/getLiveChatStatus.php) and file downloads (/files/<name>), all from the data in
// stubs/data/backend.json, which the relay changes as requests ask.
//
// Start: BackendServer.start() (once per JVM; later calls return the running server), stop().
// From a shell: java -cp <test class path> stubs.backend.BackendServer
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    public static final int PORT = 443;
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();
    private static BackendServer running;

    private final HttpsServer server;
    final Map<String, Object> data;
    final Relay relay;

    private BackendServer(Map<String, Object> data) throws Exception {
        this.data = data;
        this.relay = new Relay(this);
        HttpsServer bound = bind();
        if (bound == null) {
            server = null;
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = open("backend.p12")) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEY_STORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = bound;
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/selfcareapi/", this::relay);
        server.createContext("/.json", this::serverStatus);
        server.createContext("/api/getLiveChatStatus.php", this::liveChatStatus);
        server.createContext("/files/", this::download);
        server.start();
    }

    /**
     * Binds 127.0.0.1:443, waiting up to 30 s while another process on this machine holds the port;
     * null at once when the holder is this stand-in too (another test sandbox or JVM then shares it).
     */
    private static HttpsServer bind() throws IOException, InterruptedException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT);
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            try {
                return HttpsServer.create(address, 0);
            } catch (java.net.BindException e) {
                if (anotherStandInServes()) return null;
                if (System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(500);
            }
        }
    }

    private static boolean anotherStandInServes() {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("https://www.selfcare.example/api/getLiveChatStatus.php").openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("live_chat_status");
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** Starts the server once per JVM with the data of stubs/data/backend.json. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try (InputStream in = open("backend.json")) {
                running = new BackendServer(Json.object(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException("cannot start the back-end stand-in", e);
            }
        }
        return running;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("back-end stand-in on https://127.0.0.1:" + PORT);
        Thread.currentThread().join();
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/stubs/" + name);
        if (in != null) return in;
        return new FileInputStream(new File("stubs/data", name));
    }

    /**
     * The service that the relay's get_huawei_sso_authcode issued this code for, or null; a code
     * is taken once (the home-network cloud stand-in checks the app's sign-in with it).
     */
    public static synchronized String takeAuthCode(String code) {
        if (running == null) return null;
        synchronized (running.data) {
            Map<?, ?> codes = (Map<?, ?>) running.data.get("auth_codes");
            Object issued = codes == null ? null : codes.remove(code);
            return issued == null ? null : (String) ((Map<?, ?>) issued).get("service_id");
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> section(String name) {
        return (Map<String, Object>) data.get(name);
    }

    private void relay(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.endsWith("/payment_success.php") || path.endsWith("/payment_failed.php")) {
            paymentPage(ex, path.endsWith("/payment_success.php"));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = Requests.params(contentType, ex.getRequestBody().readAllBytes());
        Object answer;
        synchronized (data) {
            answer = relay.answer(host(ex), params);
        }
        Object html = ((Map<?, ?>) answer).get("html");
        if (html != null) {
            send(ex, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        } else if (PAYMENT_ACTIONS.contains(params.get("action"))) {
            // The payment page: the app's web view follows to the success or failed page.
            @SuppressWarnings("unchecked")
            Map<String, Object> result = (Map<String, Object>) answer;
            String page = "ok".equals(result.get("status")) ? "payment_success.php" : "payment_failed.php";
            ex.getResponseHeaders().set("Location", page + "?message="
                    + java.net.URLEncoder.encode(String.valueOf(result.get("message")), StandardCharsets.UTF_8));
            send(ex, 303, "text/plain", new byte[0]);
        } else {
            sendJson(ex, answer);
        }
    }

    private static final java.util.List<String> PAYMENT_ACTIONS = java.util.List.of("make_payment", "make_payment_autodebit");

    /** The page that ends a payment; its Close link adds close=true, which closes the app's window. */
    private static void paymentPage(HttpExchange ex, boolean succeeded) throws IOException {
        String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        String message = "";
        for (String pair : query.split("&")) {
            if (pair.startsWith("message=")) message = java.net.URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
        }
        String html = "<html><body><h1>" + (succeeded ? "Payment successful" : "Payment failed") + "</h1><p>"
                + message.replace("&", "&amp;").replace("<", "&lt;") + "</p><a href=\"?" + query
                + (query.isEmpty() ? "" : "&") + "close=true\">Close</a></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void serverStatus(HttpExchange ex) throws IOException {
        synchronized (data) {
            sendJson(ex, Json.copy(data.get("server_status")));
        }
    }

    /** Online inside the opening hours of the data's time zone; else offline until they open. */
    private void liveChatStatus(HttpExchange ex) throws IOException {
        Map<String, Object> chat = section("live_chat");
        LocalTime now = LocalTime.now(ZoneId.of((String) chat.get("time_zone")));
        LocalTime opens = LocalTime.parse((String) chat.get("opens"));
        LocalTime closes = LocalTime.parse((String) chat.get("closes"));
        boolean open = Boolean.TRUE.equals(chat.get("enabled")) && !now.isBefore(opens) && now.isBefore(closes);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("live_chat_status", open ? "online" : "offline");
        answer.put("next_scheduled_time", open ? "" : opens.toString());
        sendJson(ex, answer);
    }

    @SuppressWarnings("unchecked")
    private void download(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Map<String, Object> file = (Map<String, Object>) section("files").get(name);
        if (file == null) {
            send(ex, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = file.containsKey("base64")
                ? Base64.getDecoder().decode((String) file.get("base64"))
                : ((String) file.get("text")).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, (String) file.get("content_type"), body);
    }

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) return "";
        int colon = host.indexOf(':');
        return colon < 0 ? host : host.substring(0, colon);
    }

    private static void sendJson(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Reads request bodies: JSON objects, url-encoded forms and multipart forms, whose file parts
     * give their file name under the part's name and their bytes, base64, under name + ".base64".
     */
    static final class Requests {
        static Map<String, String> params(String contentType, byte[] body) {
            Map<String, String> params = new LinkedHashMap<>();
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType != null && contentType.startsWith("multipart/")) {
                String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                // Read byte for byte, so that file parts keep their bytes.
                for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
                    int end = part.indexOf("\r\n\r\n");
                    String head = end < 0 ? "" : utf8(part.substring(0, end));
                    if (!head.contains("name=\"")) continue;
                    String name = head.replaceAll("(?s).*[^e]name=\"([^\"]*)\".*", "$1");
                    String value = part.substring(end + 4);
                    value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                    if (head.contains("filename=")) {
                        params.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                        params.put(name + ".base64", Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.ISO_8859_1)));
                        continue;
                    }
                    params.put(name, utf8(value));
                }
            } else if (text.trim().startsWith("{")) {
                Json.object(text).forEach((k, v) -> params.put(k, v == null ? null : String.valueOf(v)));
            } else {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq <= 0) continue;
                    params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            return params;
        }

        private static String utf8(String latin1) {
            return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }

        private static String decode(String s) {
            return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }
}
