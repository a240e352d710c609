// Stand-in for the maker's AI avatar backend behind app.network.api.ApiService (not rebuilt): a plain HTTP server
// on 127.0.0.1 (JDK com.sun.net.httpserver). Every reply comes from what was posted before:
//  POST /v1/media/upload  -> a new upload slot: uploadDomain (/upload/<slot> here), subParams, fileParamsName, finalUrl
//                            (404 when upload slots are switched to fail)
//  POST /upload/<slot>    -> multipart form; stores the file (500 when uploads are switched to fail)
//  GET  /media/<slot>     -> the stored file
//  POST /v1/pay/verify    -> data.status 0 for a purchase token / redeem code a test accepted (acceptPurchaseToken,
//                            acceptRedeemCode); it gives the device (uuid) one credit. With an empty cert it
//                            answers 0 while the device holds an unspent credit of that kind. Else status 1.
//  POST /v1/submit        -> spends a credit of the device and creates a task from uploaded pictures: data.token
//  POST /v1/query         -> the first queriesUntilDone queries of a task (setQueriesUntilDone, default 2) answer
//                            data.status 10006 (in progress) with remainTimeMin, later ones 10003 (done);
//                            10001 for an unknown task
//  POST /v1/fetch         -> once the task is done, data.results: styleCount x styleLoops pictures {url, style}, the uploaded pictures
//                            served back from /result/<task>/<n>
//  POST /v1/pay/consume   -> marks the task's purchase consumed;  POST /v1/push/save -> stores the push token
// Tests: AvatarService s = AvatarService.start(); System.setProperty("avatar.api.base_url", s.baseUrl()); ... s.stop().
// Run alone: java -cp <classpath> stubs.avatarservice.AvatarService [--port=N] [--queries-until-done=N]
package stubs.avatarservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AvatarService {
    public static final int STATUS_UNKNOWN_TASK = 10001;
    public static final int STATUS_COMPLETE = 10003;
    public static final int STATUS_IN_PROGRESS = 10006;
    private static final List<String> STYLE_NAMES = Arrays.asList("Cyberpunk", "Fantasy", "Anime", "Oil Painting",
            "Pop Art", "Watercolor", "Sci-Fi", "Steampunk", "Renaissance", "Comic", "Pixel Art", "Noir", "Baroque",
            "Vaporwave", "Ukiyo-e", "Art Deco", "Cartoon", "Sketch", "Neon", "Mosaic");

    /** One file posted to an upload slot. */
    public static final class Upload {
        public final String slot;
        public final Map<String, String> fields;
        public final String contentType;
        public final byte[] bytes;
        public final String finalUrl;

        Upload(String slot, Map<String, String> fields, String contentType, byte[] bytes, String finalUrl) {
            this.slot = slot;
            this.fields = fields;
            this.contentType = contentType;
            this.bytes = bytes;
            this.finalUrl = finalUrl;
        }
    }

    private static final class Slot {
        final String uuid;
        final Map<String, String> fields = new LinkedHashMap<>();

        Slot(String uuid) {
            this.uuid = uuid;
        }
    }

    private static final class Credit {
        final String uuid;
        final int verifyType;
        final String productId;
        final String cert;
        boolean spent;

        Credit(String uuid, int verifyType, String productId, String cert) {
            this.uuid = uuid;
            this.verifyType = verifyType;
            this.productId = productId;
            this.cert = cert;
        }
    }

    private static final class Task {
        final String token;
        final String uuid;
        final List<Upload> pictures;
        final int styleCount;
        final int styleLoops;
        final Credit credit;
        int queries;
        boolean consumed;

        Task(String token, String uuid, List<Upload> pictures, int styleCount, int styleLoops, Credit credit) {
            this.token = token;
            this.uuid = uuid;
            this.pictures = pictures;
            this.styleCount = styleCount;
            this.styleLoops = styleLoops;
            this.credit = credit;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Set<String> acceptedPurchaseTokens = new HashSet<>();
    private final Set<String> acceptedRedeemCodes = new HashSet<>();
    private final Map<String, Slot> slots = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final List<Credit> credits = new ArrayList<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final List<JsonObject> submitted = new ArrayList<>();
    private final List<String> pushTokens = new ArrayList<>();
    private final List<String> consumedTokens = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private volatile boolean failUploads;
    private volatile boolean failUploadSlots;
    private volatile int queriesUntilDone = 2;

    private AvatarService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "avatar-service");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static AvatarService start() throws IOException {
        return new AvatarService(0);
    }

    public static AvatarService start(int port) throws IOException {
        return new AvatarService(port);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for ApiService (system property "avatar.api.base_url"); it ends with '/'. */
    public String baseUrl() {
        return origin() + "/v1/";
    }

    private String origin() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized void acceptPurchaseToken(String purchaseToken) {
        acceptedPurchaseTokens.add(purchaseToken);
    }

    public synchronized void acceptRedeemCode(String code) {
        acceptedRedeemCodes.add(code);
    }

    /** When true, the multipart posts to the upload slots fail (HTTP 500). */
    public void setFailUploads(boolean fail) {
        failUploads = fail;
    }

    /** When true, media/upload hands out no upload slot (HTTP 404). */
    public void setFailUploadSlots(boolean fail) {
        failUploadSlots = fail;
    }

    /** How many queries of a task answer "in progress" before the next ones answer done (default 2). */
    public void setQueriesUntilDone(int queries) {
        queriesUntilDone = queries;
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads.values());
    }

    public synchronized List<JsonObject> submittedRequests() {
        return new ArrayList<>(submitted);
    }

    public synchronized List<String> pushTokens() {
        return new ArrayList<>(pushTokens);
    }

    public synchronized List<String> consumedTokens() {
        return new ArrayList<>(consumedTokens);
    }

    /** "METHOD path" of every request, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                requests.add(method + " " + path);
            }
            if (method.equals("GET") && (path.startsWith("/media/") || path.startsWith("/result/"))) {
                serveFile(exchange, path);
            } else if (method.equals("POST") && path.startsWith("/upload/")) {
                receiveUpload(exchange, path.substring("/upload/".length()), body);
            } else if (method.equals("POST") && path.startsWith("/v1/")) {
                JsonObject request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject data = api(path.substring("/v1/".length()), request);
                if (data == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                sendJson(exchange, data);
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject api(String endpoint, JsonObject request) {
        String uuid = string(request, "uuid");
        switch (endpoint) {
            case "media/upload": {
                if (failUploadSlots) {
                    return null;
                }
                String slot = UUID.randomUUID().toString();
                Slot s = new Slot(uuid);
                s.fields.put("key", "uploads/" + slot);
                s.fields.put("policy", UUID.randomUUID().toString());
                slots.put(slot, s);
                JsonObject data = new JsonObject();
                data.add("subParams", gson.toJsonTree(s.fields));
                data.addProperty("fileParamsName", "file");
                data.addProperty("uploadDomain", origin() + "/upload/" + slot);
                data.addProperty("finalUrl", origin() + "/media/" + slot);
                return reply(0, data);
            }
            case "submit": {
                submitted.add(request);
                List<Upload> pictures = new ArrayList<>();
                JsonArray urls = request.has("imageUrls") ? request.getAsJsonArray("imageUrls") : new JsonArray();
                for (JsonElement url : urls) {
                    Upload upload = uploadAt(url.getAsString());
                    if (upload == null) {
                        return reply(2, null, "Unknown picture " + url.getAsString());
                    }
                    pictures.add(upload);
                }
                if (pictures.isEmpty()) {
                    return reply(2, null, "No pictures");
                }
                Credit credit = unspentCredit(uuid, null, null);
                if (credit == null) {
                    return reply(3, null, "Not paid");
                }
                credit.spent = true;
                JsonObject params = request.getAsJsonObject("params");
                Task task = new Task(UUID.randomUUID().toString(), uuid, pictures,
                        Math.max(1, params.get("styleCount").getAsInt()), Math.max(1, params.get("styleLoops").getAsInt()), credit);
                tasks.put(task.token, task);
                JsonObject data = new JsonObject();
                data.addProperty("token", task.token);
                return reply(0, data);
            }
            case "query": {
                Task task = tasks.get(string(request, "taskId"));
                JsonObject data = new JsonObject();
                if (task == null) {
                    data.addProperty("status", STATUS_UNKNOWN_TASK);
                    data.addProperty("remainTimeMin", 0);
                } else {
                    task.queries++;
                    boolean done = task.queries > queriesUntilDone;
                    data.addProperty("status", done ? STATUS_COMPLETE : STATUS_IN_PROGRESS);
                    data.addProperty("remainTimeMin", done ? 0 : queriesUntilDone - task.queries + 1);
                }
                return reply(0, data);
            }
            case "fetch": {
                Task task = tasks.get(string(request, "taskId"));
                if (task == null || task.queries <= queriesUntilDone) {
                    return reply(4, null, task == null ? "Unknown task" : "Task in progress");
                }
                JsonArray results = new JsonArray();
                for (int i = 0; i < task.styleCount * task.styleLoops; i++) {
                    JsonObject result = new JsonObject();
                    result.addProperty("url", origin() + "/result/" + task.token + "/" + i);
                    result.addProperty("style", STYLE_NAMES.get((i / task.styleLoops) % STYLE_NAMES.size()));
                    results.add(result);
                }
                JsonObject data = new JsonObject();
                data.add("results", results);
                return reply(0, data);
            }
            case "pay/verify": {
                String cert = string(request, "cert");
                String productId = string(request, "productId");
                int verifyType = request.has("verifyType") ? request.get("verifyType").getAsInt() : 0;
                boolean ok;
                if (cert.isEmpty()) {
                    ok = unspentCredit(uuid, verifyType, productId) != null;
                } else {
                    Credit claimed = null;
                    for (Credit credit : credits) {
                        if (credit.cert.equals(cert) && credit.verifyType == verifyType) {
                            claimed = credit;
                        }
                    }
                    Set<String> accepted = verifyType == 2 ? acceptedRedeemCodes : acceptedPurchaseTokens;
                    if (claimed != null) {
                        ok = claimed.uuid.equals(uuid) && !claimed.spent;
                    } else {
                        ok = accepted.contains(cert);
                        if (ok) {
                            credits.add(new Credit(uuid, verifyType, productId, cert));
                        }
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("status", ok ? 0 : 1);
                return reply(0, data);
            }
            case "pay/consume": {
                String token = string(request, "token");
                Task task = tasks.get(token);
                if (task == null) {
                    return reply(4, null, "Unknown task");
                }
                task.consumed = true;
                consumedTokens.add(token);
                return reply(0, new JsonObject());
            }
            case "push/save": {
                String pushToken = string(request, "pushToken");
                if (pushToken.isEmpty()) {
                    return reply(2, null, "No push token");
                }
                pushTokens.add(pushToken);
                return reply(0, new JsonObject());
            }
            default:
                return null;
        }
    }

    private Credit unspentCredit(String uuid, Integer verifyType, String productId) {
        for (Credit credit : credits) {
            if (!credit.spent && credit.uuid.equals(uuid) && (verifyType == null || credit.verifyType == verifyType)
                    && (productId == null || productId.isEmpty() || productId.equals(credit.productId) || credit.verifyType == 2)) {
                return credit;
            }
        }
        return null;
    }

    private Upload uploadAt(String finalUrl) {
        for (Upload upload : uploads.values()) {
            if (upload.finalUrl.equals(finalUrl)) {
                return upload;
            }
        }
        return null;
    }

    private JsonObject reply(int code, JsonObject data) {
        return reply(code, data, code == 0 ? "ok" : "error");
    }

    private JsonObject reply(int code, JsonObject data, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void receiveUpload(HttpExchange exchange, String slotId, byte[] body) throws IOException {
        Slot slot;
        synchronized (this) {
            slot = slots.get(slotId);
        }
        if (slot == null) {
            send(exchange, 404, "text/plain", "No such upload slot".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (failUploads) {
            send(exchange, 500, "text/plain", "Upload failed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/form-data") || b < 0) {
            send(exchange, 400, "text/plain", "multipart/form-data expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String fileType = null;
        byte[] file = null;
        for (Part part : parseMultipart(body, contentType.substring(b + "boundary=".length()).replace("\"", ""))) {
            if (part.name.equals("file")) {
                fileType = part.contentType;
                file = part.body;
            } else {
                fields.put(part.name, new String(part.body, StandardCharsets.UTF_8));
            }
        }
        if (file == null || !fields.equals(slot.fields)) {
            send(exchange, 403, "text/plain", "Form fields or file missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            uploads.put(slotId, new Upload(slotId, fields, fileType, file, origin() + "/media/" + slotId));
        }
        send(exchange, 204, null, null);
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        Upload upload = null;
        synchronized (this) {
            if (path.startsWith("/media/")) {
                upload = uploads.get(path.substring("/media/".length()));
            } else {
                String[] parts = path.split("/");
                Task task = parts.length == 4 ? tasks.get(parts[2]) : null;
                if (task != null && parts[3].matches("\\d+") && Integer.parseInt(parts[3]) < task.styleCount * task.styleLoops) {
                    upload = task.pictures.get(Integer.parseInt(parts[3]) % task.pictures.size());
                }
            }
        }
        if (upload == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, upload.contentType != null ? upload.contentType : "application/octet-stream", upload.bytes);
        }
    }

    private static final class Part {
        String name = "";
        String contentType;
        byte[] body;
    }

    private static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            for (String header : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    int n = header.indexOf("name=\"");
                    if (n >= 0) {
                        part.name = header.substring(n + 6, header.indexOf('"', n + 6));
                    }
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = header.substring("content-type:".length()).trim();
                }
            }
            part.body = Arrays.copyOfRange(body, headersEnd + 4, next);
            parts.add(part);
            start = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = 0;
        Integer queries = null;
        for (String arg : args) {
            String value = arg.substring(arg.indexOf('=') + 1);
            if (arg.startsWith("--port=")) {
                port = Integer.parseInt(value);
            } else if (arg.startsWith("--queries-until-done=")) {
                queries = Integer.parseInt(value);
            } else {
                throw new IllegalArgumentException("Unknown argument " + arg);
            }
        }
        AvatarService service = start(port);
        if (queries != null) {
            service.setQueriesUntilDone(queries);
        }
        System.out.println("avatar.api.base_url=" + service.baseUrl());
        Thread.currentThread().join();
    }
}
