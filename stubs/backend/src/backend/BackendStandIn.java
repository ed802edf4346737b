// Stand-in for the app's backend: the HTTPS server on 127.0.0.1, its TLS key, and the routing of every endpoint the app calls.
package backend;

import backend.BackendState.Account;
import backend.BackendState.Bundle;
import backend.BackendState.Failure;
import backend.BackendState.Order;
import backend.BackendState.OrderProduct;
import backend.BackendState.Product;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * A small working replacement for the picker app's backend, for tests. It serves, over HTTPS on
 * 127.0.0.1, every endpoint of the Retrofit interfaces in src/main/java/api, the token endpoint
 * connect/token, v7/Twilio/AccessToken and v7/orderApi/ReceiptImageNew, with the JSON shapes of
 * eu.garlatra.data.entities. State lives in memory and is seeded from stubs/backend/seed.json.
 *
 * <pre>
 *   BackendStandIn backend = BackendStandIn.start(0);
 *   backend.installTrustStore();           // before the app's first HTTPS connection in this JVM
 *   String host = backend.host();          // "127.0.0.1:PORT/": what the app's host holders need
 *   ...
 *   backend.stop();
 * </pre>
 *
 * Paths are matched without regard to case and with repeated slashes collapsed, like the real
 * ASP.NET backend; unknown paths get 404, a known path with another method 405.
 */
public final class BackendStandIn {

    // ------------------------------------------------------------------ TLS key, made once per JVM

    private static final String STORE_TYPE = "PKCS12";
    private static Path keyStore, trustStore;
    private static String storePassword;

    /**
     * Makes the server's key with the JDK's keytool (once per JVM, so every stand-in started in
     * one test JVM presents the same certificate and one trust store setting covers them all).
     */
    private static synchronized void ensureKeyMaterial() throws IOException, InterruptedException {
        if (keyStore != null && Files.exists(keyStore) && Files.exists(trustStore)) return;
        Path dir = Files.createTempDirectory("backend-standin-tls");
        byte[] pw = new byte[12];
        new SecureRandom().nextBytes(pw);
        String password = Base64.getUrlEncoder().withoutPadding().encodeToString(pw);
        Path ks = dir.resolve("server.p12"), ts = dir.resolve("truststore.p12"), cert = dir.resolve("server.cer");
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        keytool(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=localhost, OU=Picker backend stand-in", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-keystore", ks.toString(), "-storetype", STORE_TYPE, "-storepass", password, "-keypass", password);
        keytool(keytool, "-exportcert", "-alias", "backend", "-keystore", ks.toString(), "-storetype", STORE_TYPE,
                "-storepass", password, "-file", cert.toString());
        keytool(keytool, "-importcert", "-noprompt", "-alias", "backend", "-file", cert.toString(),
                "-keystore", ts.toString(), "-storetype", STORE_TYPE, "-storepass", password);
        for (Path p : new Path[]{ks, ts, cert}) p.toFile().deleteOnExit();
        dir.toFile().deleteOnExit();
        keyStore = ks;
        trustStore = ts;
        storePassword = password;
    }

    private static void keytool(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IOException("keytool failed: " + String.join(" ", command) + "\n" + out);
        }
    }

    // ------------------------------------------------------------------ instance

    private final Gson gson = new GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(BackendState.Hidden.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();
    private final String seedJson;
    private final HttpsServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private volatile BackendState state;
    private volatile TokenService tokens;
    private final List<String> requestLog = new ArrayList<>();

    private BackendStandIn(String seedJson, int port) throws Exception {
        ensureKeyMaterial();
        this.seedJson = seedJson;
        KeyStore ks = KeyStore.getInstance(STORE_TYPE);
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, storePassword.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, storePassword.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        defineRoutes();
        reset();
        server.start();
    }

    /** Starts a stand-in on 127.0.0.1 (port 0 = any free port), seeded from seed.json (see {@link #findSeed()}). */
    public static BackendStandIn start(int port) {
        return start(port, findSeed());
    }

    public static BackendStandIn start(int port, Path seed) {
        try {
            return new BackendStandIn(Files.readString(seed), port);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Could not start the backend stand-in: " + e, e);
        }
    }

    /**
     * The seed file: the system property backend.seed if set, else stubs/backend/seed.json in the
     * working directory or one of its parents.
     */
    public static Path findSeed() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs").resolve("backend").resolve("seed.json");
            if (Files.isRegularFile(p)) return p;
            Path q = dir.resolve("seed.json");
            if (dir.getFileName() != null && dir.getFileName().toString().equals("backend") && Files.isRegularFile(q)) return q;
        }
        throw new IllegalStateException("seed.json not found: set -Dbackend.seed=/path/to/stubs/backend/seed.json");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "127.0.0.1:PORT/", the value for the app's host holders (the app appends paths straight after it). */
    public String host() {
        return "127.0.0.1:" + port() + "/";
    }

    /** "https://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "https://" + host();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String trustStorePath() {
        return trustStore.toString();
    }

    public String trustStorePassword() {
        return storePassword;
    }

    public String trustStoreType() {
        return STORE_TYPE;
    }

    /**
     * Sets javax.net.ssl.trustStore, trustStorePassword and trustStoreType to this stand-in's
     * trust store. The JVM reads them once, when its default SSL context is first built, so call
     * this before the first HTTPS connection in the JVM.
     */
    public void installTrustStore() {
        System.setProperty("javax.net.ssl.trustStore", trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", trustStoreType());
    }

    /** Drops all changes and issued tokens: the state is the seed again. */
    public void reset() {
        BackendState fresh = new BackendState(seedJson, gson, baseUrl());
        TokenService t = new TokenService(fresh.accessTokenLifetime, fresh.refreshTokenLifetime);
        synchronized (this) {
            state = fresh;
            tokens = t;
            requestLog.clear();
        }
    }

    // ------------------------------------------------------------------ for tests

    /** The live state; read it inside synchronized (backend.state()) { ... } if requests may be running. */
    public BackendState state() {
        return state;
    }

    public TokenService tokens() {
        return tokens;
    }

    /** Every access token issued so far is expired now: the next call with one gets 401. */
    public void expireAccessTokens() {
        tokens.expireAccessTokens();
    }

    public void expireRefreshTokens() {
        tokens.expireRefreshTokens();
    }

    /** The seed account's email and current password. */
    public String email() {
        synchronized (state) {
            return state.account.email;
        }
    }

    public String password() {
        synchronized (state) {
            return state.account.password;
        }
    }

    /** The code generated by the last forgot-password request, or null. */
    public String passwordResetCode() {
        synchronized (state) {
            return state.account.resetCode;
        }
    }

    /** A copy of an order line (found by OrderProductID, also among substitutes), as JSON. */
    public JsonObject orderProduct(long orderProductId) {
        synchronized (state) {
            return gson.toJsonTree(state.orderProduct(orderProductId)).getAsJsonObject();
        }
    }

    /** A copy of an order with its lines, as JSON. */
    public JsonObject order(long orderId) {
        synchronized (state) {
            return gson.toJsonTree(state.order(orderId)).getAsJsonObject();
        }
    }

    /** A copy of the seed bundle (with its orders), as JSON. */
    public JsonObject bundle() {
        synchronized (state) {
            return gson.toJsonTree(state.bundle).getAsJsonObject();
        }
    }

    /** A copy of the picker's profile (UserEntity shape), as JSON. */
    public JsonObject user() {
        synchronized (state) {
            return gson.toJsonTree(state.account.user).getAsJsonObject();
        }
    }

    /** Every pick recorded so far, oldest first. */
    public List<BackendState.Pick> picks() {
        synchronized (state) {
            return new ArrayList<>(state.picks);
        }
    }

    /** "METHOD /path?query -> status" for every request served since start or reset. */
    public List<String> requestLog() {
        synchronized (this) {
            return new ArrayList<>(requestLog);
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** One incoming request, with case-insensitive access to query, form and JSON fields. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final byte[] body;
        final HttpExchange exchange;
        String pathParam;
        TokenService.Grant grant;
        Account account;
        private JsonObject json;
        private Map<String, List<String>> form;

        Req(HttpExchange ex, String path, byte[] body) {
            this.exchange = ex;
            this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            this.path = path;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.isEmpty()) throw new Failure(400, "A JSON body is required");
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (!e.isJsonObject()) throw new Failure(400, "The body must be a JSON object");
                    json = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new Failure(400, "The body is not valid JSON");
                }
            }
            return json;
        }

        Map<String, List<String>> form() {
            if (form == null) form = parseForm(new String(body, StandardCharsets.UTF_8));
            return form;
        }

        private JsonElement field(String name) {
            for (Map.Entry<String, JsonElement> e : json().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue().isJsonNull() ? null : e.getValue();
            }
            return null;
        }

        String str(String name) {
            JsonElement e = field(name);
            return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String reqStr(String name) {
            String s = str(name);
            if (s == null || s.isBlank()) throw new Failure(400, name + " is required");
            return s;
        }

        Long optLong(String name) {
            JsonElement e = field(name);
            if (e == null) return null;
            try {
                return e.getAsLong();
            } catch (RuntimeException ex) {
                throw new Failure(400, name + " must be a whole number");
            }
        }

        long reqLong(String name) {
            Long v = optLong(name);
            if (v == null) throw new Failure(400, name + " is required");
            return v;
        }

        Integer optInt(String name) {
            Long v = optLong(name);
            return v == null ? null : v.intValue();
        }

        int reqInt(String name) {
            return (int) reqLong(name);
        }

        Double optDouble(String name) {
            JsonElement e = field(name);
            if (e == null) return null;
            try {
                return e.getAsDouble();
            } catch (RuntimeException ex) {
                throw new Failure(400, name + " must be a number");
            }
        }

        double reqDouble(String name) {
            Double v = optDouble(name);
            if (v == null) throw new Failure(400, name + " is required");
            return v;
        }

        Boolean optBool(String name) {
            JsonElement e = field(name);
            if (e == null) return null;
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
            String s = e.getAsString();
            if (s.equalsIgnoreCase("true") || s.equals("1")) return true;
            if (s.equalsIgnoreCase("false") || s.equals("0")) return false;
            throw new Failure(400, name + " must be true or false");
        }

        boolean bool(String name) {
            Boolean b = optBool(name);
            return b != null && b;
        }

        List<Integer> intList(String name) {
            JsonElement e = field(name);
            List<Integer> out = new ArrayList<>();
            if (e == null) return out;
            if (!e.isJsonArray()) throw new Failure(400, name + " must be a list");
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
            return out;
        }

        List<String> queryAll(String name) {
            for (Map.Entry<String, List<String>> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return List.of();
        }

        String q(String name) {
            List<String> v = queryAll(name);
            return v.isEmpty() ? null : v.get(0);
        }

        Long qLong(String name, boolean required) {
            String v = q(name);
            if (v == null || v.isBlank()) {
                if (required) throw new Failure(400, name + " is required");
                return null;
            }
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new Failure(400, name + " must be a whole number");
            }
        }

        String formField(String name) {
            for (Map.Entry<String, List<String>> e : form().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        long pathLong() {
            String digits = pathParam == null ? "" : pathParam.replaceFirst("\\..*$", "");
            try {
                return Long.parseLong(digits);
            } catch (NumberFormatException e) {
                throw new Failure(400, "The id in the path must be a whole number");
            }
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    /** A raw reply (not JSON-serialized). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.segments = pattern.toLowerCase(Locale.ROOT).split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** Null when the path does not match, else the {id} segment ("" when there is none). */
        String match(String[] path) {
            if (path.length != segments.length) return null;
            String param = "";
            for (int i = 0; i < path.length; i++) {
                if (segments[i].equals("{id}")) param = path[i];
                else if (!segments[i].equals(path[i].toLowerCase(Locale.ROOT))) return null;
            }
            return param;
        }
    }

    private void get(String path, Handler h) {
        routes.add(new Route("GET", path, true, h));
    }

    private void post(String path, Handler h) {
        routes.add(new Route("POST", path, true, h));
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 500;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/")) path = path.substring(1);
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Req req = new Req(ex, path, body);
            Object result;
            try {
                result = dispatch(req);
            } catch (Failure f) {
                result = failure(f.status, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = failure(500, "Internal error: " + e);
            }
            Raw raw = result instanceof Raw ? (Raw) result
                    : new Raw(200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            status = raw.status;
            if (raw.status == 401) {
                ex.getResponseHeaders().add("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            }
            ex.getResponseHeaders().add("Content-Type", raw.contentType);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(raw.body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            synchronized (this) {
                String q = ex.getRequestURI().getRawQuery();
                requestLog.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + (q == null ? "" : "?" + q) + " -> " + status);
            }
            ex.close();
        }
    }

    private Object dispatch(Req req) throws Exception {
        String[] segments = req.path.split("/");
        List<String> allowed = new ArrayList<>();
        for (Route route : routes) {
            String param = route.match(segments);
            if (param == null) continue;
            if (!route.method.equals(req.method)) {
                allowed.add(route.method);
                continue;
            }
            req.pathParam = param;
            BackendState st = state;
            TokenService tk = tokens;
            synchronized (st) {
                if (route.auth) {
                    req.grant = tk.check(bearer(req));
                    req.account = req.grant == null ? null : st.accountById(req.grant.userId);
                    if (req.account == null) {
                        return json(401, error("invalid_token", "The access token is missing, invalid or expired", "Unauthorized"));
                    }
                }
                return route.handler.handle(req);
            }
        }
        if (!allowed.isEmpty()) {
            return json(405, map("message", "Method " + req.method + " is not allowed here; use " + String.join(", ", allowed),
                    "success", false, "forceUpdate", false));
        }
        return json(404, map("message", "No endpoint at /" + req.path, "success", false, "forceUpdate", false));
    }

    /** The token after "Bearer" (the app sends "Bearer  TOKEN" with two spaces, and "Bearer  null" without one). */
    private static String bearer(Req req) {
        String h = req.header("Authorization");
        if (h == null) return null;
        h = h.trim();
        if (!h.regionMatches(true, 0, "Bearer", 0, 6)) return null;
        String token = h.substring(6).trim();
        return token.isEmpty() || token.equals("null") ? null : token;
    }

    private Raw json(int status, Object body) {
        return new Raw(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Raw failure(int status, String message) {
        return json(status, map("message", message, "success", false, "forceUpdate", false));
    }

    private static Map<String, Object> error(String error, String description, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("error_description", description);
        m.put("message", message);
        return m;
    }

    /** The ResponseEntity shape: message, success, forceUpdate. */
    private static Map<String, Object> ok() {
        return ok("success");
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        m.put("success", true);
        m.put("forceUpdate", false);
        return m;
    }

    private static Map<String, Object> with(Map<String, Object> m, String key, Object value) {
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ------------------------------------------------------------------ endpoints

    private void defineRoutes() {
        BackendStandIn self = this;

        // ---- identity: connect/token (AccountApi.login and refreshToken with @Url), sign-out, passwords
        open("POST", "connect/token", r -> self.token(r));

        open("POST", "v7/identity/SignOut", r -> {
            BackendState st = state;
            String refresh = r.body.length == 0 ? null : r.str("refreshToken");
            String device = r.body.length == 0 ? null : r.str("DeviceToken");
            String access = bearer(r);
            TokenService.Grant g = tokens.check(access);
            if (refresh == null && g == null) throw new Failure(400, "refreshToken is required");
            if (refresh != null) tokens.revokeRefreshToken(refresh);
            if (g != null) tokens.revokeSessionOf(g.jti);
            if (device != null && !device.isBlank()) {
                st.account.signedOutDeviceTokens.add(device);
                st.account.devices.removeIf(d -> device.equals(d.DeviceID));
            }
            return ok();
        });

        open("POST", "v7/picker/ForgotPassword2", r -> {
            BackendState st = state;
            checkClient(st, r.str("client_id"));
            String code = tokens.randomDigits(6);
            st.forgotPassword(r.reqStr("username"), code, System.currentTimeMillis() / 1000 + 15 * 60);
            return ok("A reset code was sent to your email address");
        });

        open("POST", "v7/identity/ResetPassword", r -> {
            BackendState st = state;
            checkClient(st, r.str("client_id"));
            Account a = st.resetPassword(r.reqStr("Username"), r.str("Password"), r.str("Code"));
            tokens.revokeAll(a.user.ID);
            return ok("Your password was changed");
        });

        post("v7/identity/delete", r -> {
            r.account.deleted = true;
            tokens.revokeAll(r.account.user.ID);
            return ok("Your account was deleted");
        });

        // ---- picker profile
        get("v7/picker/getuser", r -> r.account.user);

        post("v7/picker/EditPicker", r -> {
            state.editUser(r.str("FirstName"), r.str("LastName"), r.str("Email"), r.optBool("HaveOwnVehicle"), r.optBool("AutoSubmitInvoice"));
            return ok();
        });

        post("v7/picker/ChangePickerBankInfo", r -> {
            state.changeBankInfo(r.reqStr("IBAN"), r.str("BIC"), r.str("Password"));
            return ok();
        });

        get("v7/picker/FireCardInfo", r -> {
            if (r.account.card == null) throw new Failure(404, "No card on file");
            return map("message", "success", "data", r.account.card);
        });

        post("v7/picker/FireCardInfo", r -> {
            state.updateCard(r.reqStr("LastDigits"), r.reqStr("Cvv"), r.reqStr("ExpiryDate"));
            return ok();
        });

        post("v7/picker/AddPickerDevice", r -> {
            BackendState.Device d = new BackendState.Device();
            d.DeviceID = r.reqStr("DeviceID");
            d.DeviceName = r.reqStr("DeviceName");
            d.DeviceTypeID = r.str("DeviceTypeID");
            d.AppVersion = r.reqStr("AppVersion");
            state.registerDevice(d);
            return ok();
        });

        post("v7/picker/UpdatePickerLocation", r -> {
            BackendState.LocationPing p = new BackendState.LocationPing();
            p.Latitude = r.reqDouble("Latitude");
            p.Longitude = r.reqDouble("Longitude");
            if (Math.abs(p.Latitude) > 90 || Math.abs(p.Longitude) > 180) throw new Failure(400, "Coordinates out of range");
            p.PickerActivity = r.optInt("PickerActivity") == null ? 0 : r.optInt("PickerActivity");
            p.DeviceID = r.str("DeviceID");
            p.UniqueDeviceID = r.reqStr("UniqueDeviceID");
            p.BundleID = r.optLong("BundleID");
            p.at = BackendState.nowText();
            r.account.locations.add(p);
            return ok();
        });

        post("v7/picker/PickerCheckedIn", r -> {
            r.account.checkedIn = true;
            return ok();
        });

        post("v7/picker/SetOnDemandNotificationsEnabled", r -> {
            Boolean allowed = r.optBool("IsAllowed");
            if (allowed == null) throw new Failure(400, "IsAllowed is required");
            r.account.user.OnDemandNotificationsEnabled = allowed;
            return ok();
        });

        post("v7/picker/NewPayscaleIsNotified", r -> {
            String id = r.reqStr("PickerPayscaleID");
            if (r.account.payscale == null || !id.equals(r.account.payscale.PickerPayscaleID)) {
                throw new Failure(404, "Pay scale " + id + " not found");
            }
            r.account.payscaleSeen = true;
            return ok();
        });

        post("v7/picker/OrderCall", r -> {
            BackendState.Call c = new BackendState.Call();
            c.OrderID = r.optLong("OrderID");
            if (c.OrderID != null) state.order(c.OrderID);
            c.CallFrom = r.reqInt("CallFrom");
            c.TypeID = r.reqInt("TypeID");
            c.at = BackendState.nowText();
            r.account.calls.add(c);
            return ok();
        });

        get("v7/picker/Feedback", r -> map("reasons", state.feedbackReasons));

        post("v7/picker/Feedback", r -> {
            BackendState st = state;
            BackendState.Feedback f = new BackendState.Feedback();
            f.BundleID = r.reqLong("BundleID");
            st.bundle(f.BundleID);
            f.Rate = r.optInt("Rate");
            if (f.Rate != null && (f.Rate < 1 || f.Rate > 5)) throw new Failure(400, "Rate must be between 1 and 5");
            f.IssueText = r.str("IssueText");
            f.IssueTypes = r.intList("IssueTypes");
            for (int id : f.IssueTypes) {
                if (st.feedbackReasons.stream().noneMatch(x -> x.ID == id)) throw new Failure(400, "Unknown issue type " + id);
            }
            f.at = BackendState.nowText();
            r.account.feedback.add(f);
            return ok();
        });

        get("v7/picker/GetTodaySchedule", r -> map("message", "success", "schedules", r.account.workTimes));

        get("v7/picker/Schedules", r -> map("message", "success", "schedules", r.account.schedule));

        get("v7/picker/myOrderDates", r -> map("dates", List.of(
                map("Name", "Today", "Value", "today"),
                map("Name", "This week", "Value", "week"),
                map("Name", "This month", "Value", "month"),
                map("Name", "All time", "Value", "all"))));

        get("v7/picker/MyOrders", r -> self.myOrders(r));

        get("v7/Picker/PickerStatistics", r -> self.statistics(r));

        // ---- invoices
        get("v7/picker/GetInvoices", r -> map("Invoices", r.account.invoices));

        get("v7/PickerAcc/EditAdditionalCharge/{id}", r -> {
            BackendState.Invoice i = state.invoice((int) r.pathLong());
            return map("additionalCharge", i.additionalCharge);
        });

        post("v7/PickerAcc/EditAdditionalCharge", r -> {
            state.editInvoice(r.reqInt("InvoiceId"), r.str("Description"), r.reqStr("Amount"));
            return ok();
        });

        get("v7/PickerAcc/SendInvoice/{id}", r -> {
            state.sendInvoice((int) r.pathLong());
            return ok();
        });

        get("v7/PickerAcc/PreviewInvoice/{id}", r -> {
            BackendState.Invoice i = state.invoice((int) r.pathLong());
            return new Raw(200, "application/pdf", invoicePdf(state, i));
        });

        // ---- bundles
        get("v7/orderapi/GetPickerBundlesV2", r -> {
            BackendState st = state;
            Bundle b = st.activeBundle();
            Map<String, Object> m = ok();
            m.put("lstOrder", b);
            m.put("onDemandBundles", st.onDemandBundles.isEmpty() ? null : st.onDemandBundles);
            m.put("isCheckedIn", r.account.checkedIn);
            m.put("nextPrebundle", st.nextPrebundle());
            m.put("newPayscale", st.newPayscale());
            m.put("showCallToAction", b != null && b.Status == BackendState.BUNDLE_OFFERED);
            m.put("bundleType", b == null ? null : b.bundleType);
            return m;
        });

        get("v7/orderAPi/AcceptBundle", r -> {
            state.acceptBundle(r.qLong("bundleID", true));
            return ok();
        });

        post("v7/orderApi/BundleDecline", r -> {
            long id;
            try {
                id = Long.parseLong(r.reqStr("BundleID").trim());
            } catch (NumberFormatException e) {
                throw new Failure(400, "BundleID must be a whole number");
            }
            state.declineBundle(id, r.reqStr("DeclineReason"));
            return ok();
        });

        post("v7/orderApi/RequestBundle", r -> map("successMessage", state.requestBundle(r.reqStr("PreBundleID")), "message", "success"));

        get("v7/orderapi/GetBundleTimeLine", r -> {
            BackendState st = state;
            Long bundleId = r.qLong("bundleID", false), orderId = r.qLong("orderID", false);
            if (bundleId == null && orderId == null) throw new Failure(400, "bundleID or orderID is required");
            if (bundleId != null) st.bundle(bundleId);
            if (orderId != null) st.order(orderId);
            List<BackendState.TimeLine> out = new ArrayList<>();
            for (BackendState.TimeLine t : st.timeline) {
                if (orderId == null || t.orderId == null || t.orderId.equals(orderId)) out.add(t);
            }
            return map("message", "success", "timeline", out);
        });

        get("v7/orderapi/getbundleordersV2", r -> {
            BackendState st = state;
            Bundle b = st.bundle(r.qLong("BundleID", true));
            List<Long> wanted = new ArrayList<>();
            for (String v : r.queryAll("orderIDs")) {
                for (String part : v.split(",")) {
                    if (part.isBlank()) continue;
                    try {
                        wanted.add(Long.parseLong(part.trim()));
                    } catch (NumberFormatException e) {
                        throw new Failure(400, "orderIDs must be whole numbers");
                    }
                }
            }
            List<Order> out = new ArrayList<>();
            for (Order o : b.Orders) if (wanted.isEmpty() || wanted.contains(o.OrderID)) out.add(o);
            return with(ok(), "orders", out);
        });

        get("v7/orderapi/GetAmplitudeOrderDetails", r -> self.orderDetails(r.qLong("orderID", true)));

        post("v7/orderapi/AtStore", r -> {
            state.atStore(r.reqLong("BundleID"));
            return ok();
        });

        post("v7/orderapi/StartPicking", r -> {
            state.startPicking(r.reqLong("BundleID"));
            return ok();
        });

        post("v7/picker/AddPickingEndDate", r -> {
            state.endPicking(r.reqLong("bundleID"));
            return ok();
        });

        post("v7/orderapi/DeliverBundle", r -> with(ok(), "orderIDs", state.deliverBundle(r.reqLong("BundleID"))));

        post("v7/orderapi/AtDestination", r -> {
            state.atDestination(r.reqLong("orderid"));
            return ok();
        });

        post("v7/orderapi/OrderCompleted", r -> {
            state.completeOrder(r.reqLong("OrderID"), r.bool("IsManual"),
                    r.optDouble("Longitude") == null ? 0 : r.optDouble("Longitude"),
                    r.optDouble("Latitude") == null ? 0 : r.optDouble("Latitude"),
                    r.str("UserDateOfBirth"));
            return ok();
        });

        post("v7/orderApi/SeenSpecialRequest", r -> {
            state.seenSpecialRequest(r.reqLong("OrderID"), r.bool("SpecialRequestIsSeen"));
            return ok();
        });

        post("v7/orderApi/ChangeBarcodeScanStatus", r -> {
            state.changeBarcodeScanStatus(r.reqLong("OrderID"), r.optInt("OrderCouponID"), r.str("Barcode"),
                    r.optInt("Type") == null ? 0 : r.optInt("Type"), r.reqInt("ScanStatus"));
            return ok();
        });

        // ---- order products
        get("v7/orderapi/pickproduct", r -> map("reasons", state.manualReasons));

        post("v7/orderapi/pickproduct", r -> {
            state.pick(r.reqLong("OrderProductID"), r.str("BarcodeNote"), r.str("Barcode"),
                    r.optInt("ManualPickReasonID"), r.optInt("PickMethod"));
            return ok();
        });

        get("v7/orderapi/ItemFlagged", r -> {
            state.flag(r.qLong("OrderProductID", true));
            return ok();
        });

        post("v7/orderapi/ChangePriceOrCount", r -> {
            OrderProduct op = state.edit(r.reqInt("Quantity"), r.reqLong("ProductID"), r.reqLong("OrderID"),
                    r.optDouble("Price"), r.bool("Special"), r.optDouble("LooseTotalPrice"));
            return with(ok(), "orderProduct", op);
        });

        post("v7/orderapi/Substitute", r -> {
            state.substitute(r.reqLong("OrderID"), r.reqLong("NewProductID"), r.reqLong("OldProductID"),
                    r.reqInt("NewQuantity"), r.str("barcode"), r.optInt("PickMethod"));
            return ok();
        });

        post("v7/orderapi/AddProductToOrder", r -> {
            state.addProduct(r.reqLong("OrderID"), r.reqLong("ProductID"), r.reqInt("StoreBranchID"),
                    r.reqInt("Quantity"), r.str("barcode"), r.optInt("PickMethod"));
            return ok();
        });

        post("v7/orderapi/RemoveItem", r -> {
            state.remove(r.reqLong("OrderID"), r.reqLong("ProductID"));
            return ok();
        });

        // ---- receipts and bags
        post("v7/orderapi/AddBags", r -> {
            state.addBags(r.reqLong("orderid"), r.reqInt("bagcount"));
            return ok();
        });

        post("v7/orderApi/AddAdjustment", r -> {
            state.addAdjustment(r.reqLong("OrderID"), r.reqDouble("Adjustment"), r.bool("IsCorrect"));
            return ok();
        });

        routes.add(new Route("DELETE", "v7/orderapi/ReceiptImage", true, r -> {
            state.deleteReceiptImage(r.optLong("OrderID"), r.optInt("Id"), r.str("ReceiptImage"));
            return ok();
        }));

        post("v7/orderapi/AddOrderReceiptBarcode", r -> {
            state.addReceiptBarcode(r.reqLong("OrderID"), r.str("Barcode"));
            return ok();
        });

        post("v7/orderApi/ReceiptImageNew", r -> {
            long orderId = r.qLong("orderID", true);
            byte[] image = multipartFile(r, "receiptImage");
            if (image == null) throw new Failure(400, "The multipart field receiptImage is required");
            BackendState.Receipt rec = state.addReceiptImage(orderId, image, "image/jpeg", baseUrl());
            return map("message", "success", "receiptUrl", rec.Url, "Id", rec.Id);
        });

        open("GET", "receipts/{id}", r -> {
            BackendState.Receipt rec = state.receipt((int) r.pathLong());
            if (rec == null) throw new Failure(404, "No such receipt");
            return new Raw(200, rec.contentType, rec.bytes);
        });

        open("GET", "images/{id}", r -> new Raw(200, "image/png", Base64.getDecoder().decode(PNG_1X1)));

        // ---- store
        get("v7/store/GetCategoryTreeForStore/{id}", r -> {
            state.checkBranch(r.pathLong());
            return with(ok(), "StoreCategoryTree", state.store.categories);
        });

        get("v7/store/GetCategoryProductsAndSubCategoriesForPicker", r -> {
            state.checkBranch(r.qLong("BranchID", true));
            List<Product> products = state.productsOfCategory(r.qLong("CategoryID", false));
            return with(ok(), "store", map("CategoryProductsAndSubCategories", List.of(map("Products", products))));
        });

        get("v7/store/PickerSearch", r -> {
            state.checkBranch(r.qLong("branchID", true));
            boolean scanned = "true".equalsIgnoreCase(r.q("isScanned"));
            List<Product> products = state.search(r.q("searchString"), scanned);
            return with(ok(), "CategoryProducts", map("CategoryProductsAndSubCategories", List.of(map("Products", products))));
        });

        // ---- settings
        open("GET", "v7/settings/GetShopperSystemVersion", r -> {
            BackendState st = state;
            if (!st.appId.equals(r.q("client_id"))) throw new Failure(400, "Unknown client_id");
            String version = r.q("appVersion");
            boolean force = version != null && compareVersions(version, st.minAppVersion) < 0;
            Map<String, Object> m = ok();
            m.put("forceUpdate", force);
            return m;
        });

        // ---- Twilio
        post("v7/Twilio/CreateBundleConversations", r -> {
            BackendState st = state;
            Bundle b = st.bundle(r.reqLong("BundleId"));
            if (b.Status < BackendState.BUNDLE_ACCEPTED || b.Status == BackendState.BUNDLE_DECLINED) {
                throw new Failure(400, "Bundle " + b.BundleID + " is not accepted");
            }
            List<Map<String, Object>> chats = new ArrayList<>();
            for (Order o : b.Orders) {
                if (o.chatId == null) o.chatId = "CH" + tokens.randomHex(16);
                chats.add(map("OrderID", o.OrderID, "ChatID", o.chatId));
            }
            return map("accesstoken", chatToken(st), "orderChatsresult", chats);
        });

        get("v7/Twilio/ChatAccessToken", r -> chatToken(state));

        get("v7/Twilio/AccessToken", r -> tokens.sign(state.twilioClaims("voice")));

        // ---- the Conversations stand-in's service (stubs/src/com/twilio/conversations), with the chat token
        open("GET", "conversations/{id}", r -> {
            chatIdentity(r);
            Order o = state.conversation(r.pathParam);
            List<BackendState.ChatMessage> last = state.chatMessages(r.pathParam, null, 1);
            return map("Sid", r.pathParam, "OrderID", o.OrderID, "LastMessageIndex", last.isEmpty() ? null : last.get(0).Index);
        });

        // A page of messages: the last count below the index before, or the latest count without it.
        open("GET", "conversations/{id}/messages", r -> {
            chatIdentity(r);
            Long count = r.qLong("count", true);
            return state.chatMessages(r.pathParam, r.qLong("before", false), (int) Math.max(0, count));
        });

        open("POST", "conversations/{id}/messages", r -> state.addChatMessage(r.pathParam, chatIdentity(r), r.str("Body")));
    }

    /** A chat token for the picker: it names the picker and where the conversations are served. */
    private String chatToken(BackendState st) {
        JsonObject claims = st.twilioClaims("chat");
        claims.addProperty("service", baseUrl() + "conversations/");
        return tokens.sign(claims);
    }

    /** The identity of the request's chat token; 401 without a valid one. */
    private String chatIdentity(Req r) {
        JsonObject claims = tokens.signedClaims(bearer(r));
        if (claims == null || !"chat".equals(claims.get("grant").getAsString())) throw new Failure(401, "The chat token is missing, invalid or expired");
        return claims.get("identity").getAsString();
    }

    /** For tests: the customer of the order writes body into its chat, which this opens if the picker has not. */
    public BackendState.ChatMessage postAsCustomer(long orderId, String body) {
        synchronized (state) {
            Order o = state.order(orderId);
            if (o.chatId == null) o.chatId = "CH" + tokens.randomHex(16);
            return state.addChatMessage(o.chatId, "customer-" + orderId, body);
        }
    }

    /** For tests: the messages of an order's chat, oldest first. */
    public List<BackendState.ChatMessage> chatMessages(long orderId) {
        synchronized (state) {
            String sid = state.order(orderId).chatId;
            return sid == null ? List.of() : new ArrayList<>(state.chats.getOrDefault(sid, List.of()));
        }
    }

    private static void checkClient(BackendState st, String clientId) {
        if (clientId != null && !clientId.equals(st.clientId)) throw new Failure(400, "Unknown client_id");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** connect/token: grant_type=password (client_id, username, password) or refresh_token (client_id, refresh_token). */
    private Object token(Req r) {
        BackendState st = state;
        String grantType = r.formField("grant_type");
        String clientId = r.formField("client_id");
        if (clientId == null || !clientId.equals(st.clientId)) {
            return json(400, error("invalid_client", "Unknown client_id", null));
        }
        TokenService.Issued issued;
        if ("password".equals(grantType)) {
            Account a = st.accountByEmail(r.formField("username"));
            String password = r.formField("password");
            if (a == null || password == null || !password.equals(a.password)) {
                return json(400, error("invalid_grant", "invalid_username_or_password", null));
            }
            if (Boolean.FALSE.equals(a.user.IsActive)) {
                return json(400, error("invalid_grant", "The account is not active", null));
            }
            issued = tokens.issue(a.user.ID, a.email, clientId, st.store.StoreID);
        } else if ("refresh_token".equals(grantType)) {
            issued = tokens.refresh(r.formField("refresh_token"), clientId, st.store.StoreID);
            if (issued == null) return json(400, error("invalid_grant", "The refresh token is invalid or expired", null));
        } else {
            return json(400, error("unsupported_grant_type", "grant_type must be password or refresh_token", null));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", issued.accessToken);
        m.put("expires_in", issued.expiresIn);
        m.put("token_type", "Bearer");
        m.put("refresh_token", issued.refreshToken);
        m.put("scope", "picker-api offline_access");
        m.put("message", "success");
        return m;
    }

    private Object myOrders(Req r) {
        BackendState st = state;
        Long page = r.qLong("page", false);
        int p = page == null ? 1 : (int) Math.max(1, page);
        int pageSize = 10;
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map.Entry<String, List<Order>> e : st.deliveredByDay(r.q("range")).entrySet()) {
            double commission = 0;
            int bags = 0;
            for (Order o : e.getValue()) {
                commission += st.commission(o);
                bags += o.BagCount == null ? 0 : o.BagCount;
            }
            String currency = st.store.Currency;
            days.add(map(
                    "Day", e.getKey(),
                    "Total", value("Total", String.format(Locale.US, "%.2f %s", commission, currency), 1, 0),
                    "Fees", List.of(
                            value("Orders", String.valueOf(e.getValue().size()), 2, 1),
                            value("Commission", String.format(Locale.US, "%.2f %s", commission, currency), 3, 2),
                            value("Bags", String.valueOf(bags), 4, 3))));
        }
        int from = Math.min(days.size(), (p - 1) * pageSize);
        int to = Math.min(days.size(), from + pageSize);
        return map("data", map("Orders", days.subList(from, to)));
    }

    private static Map<String, Object> value(String name, String value, int type, int sequence) {
        return map("Name", name, "Value", value, "TypeID", type, "Sequence", sequence);
    }

    private Object statistics(Req r) {
        BackendState st = state;
        List<Map<String, Object>> dates = List.of(map("Name", "Today", "Value", "today"),
                map("Name", "This week", "Value", "week"), map("Name", "This month", "Value", "month"),
                map("Name", "All time", "Value", "all"));
        // The app's dates carry no selection and it shows the first one: with no range, that period is answered.
        String range = r.q("range");
        if (range == null || range.isBlank()) range = (String) dates.get(0).get("Value");
        Map<String, Integer> c = st.pickCounts(range);
        int lines = Math.max(1, c.get("lines"));
        List<BackendState.Feedback> rated = new ArrayList<>();
        for (BackendState.Feedback f : r.account.feedback) if (f.Rate != null) rated.add(f);
        double avg = rated.stream().mapToInt(f -> f.Rate).average().orElse(0);
        List<Map<String, Object>> ratings = new ArrayList<>();
        for (int star = 5; star >= 1; star--) {
            final int s = star;
            ratings.add(map("Rate", star, "Count", (int) rated.stream().filter(f -> f.Rate == s).count()));
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        for (BackendState.Reason reason : st.feedbackReasons) {
            long n = r.account.feedback.stream().filter(f -> f.IssueTypes != null && f.IssueTypes.contains(reason.ID)).count();
            if (n > 0) tags.add(map("Tag", reason.Name, "CustomerCount", String.valueOf(n), "IconUrl", null));
        }
        List<Map<String, Object>> stats = List.of(
                stat("Orders delivered", c.get("orders"), 1, 1, c.get("orders") > 0 ? 100.0 : 0.0),
                stat("Items picked", c.get("picked"), 2, 2, 100.0 * c.get("picked") / lines),
                stat("Items substituted", c.get("substituted"), 3, 3, 100.0 * c.get("substituted") / lines),
                stat("Items removed", c.get("removed"), 4, 4, 100.0 * c.get("removed") / lines));
        Map<String, Object> data = map(
                "Rate", map("Name", "Average rating", "Value", String.format(Locale.US, "%.1f", avg), "TypeID", 1),
                "Statistics", stats,
                "Dates", dates,
                "ShowRatings", true,
                "Ratings", ratings,
                "RateTags", tags,
                "LastRatedOrdersCount", String.valueOf(rated.size()));
        return map("message", "success", "data", data);
    }

    private static Map<String, Object> stat(String name, int value, int type, int sequence, double percent) {
        return map("Name", name, "Value", String.valueOf(value), "TypeID", type, "Sequence", sequence,
                "MetricID", type, "Symbol", "", "MetricRanges", List.of(), "Percent", Math.round(percent * 10) / 10.0);
    }

    private Object orderDetails(long orderId) {
        BackendState st = state;
        Order o = st.order(orderId);
        int items = o.OverallProductCount == null ? 0 : o.OverallProductCount;
        Map<String, Object> d = map(
                "OrderID", o.OrderID,
                "IsManual", o.completedManually == null ? null : String.valueOf(o.completedManually),
                "SubPreferenceID", o.SubstitutionPreference == null ? null : (o.SubstitutionPreference ? "1" : "0"),
                "BagPreferenceID", o.IncludeBag == null ? null : (o.IncludeBag ? "1" : "0"),
                "StoreID", st.store.StoreID,
                "StoreName", st.store.Name,
                "CityID", st.store.CityID,
                "CityName", st.store.CityName,
                "Ordersize", items <= 5 ? "Small" : items <= 20 ? "Medium" : "Large",
                "MergedOrdersCount", st.bundle.Orders.size());
        return map("message", "success", "orderdetails", d);
    }

    /** The bytes of the part named field in a multipart/form-data body, or null. */
    static byte[] multipartFile(Req r, String field) {
        String type = r.header("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/")) throw new Failure(400, "A multipart body is required");
        int b = type.indexOf("boundary=");
        if (b < 0) throw new Failure(400, "The multipart boundary is missing");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int pos = 0;
        while ((pos = body.indexOf(boundary, pos)) >= 0) {
            int headersStart = pos + boundary.length() + 2;
            int headersEnd = body.indexOf("\r\n\r\n", headersStart);
            if (headersEnd < 0) break;
            String headers = body.substring(headersStart, headersEnd).toLowerCase(Locale.ROOT);
            int next = body.indexOf("\r\n" + boundary, headersEnd);
            if (next < 0) break;
            if (headers.contains("name=\"" + field.toLowerCase(Locale.ROOT) + "\"")) {
                return body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
            pos = next + 2;
        }
        return null;
    }

    /** A one-page PDF of an invoice. */
    static byte[] invoicePdf(BackendState st, BackendState.Invoice i) {
        List<String> lines = new ArrayList<>();
        lines.add(i.Name);
        lines.add("Picker: " + st.account.user.FirstName + " " + st.account.user.LastName);
        lines.add("Status: " + i.StatusText);
        if (i.additionalCharge != null && i.additionalCharge.Amount != 0) {
            lines.add("Additional charge: " + i.additionalCharge.Amount + " " + st.store.Currency
                    + (i.additionalCharge.Description == null ? "" : " (" + i.additionalCharge.Description + ")"));
        }
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int n = 0; n < objects.length; n++) {
            offsets.add(pdf.length());
            pdf.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static final String PNG_1X1 =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    // ------------------------------------------------------------------ main

    /** Starts on the port given as the first argument (default 8443) and runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        BackendStandIn backend = start(port);
        System.out.println("port " + backend.port());
        System.out.println("trustStore " + backend.trustStorePath());
        System.out.println("trustStorePassword " + backend.trustStorePassword());
        System.out.println("trustStoreType " + backend.trustStoreType());
        System.out.println("host " + backend.host());
        System.out.println("account " + backend.email() + " / " + backend.password());
        System.out.flush();
        Thread.currentThread().join();
    }
}
