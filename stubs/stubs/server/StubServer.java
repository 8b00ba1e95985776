// Replacement backend server (stands in for the app's REST backend, which can't be had here): plain
// Java (HTTP by HttpLite, a ServerSocket), serving every endpoint the app calls (ApiService and the profile
// and complete-profile posts) from in-memory state seeded from stubs/server-data.json, and the
// media and image files from stubs/files/. Callers are identified by the bearer token the Auth0
// stand-in hands out. Start: StubServer.main([port [host]]) (default 8089, the base_url default),
// or StubServer.start(0) in tests, which returns the port.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    static final String GROUP_MEMBER_NOT_FOUND = "Group member not found!";

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{7,15}");
    private static final Pattern FILE_NAME = Pattern.compile("(uploads/)?[A-Za-z0-9._-]+");
    private static StubServer running;

    private final HttpLite http;
    private final File filesDir;
    private final String otpCode;
    private final JsonObject appSettings;
    private final List<JsonObject> users;
    private final List<JsonObject> groups;
    private final List<JsonObject> devices;
    private final List<JsonObject> profiles;
    private final List<JsonObject> allowedApps;
    private final List<JsonObject> media;
    private final List<JsonObject> targetAds;
    private final List<JsonObject> bannerCampaigns;
    private final List<JsonObject> covid;
    private final Map<Integer, String> pendingCodes = new HashMap<>();
    private final Map<String, Multipart.Upload> uploads = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final List<String> failing = new ArrayList<>();

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        StubServer server = new StubServer(new InetSocketAddress(host, port), stubsDir());
        System.out.println("Replacement backend server on http://" + host + ":" + server.http.port() + "/");
        server.http.await();
    }

    /** Starts a server with fresh state on 127.0.0.1 (port 0 = any free port) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        running = new StubServer(new InetSocketAddress("127.0.0.1", port), stubsDir());
        return running.http.port();
    }

    /** The calls the running server got so far, each as "METHOD /path". */
    public static synchronized List<String> requests() {
        synchronized (running) {
            return new ArrayList<>(running.requests);
        }
    }

    /** Makes the running server answer this call ("METHOD /path") with 500 from now on. */
    public static synchronized void fail(String call) {
        synchronized (running) {
            running.failing.add(call);
        }
    }

    /** The running server's groups, as it keeps them in memory. */
    public static synchronized List<JsonObject> groups() {
        return running.groups;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running = null;
        }
    }

    private static File stubsDir() {
        return new File(System.getProperty("stubs.dir", "stubs"));
    }

    private StubServer(InetSocketAddress address, File stubsDir) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File(stubsDir, "server-data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        filesDir = new File(stubsDir, "files");
        otpCode = seed.get("otp_code").getAsString();
        appSettings = seed.getAsJsonObject("app_settings");
        users = list(seed, "users");
        groups = list(seed, "groups");
        devices = list(seed, "devices");
        profiles = list(seed, "profiles");
        allowedApps = list(seed, "allowed_apps");
        media = list(seed, "media");
        targetAds = list(seed, "target_ads");
        bannerCampaigns = list(seed, "banner_campaigns");
        covid = list(seed, "covid");
        addRoutes();
        http = new HttpLite(address, this::handle);
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(key)) {
            result.add(element.getAsJsonObject().deepCopy());
        }
        return result;
    }

    // ---------------------------------------------------------------- routing

    private interface Action {
        void run(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Action action;

        Route(String method, String path, Action action) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.action = action;
        }
    }

    private void addRoutes() {
        route("GET", "/files/(.+)", this::file);
        route("GET", "/user/device/check-device", this::checkDevice);
        route("POST", "/user/device", this::addDevice);
        route("PUT", "/user/device/update-fcm", this::updateFcm);
        route("PUT", "/user/device/remove-fcm/([^/]+)", this::removeFcm);
        route("PUT", "/user/device/update-device-location/([^/]+)", this::updateDeviceLocation);
        route("GET", "/user/device/([^/]+)", this::getDevice);
        route("GET", "/user", this::getUser);
        route("POST", "/user", this::createUser);
        route("POST", "/user/generate-secret", this::generateSecret);
        route("POST", "/user/verify-token", this::verifyToken);
        route("POST", "/user/complete-profile", this::completeProfile);
        route("GET", "/user/profile", this::getProfiles);
        route("POST", "/user/profile", this::createProfile);
        route("POST", "/user/profile/([^/]+)", this::updateProfile);
        route("GET", "/allowed-apps/get-all-allowedapps/([^/]+)", this::getAllowedApps);
        route("PUT", "/allowed-apps/add-app-onhomescreen/([^/]+)", call -> setOnHomeScreen(call, true));
        route("PUT", "/allowed-apps/remove-app-onhomescreen/([^/]+)", call -> setOnHomeScreen(call, false));
        route("POST", "/allowed-apps/([^/]+)", this::addAllowedApps);
        route("DELETE", "/allowed-apps/([^/]+)", this::deleteAllowedApp);
        route("GET", "/media", this::getMedia);
        route("GET", "/covid-view/all-countries-covid-details", this::getCovid);
        route("PUT", "/target-ads/view-and-qualified", this::addQualifiedView);
        route("GET", "/target-ads/([^/]+)", this::getTargetAd);
        route("GET", "/app/get-app-setting", call -> call.ok(200, "App settings", appSettings.deepCopy()));
        route("GET", "/user-has-group/get-user-groups", this::getUserGroups);
        route("POST", "/banner-campaigns/get-media-by-mac-address", this::getBannerMedia);
    }

    private void route(String method, String path, Action action) {
        routes.add(new Route(method, path, action));
    }

    private void handle(HttpLite.Exchange exchange) throws IOException {
        Call call = new Call(exchange);
        try {
            try {
                synchronized (this) {
                    requests.add(call.method + " " + call.path);
                    if (failing.contains(call.method + " " + call.path)) {
                        throw new Reply(500, "Server error.");
                    }
                }
                boolean pathKnown = false;
                for (Route route : routes) {
                    Matcher matcher = route.path.matcher(call.path);
                    if (!matcher.matches()) {
                        continue;
                    }
                    pathKnown = true;
                    if (route.method.equals(call.method)) {
                        call.match = matcher;
                        synchronized (this) {
                            route.action.run(call);
                        }
                        return;
                    }
                }
                throw new Reply(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
            } catch (Reply reply) {
                call.error(reply);
            } catch (RuntimeException e) {
                call.error(new Reply(500, "Server error: " + e));
            }
        } finally {
            exchange.respond(500, new byte[0]);
        }
    }

    /** An error answer, thrown from the checks. */
    private static final class Reply extends RuntimeException {
        final int status;
        final boolean groupMemberNotFound;

        Reply(int status, String message) {
            this(status, message, false);
        }

        Reply(int status, String message, boolean groupMemberNotFound) {
            super(message);
            this.status = status;
            this.groupMemberNotFound = groupMemberNotFound;
        }
    }

    private final class Call {
        final HttpLite.Exchange exchange;
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        Matcher match;

        Call(HttpLite.Exchange exchange) {
            this.exchange = exchange;
            this.method = exchange.method;
            String rawPath = exchange.rawPath;
            this.path = rawPath.length() > 1 && rawPath.endsWith("/") ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
            String rawQuery = exchange.rawQuery;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            this.body = exchange.body;
        }

        String pathPart(int group) {
            return decode(match.group(group));
        }

        String header(String name) {
            return exchange.header(name);
        }

        /** Where files are served from, as the caller reached this server. */
        String fileUrl(String name) {
            if (name == null || name.isEmpty()) {
                return null;
            }
            String host = header("Host");
            if (host == null) {
                host = "127.0.0.1:" + http.port();
            }
            return "http://" + host + "/files/" + name;
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (JsonParseException e) {
                throw new Reply(400, "The request body is not valid JSON.");
            }
        }

        JsonObject jsonObject() {
            JsonElement json = json();
            if (!json.isJsonObject()) {
                throw new Reply(400, "The request body must be a JSON object.");
            }
            return json.getAsJsonObject();
        }

        /** The text fields of a JSON object body or a multipart form, and the form's files. */
        Multipart form() {
            Multipart form = Multipart.parse(header("Content-Type"), body);
            if (form != null) {
                return form;
            }
            String contentType = header("Content-Type");
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                throw new Reply(400, "The multipart body could not be read.");
            }
            form = new Multipart();
            for (Map.Entry<String, JsonElement> entry : jsonObject().entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    form.fields.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                            ? entry.getValue().getAsString() : entry.getValue().toString());
                }
            }
            return form;
        }

        void ok(int status, String message, JsonElement data) throws IOException {
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", status);
            answer.addProperty("message", message);
            answer.add("data", data == null ? JsonNull.INSTANCE : data);
            send(status, answer);
        }

        void send(int status, JsonObject answer) throws IOException {
            byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.responseHeaders.put("Content-Type", "application/json; charset=utf-8");
            exchange.respond(status, bytes);
        }

        void error(Reply reply) throws IOException {
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", reply.status);
            answer.addProperty("message", reply.getMessage());
            JsonArray appMessage = new JsonArray();
            appMessage.add(reply.getMessage());
            answer.add("app_message", appMessage);
            if (reply.groupMemberNotFound) {
                exchange.responseHeaders.put("rejection-reason", GROUP_MEMBER_NOT_FOUND);
            }
            send(reply.status, answer);
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- checks

    /** The caller, by the bearer token the sign-in handed out. */
    private JsonObject user(Call call) {
        String authorization = call.header("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
        for (JsonObject user : users) {
            if (!token.isEmpty() && token.equals(text(user, "access_token"))) {
                return user;
            }
        }
        throw new Reply(403, "Unauthenticated.");
    }

    /** The caller's group must count them as a member and have an active subscription. */
    private void checkGroup(JsonObject user, JsonObject group) {
        boolean member = false;
        for (JsonElement id : group.getAsJsonArray("members")) {
            member |= id.getAsInt() == id(user);
        }
        if (!member) {
            throw new Reply(403, GROUP_MEMBER_NOT_FOUND, true);
        }
        if (!group.has("subscription") || !group.getAsJsonObject("subscription").get("isActive").getAsBoolean()) {
            throw new Reply(401, "The subscription of this group is not active.");
        }
    }

    /** The group the call is made for: the userHasGroupId header, else the calling device's group. */
    private JsonObject group(Call call, JsonObject user, boolean required) {
        String header = call.header("userHasGroupId");
        JsonObject group;
        if (header == null || header.isEmpty() || header.equals("null")) {
            JsonObject device = find(devices, "mac_address", call.header("mac-address"));
            group = device == null ? null : find(groups, "id", device.get("group_id").getAsInt());
            if (group == null) {
                if (required) {
                    throw new Reply(422, "Select a group first.");
                }
                return null;
            }
        } else {
            group = find(groups, "id", integer(header, "userHasGroupId"));
            if (group == null) {
                throw new Reply(404, "Group not found.");
            }
        }
        checkGroup(user, group);
        return group;
    }

    private JsonObject profileOf(String idText, JsonObject group) {
        JsonObject profile = find(profiles, "id", integer(idText, "id"));
        if (profile == null || profile.get("group_id").getAsInt() != id(group)) {
            throw new Reply(404, "Profile not found.");
        }
        return profile;
    }

    private JsonObject allowedAppOf(String idText, JsonObject group) {
        JsonObject app = find(allowedApps, "id", integer(idText, "app_id"));
        if (app == null) {
            throw new Reply(404, "App not found.");
        }
        profileOf(String.valueOf(app.get("profile_id").getAsInt()), group);
        return app;
    }

    private JsonObject deviceOf(String mac) {
        JsonObject device = find(devices, "mac_address", mac);
        if (device == null) {
            throw new Reply(404, "Device not found.");
        }
        return device;
    }

    private static int integer(String text, String name) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new Reply(422, "The " + name + " must be a number.");
        }
    }

    private static String required(Map<String, String> fields, String name) {
        String value = fields.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Reply(422, "The " + name + " field is required.");
        }
        return value.trim();
    }

    private static String requiredText(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive() || value.getAsString().trim().isEmpty()) {
            throw new Reply(422, "The " + name + " field is required.");
        }
        return value.getAsString().trim();
    }

    private static double number(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
            throw new Reply(422, "The " + name + " field must be a number.");
        }
        return value.getAsDouble();
    }

    private static boolean flag(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
            throw new Reply(422, "The " + name + " field must be true or false.");
        }
        return value.getAsBoolean();
    }

    /** Keeps an uploaded image and returns the name it is served under. */
    private String keepImage(Multipart.Upload upload) {
        if (upload.bytes.length == 0 || !upload.contentType.toLowerCase(Locale.ROOT).startsWith("image/")) {
            throw new Reply(422, "The image must be an image file.");
        }
        String name = "uploads/" + (uploads.size() + 1) + "-" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, upload);
        return name;
    }

    // ---------------------------------------------------------------- files

    private void file(Call call) throws IOException {
        String name = call.pathPart(1);
        if (!FILE_NAME.matcher(name).matches()) {
            throw new Reply(404, "File not found.");
        }
        byte[] bytes;
        String type;
        Multipart.Upload upload = uploads.get(name);
        if (upload != null) {
            bytes = upload.bytes;
            type = upload.contentType;
        } else {
            File file = new File(filesDir, name);
            if (name.startsWith("uploads/") || !file.isFile()) {
                throw new Reply(404, "File not found.");
            }
            bytes = Files.readAllBytes(file.toPath());
            type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        }
        call.exchange.responseHeaders.put("Content-Type", type);
        call.exchange.respond(200, bytes);
    }

    // ---------------------------------------------------------------- users

    private void getUser(Call call) throws IOException {
        call.ok(200, "User details", userJson(call, user(call)));
    }

    private void createUser(Call call) throws IOException {
        JsonObject user = user(call);
        JsonObject body = call.jsonObject();
        String name = requiredText(body, "name");
        String email = requiredText(body, "email");
        if (!EMAIL.matcher(email).matches()) {
            throw new Reply(422, "The email must be a valid email address.");
        }
        JsonObject owner = find(users, "email", email);
        if (owner != null && owner != user) {
            throw new Reply(422, "The email has already been taken.");
        }
        user.addProperty("name", name);
        user.addProperty("email", email);
        touch(user);
        call.ok(200, "User saved.", userDataJson(call, user));
    }

    private void generateSecret(Call call) throws IOException {
        JsonObject user = user(call);
        String phone = requiredText(call.jsonObject(), "phone_number");
        if (!PHONE.matcher(phone).matches()) {
            throw new Reply(422, "The phone number format is invalid.");
        }
        user.addProperty("phone_number", phone);
        user.addProperty("is_phone_number_verified", false);
        pendingCodes.put(id(user), otpCode);
        call.ok(200, "A verification code was sent to " + phone + ".", null);
    }

    private void verifyToken(Call call) throws IOException {
        JsonObject user = user(call);
        String code = requiredText(call.jsonObject(), "code");
        String pending = pendingCodes.get(id(user));
        if (pending == null) {
            throw new Reply(422, "Request a verification code first.");
        }
        if (!pending.equals(code)) {
            throw new Reply(422, "The verification code is invalid.");
        }
        pendingCodes.remove(id(user));
        user.addProperty("is_phone_number_verified", true);
        call.ok(200, "Phone number verified.", new JsonPrimitive(true));
    }

    private void completeProfile(Call call) throws IOException {
        JsonObject user = user(call);
        Multipart form = call.form();
        String gender = form.fields.get("gender");
        String birth = form.fields.get("date_of_birth");
        boolean skipped = "".equals(gender) && "".equals(birth) && form.files.isEmpty();
        if (!skipped) {
            gender = required(form.fields, "gender");
            if (!gender.equals("1") && !gender.equals("2") && !gender.equals("3")) {
                throw new Reply(422, "The selected gender is invalid.");
            }
            birth = required(form.fields, "date_of_birth");
            try {
                if (!LocalDate.parse(birth).isBefore(LocalDate.now())) {
                    throw new Reply(422, "The date of birth must be a date before today.");
                }
            } catch (DateTimeParseException e) {
                throw new Reply(422, "The date of birth must be a date (yyyy-mm-dd).");
            }
            Multipart.Upload image = form.files.get("image");
            if (image != null) {
                user.addProperty("image", keepImage(image));
            }
            user.addProperty("gender", gender);
            user.addProperty("date_of_birth", birth);
        }
        user.addProperty("is_profile_completed", true);
        touch(user);
        call.ok(200, skipped ? "Profile skipped." : "Profile completed.", userDataJson(call, user));
    }

    private void getUserGroups(Call call) throws IOException {
        JsonObject user = user(call);
        String type = call.query.get("application_type");
        if (type == null || type.isEmpty()) {
            throw new Reply(422, "The application_type field is required.");
        }
        integer(type, "application_type");
        JsonArray data = new JsonArray();
        for (JsonObject group : groups) {
            for (JsonElement member : group.getAsJsonArray("members")) {
                if (member.getAsInt() == id(user)) {
                    data.add(invitationJson(call, user, group));
                }
            }
        }
        call.ok(200, data.size() == 0 ? "You are not a member of any group." : "User groups", data);
    }

    // ---------------------------------------------------------------- devices

    private void checkDevice(Call call) throws IOException {
        JsonObject user = user(call);
        String mac = call.query.get("mac_address");
        if (mac == null || mac.isEmpty()) {
            throw new Reply(422, "The mac_address field is required.");
        }
        JsonObject device = find(devices, "mac_address", mac);
        JsonObject data = new JsonObject();
        if (device == null) {
            data.add("group_id", JsonNull.INSTANCE);
            data.add("group_name", JsonNull.INSTANCE);
            data.add("group_image", JsonNull.INSTANCE);
            data.addProperty("exist", false);
            call.ok(200, "Device not registered.", data);
            return;
        }
        JsonObject group = find(groups, "id", device.get("group_id").getAsInt());
        checkGroup(user, group);
        data.addProperty("group_id", id(group));
        data.addProperty("group_name", text(group, "name"));
        data.addProperty("group_image", call.fileUrl(text(group, "image")));
        data.addProperty("exist", true);
        call.ok(200, "Device registered.", data);
    }

    private void addDevice(Call call) throws IOException {
        JsonObject user = user(call);
        JsonObject group = group(call, user, true);
        JsonObject body = call.jsonObject();
        String name = requiredText(body, "name");
        String mac = requiredText(body, "mac_address");
        JsonObject point = body.get("point") != null && body.get("point").isJsonObject() ? body.getAsJsonObject("point") : null;
        JsonObject device = find(devices, "mac_address", mac);
        boolean created = device == null;
        if (created) {
            device = new JsonObject();
            device.addProperty("id", nextId(devices));
            device.addProperty("mac_address", mac);
            devices.add(device);
        }
        device.addProperty("name", name);
        device.addProperty("group_id", id(group));
        device.addProperty("user_id", id(user));
        device.addProperty("is_banner_ad_mode_enabled", flag(body, "is_banner_ad_mode_enabled"));
        JsonElement fcm = body.get("fcm_token");
        device.add("fcm_token", fcm == null ? JsonNull.INSTANCE : fcm);
        if (point != null) {
            setLocation(device, point);
        }
        call.ok(created ? 201 : 200, created ? "Device added." : "Device updated.", deviceJson(device));
    }

    private void getDevice(Call call) throws IOException {
        JsonObject user = user(call);
        JsonObject device = deviceOf(call.pathPart(1));
        checkGroup(user, find(groups, "id", device.get("group_id").getAsInt()));
        JsonObject data = deviceJson(device);
        if (device.has("lng")) {
            JsonObject point = new JsonObject();
            point.add("lng", device.get("lng"));
            point.add("lat", device.get("lat"));
            data.add("point", point);
        }
        call.ok(200, "Device details", data);
    }

    private void updateFcm(Call call) throws IOException {
        JsonObject user = user(call);
        JsonObject body = call.jsonObject();
        String mac = requiredText(body, "mac_address");
        String token = requiredText(body, "fcm_token");
        user.addProperty("fcm_token", token);
        JsonObject device = find(devices, "mac_address", mac);
        if (device != null) {
            device.addProperty("fcm_token", token);
        }
        JsonObject data = new JsonObject();
        data.addProperty("mac_address", mac);
        data.addProperty("fcm_token", token);
        call.ok(200, "FCM token updated.", data);
    }

    private void removeFcm(Call call) throws IOException {
        JsonObject user = user(call);
        String mac = call.pathPart(1);
        JsonObject device = find(devices, "mac_address", mac);
        if (device != null) {
            device.add("fcm_token", JsonNull.INSTANCE);
        }
        user.add("fcm_token", JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.addProperty("mac_address", mac);
        data.addProperty("removed", device != null);
        call.ok(200, "FCM token removed.", data);
    }

    private void updateDeviceLocation(Call call) throws IOException {
        JsonObject user = user(call);
        JsonObject device = deviceOf(call.pathPart(1));
        checkGroup(user, find(groups, "id", device.get("group_id").getAsInt()));
        setLocation(device, call.jsonObject());
        JsonObject data = deviceJson(device);
        JsonObject point = new JsonObject();
        point.add("lng", device.get("lng"));
        point.add("lat", device.get("lat"));
        data.add("point", point);
        call.ok(200, "Device location updated.", data);
    }

    private static void setLocation(JsonObject device, JsonObject point) {
        double lng = number(point, "lng");
        double lat = number(point, "lat");
        if (lng < -180 || lng > 180 || lat < -90 || lat > 90) {
            throw new Reply(422, "The location is out of range.");
        }
        device.addProperty("lng", lng);
        device.addProperty("lat", lat);
    }

    // ---------------------------------------------------------------- profiles

    private void getProfiles(Call call) throws IOException {
        JsonObject group = group(call, user(call), true);
        JsonArray data = new JsonArray();
        for (JsonObject profile : profiles) {
            if (profile.get("group_id").getAsInt() == id(group)) {
                data.add(profileJson(call, profile));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", "Profiles");
        answer.add("data", data);
        answer.add("profiles", data);
        call.send(200, answer);
    }

    private void createProfile(Call call) throws IOException {
        JsonObject group = group(call, user(call), true);
        Multipart form = call.form();
        String name = required(form.fields, "profile_name");
        checkProfileName(group, name, null);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", nextId(profiles));
        profile.addProperty("group_id", id(group));
        profile.addProperty("name", name);
        Multipart.Upload image = form.files.get("image");
        profile.addProperty("image", image == null ? null : keepImage(image));
        profiles.add(profile);
        call.ok(201, "Profile created successfully.", profileJson(call, profile));
    }

    private void updateProfile(Call call) throws IOException {
        JsonObject group = group(call, user(call), true);
        JsonObject profile = profileOf(call.pathPart(1), group);
        Multipart form = call.form();
        String name = required(form.fields, "profile_name");
        checkProfileName(group, name, profile);
        Multipart.Upload image = form.files.get("image");
        if (image != null) {
            profile.addProperty("image", keepImage(image));
        }
        profile.addProperty("name", name);
        call.ok(200, "Profile updated successfully.", profileJson(call, profile));
    }

    private void checkProfileName(JsonObject group, String name, JsonObject self) {
        for (JsonObject profile : profiles) {
            if (profile != self && profile.get("group_id").getAsInt() == id(group) && name.equalsIgnoreCase(text(profile, "name"))) {
                throw new Reply(422, "A profile with this name already exists.");
            }
        }
    }

    // ---------------------------------------------------------------- allowed apps

    private void getAllowedApps(Call call) throws IOException {
        JsonObject profile = profileOf(call.pathPart(1), group(call, user(call), true));
        call.ok(200, "Allowed apps", allowedAppsJson(profile));
    }

    private void addAllowedApps(Call call) throws IOException {
        JsonObject profile = profileOf(call.pathPart(1), group(call, user(call), true));
        JsonElement body = call.json();
        if (!body.isJsonArray()) {
            throw new Reply(422, "A list of apps is required.");
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray()) {
            if (!element.isJsonObject()) {
                throw new Reply(422, "Each app needs a name and a package.");
            }
            JsonObject app = element.getAsJsonObject();
            String name;
            String packageName;
            try {
                name = requiredText(app, "name");
                packageName = requiredText(app, "package");
            } catch (Reply e) {
                throw new Reply(422, "Each app needs a name and a package.");
            }
            if (allowedApp(profile, packageName) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("profile_id", id(profile));
                row.addProperty("name", name);
                row.addProperty("package", packageName);
                row.addProperty("is_on_home_screen", false);
                added.add(row);
            }
        }
        for (JsonObject row : added) {
            row.addProperty("id", nextId(allowedApps));
            allowedApps.add(row);
        }
        call.ok(201, added.size() + " app(s) allowed.", allowedAppsJson(profile));
    }

    private void deleteAllowedApp(Call call) throws IOException {
        JsonObject app = allowedAppOf(call.pathPart(1), group(call, user(call), true));
        allowedApps.remove(app);
        JsonObject data = new JsonObject();
        data.addProperty("id", id(app));
        call.ok(200, "App removed.", data);
    }

    private void setOnHomeScreen(Call call, boolean onHomeScreen) throws IOException {
        JsonObject app = allowedAppOf(call.pathPart(1), group(call, user(call), true));
        app.addProperty("is_on_home_screen", onHomeScreen);
        JsonObject data = allowedAppJson(app);
        for (String key : new String[] {"x_axis", "y_axis", "span_x", "span_y"}) {
            data.addProperty(key, app.has(key) ? text(app, key) : key.startsWith("span") ? "1" : "0");
        }
        call.ok(200, onHomeScreen ? "App added to the home screen." : "App removed from the home screen.", data);
    }

    private JsonObject allowedApp(JsonObject profile, String packageName) {
        for (JsonObject app : allowedApps) {
            if (app.get("profile_id").getAsInt() == id(profile) && packageName.equals(text(app, "package"))) {
                return app;
            }
        }
        return null;
    }

    private JsonArray allowedAppsJson(JsonObject profile) {
        JsonArray data = new JsonArray();
        for (JsonObject app : allowedApps) {
            if (app.get("profile_id").getAsInt() == id(profile)) {
                data.add(allowedAppJson(app));
            }
        }
        return data;
    }

    // ---------------------------------------------------------------- media and ads

    private void getMedia(Call call) throws IOException {
        group(call, user(call), false);
        int offset = integer(queryValue(call, "offset"), "offset");
        int limit = integer(queryValue(call, "limit"), "limit");
        int typeMain = integer(queryValue(call, "type_main"), "type_main");
        if (offset < 0 || limit < 1 || limit > 100) {
            throw new Reply(422, "The offset must be 0 or more and the limit between 1 and 100.");
        }
        if (typeMain < 0 || typeMain > 2) {
            throw new Reply(422, "The selected type_main is invalid.");
        }
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : media) {
            if (typeMain == 0 || item.get("type_main").getAsInt() == typeMain) {
                matching.add(item);
            }
        }
        // The app sends the page number (0, 1, 2 ...) as offset.
        JsonArray results = new JsonArray();
        for (int i = offset * limit; i < Math.min(matching.size(), offset * limit + limit); i++) {
            results.add(mediaJson(call, matching.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", matching.size());
        data.addProperty("count", matching.size());
        data.addProperty("totalResults", matching.size());
        data.add("results", results);
        call.ok(200, "Media", data);
    }

    private static String queryValue(Call call, String name) {
        String value = call.query.get(name);
        if (value == null || value.isEmpty()) {
            throw new Reply(422, "The " + name + " field is required.");
        }
        return value;
    }

    private void getCovid(Call call) throws IOException {
        user(call);
        JsonArray data = new JsonArray();
        for (JsonObject row : covid) {
            data.add(row.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", "Covid details");
        answer.add("data", data);
        answer.add("countries", data);
        call.send(200, answer);
    }

    private void getTargetAd(Call call) throws IOException {
        group(call, user(call), false);
        JsonObject ad = targetAd(call.pathPart(1));
        JsonObject data = new JsonObject();
        data.addProperty("id", id(ad));
        data.addProperty("name", text(ad, "name"));
        data.addProperty("qualified_view_time", ad.get("qualified_view_time").getAsInt());
        JsonArray items = new JsonArray();
        int n = 1;
        for (JsonElement mediaId : ad.getAsJsonArray("media")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", n++);
            item.add("media", mediaJson(call, find(media, "id", mediaId.getAsInt())));
            items.add(item);
        }
        data.add("target_ads_has_media", items);
        call.ok(200, "Target ad", data);
    }

    private JsonObject targetAd(String idText) {
        JsonObject ad = null;
        try {
            ad = find(targetAds, "id", Integer.parseInt(idText));
        } catch (NumberFormatException ignored) {
            // Not an id, so no such ad.
        }
        if (ad == null) {
            throw new Reply(404, "Target ad not found.");
        }
        return ad;
    }

    private void addQualifiedView(Call call) throws IOException {
        user(call);
        JsonObject body = call.jsonObject();
        JsonObject ad = targetAd(String.valueOf((int) number(body, "galleRixId")));
        boolean qualified = flag(body, "view_qualified");
        boolean viewed = flag(body, "target_ad_view");
        String playedAt = requiredText(body, "target_ad_played_at");
        try {
            Long.parseLong(playedAt);
        } catch (NumberFormatException e) {
            throw new Reply(422, "The target_ad_played_at must be a time in milliseconds.");
        }
        int duration = (int) number(body, "target_ad_played_duration");
        if (duration < 0) {
            throw new Reply(422, "The target_ad_played_duration must be 0 or more.");
        }
        // A view counts as qualified only when it lasted the ad's qualified view time.
        boolean counted = qualified && viewed && duration >= ad.get("qualified_view_time").getAsInt();
        ad.addProperty("views", count(ad, "views") + (viewed ? 1 : 0));
        ad.addProperty("qualified_views", count(ad, "qualified_views") + (counted ? 1 : 0));
        ad.addProperty("played_seconds", count(ad, "played_seconds") + duration);
        call.ok(200, counted ? "Qualified view recorded." : "View recorded.", new JsonPrimitive(counted));
    }

    private static int count(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }

    private void getBannerMedia(Call call) throws IOException {
        JsonObject user = user(call);
        JsonObject body = call.jsonObject();
        JsonObject device = deviceOf(requiredText(body, "mac_address"));
        checkGroup(user, find(groups, "id", device.get("group_id").getAsInt()));
        JsonObject campaign = find(bannerCampaigns, "id", (int) number(body, "banner_campaign_id"));
        if (campaign == null) {
            throw new Reply(404, "Banner campaign not found.");
        }
        JsonArray data = new JsonArray();
        int n = 1;
        for (JsonElement mediaId : campaign.getAsJsonArray("media")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", n++);
            item.addProperty("created_at", "2026-01-01T00:00:00.000Z");
            item.addProperty("updated_at", "2026-01-01T00:00:00.000Z");
            item.add("media", mediaJson(call, find(media, "id", mediaId.getAsInt())));
            data.add(item);
        }
        call.ok(200, "Banner media", data);
    }

    // ---------------------------------------------------------------- JSON shapes

    private JsonObject userJson(Call call, JsonObject user) {
        JsonObject json = userBase(call, user);
        json.addProperty("account_status", user.get("account_status").getAsInt());
        String gender = text(user, "gender");
        json.addProperty("gender", gender == null || gender.isEmpty() ? null : Integer.valueOf(gender));
        JsonObject role = new JsonObject();
        role.addProperty("id", "user".equals(text(user, "role")) ? 2 : 1);
        role.addProperty("created_at", "2026-01-01T00:00:00.000Z");
        role.addProperty("updated_at", "2026-01-01T00:00:00.000Z");
        role.addProperty("role", text(user, "role"));
        JsonObject hasRole = new JsonObject();
        hasRole.addProperty("id", id(user));
        hasRole.addProperty("created_at", "2026-01-01T00:00:00.000Z");
        hasRole.addProperty("updated_at", "2026-01-01T00:00:00.000Z");
        hasRole.add("role", role);
        JsonArray roles = new JsonArray();
        roles.add(hasRole);
        json.add("user_has_role", roles);
        JsonArray memberships = new JsonArray();
        for (JsonObject group : groups) {
            for (JsonElement member : group.getAsJsonArray("members")) {
                if (member.getAsInt() == id(user)) {
                    memberships.add(groupJson(call, group));
                }
            }
        }
        json.add("user_has_group", memberships);
        json.add("is_account_completed", user.get("is_account_completed"));
        json.add("is_launcher_access", user.get("is_launcher_access"));
        json.add("is_iot_access", user.get("is_iot_access"));
        return json;
    }

    /** The user as the account creation and group lists carry it (gender and status as text). */
    private JsonObject userDataJson(Call call, JsonObject user) {
        JsonObject json = userBase(call, user);
        json.addProperty("account_status", String.valueOf(user.get("account_status").getAsInt()));
        json.addProperty("gender", text(user, "gender"));
        return json;
    }

    private JsonObject userBase(Call call, JsonObject user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id(user));
        json.addProperty("created_at", user.has("created_at") ? text(user, "created_at") : "2026-01-01T00:00:00.000Z");
        json.addProperty("updated_at", user.has("updated_at") ? text(user, "updated_at") : "2026-01-01T00:00:00.000Z");
        for (String key : new String[] {"name", "email", "uid", "account_type", "phone_number", "date_of_birth", "fcm_token"}) {
            json.addProperty(key, text(user, key));
        }
        json.add("secret", JsonNull.INSTANCE);
        json.add("stripe_customer_id", JsonNull.INSTANCE);
        json.addProperty("image", call.fileUrl(text(user, "image")));
        json.add("is_phone_number_verified", user.get("is_phone_number_verified"));
        json.add("is_profile_completed", user.get("is_profile_completed"));
        json.add("number_of_allowed_banner_ad_campaigns", user.get("number_of_allowed_banner_ad_campaigns"));
        return json;
    }

    private JsonObject invitationJson(Call call, JsonObject user, JsonObject group) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id(group) * 1000 + id(user));
        json.addProperty("created_at", "2026-01-01T00:00:00.000Z");
        json.addProperty("updated_at", "2026-01-01T00:00:00.000Z");
        json.add("permissionsList", new JsonArray());
        json.add("permissions", new JsonArray());
        json.add("invitation_link", JsonNull.INSTANCE);
        json.addProperty("is_link_expired", false);
        json.addProperty("invitation_status", 1);
        json.addProperty("role", "admin".equals(text(user, "role")) ? 1 : 2);
        json.add("user", userDataJson(call, user));
        json.add("user_has_group", groupJson(call, group));
        return json;
    }

    private JsonObject groupJson(Call call, JsonObject group) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id(group));
        json.addProperty("created_at", "2026-01-01T00:00:00.000Z");
        json.addProperty("updated_at", "2026-01-01T00:00:00.000Z");
        json.addProperty("name", text(group, "name"));
        json.addProperty("image", call.fileUrl(text(group, "image")));
        json.addProperty("image_url", call.fileUrl(text(group, "image")));
        if (!group.has("subscription")) {
            return json;
        }
        JsonObject subscription = group.getAsJsonObject("subscription").deepCopy();
        subscription.addProperty("created_at", "2026-01-01T00:00:00.000Z");
        subscription.addProperty("updated_at", "2026-01-01T00:00:00.000Z");
        json.add("subscription", subscription);
        return json;
    }

    private static JsonObject deviceJson(JsonObject device) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id(device));
        json.addProperty("name", text(device, "name"));
        json.addProperty("mac_address", text(device, "mac_address"));
        json.add("is_banner_ad_mode_enabled", device.get("is_banner_ad_mode_enabled"));
        json.add("fcm_token", device.get("fcm_token"));
        return json;
    }

    private JsonObject profileJson(Call call, JsonObject profile) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id(profile));
        json.addProperty("name", text(profile, "name"));
        // A profile without a picture answers "": the app hands the image on as a non-null text.
        String image = call.fileUrl(text(profile, "image"));
        json.addProperty("image", image == null ? "" : image);
        json.addProperty("image_url", image == null ? "" : image);
        return json;
    }

    private static JsonObject allowedAppJson(JsonObject app) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id(app));
        json.addProperty("name", text(app, "name"));
        json.addProperty("package", text(app, "package"));
        json.add("is_on_home_screen", app.get("is_on_home_screen"));
        return json;
    }

    private JsonObject mediaJson(Call call, JsonObject item) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id(item));
        json.addProperty("created_at", text(item, "created_at"));
        json.addProperty("updated_at", text(item, "created_at"));
        json.addProperty("name", text(item, "name"));
        json.addProperty("thumbnail", call.fileUrl(text(item, "thumbnail")));
        json.addProperty("file", call.fileUrl(text(item, "file")));
        json.addProperty("url", call.fileUrl(text(item, "file")));
        json.addProperty("type", text(item, "type"));
        json.add("type_main", item.get("type_main"));
        json.add("size", item.get("size"));
        json.add("duration", item.get("duration"));
        json.addProperty("import_from", "library");
        return json;
    }

    // ---------------------------------------------------------------- state helpers

    private static JsonObject find(List<JsonObject> rows, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : rows) {
            JsonElement field = row.get(key);
            if (field != null && !field.isJsonNull()
                    && (value instanceof Integer ? field.getAsInt() == (Integer) value : value.equals(field.getAsString()))) {
                return row;
            }
        }
        return null;
    }

    private static int nextId(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject row : rows) {
            max = Math.max(max, id(row));
        }
        return max + 1;
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void touch(JsonObject row) {
        row.addProperty("updated_at", Instant.now().toString());
    }
}
