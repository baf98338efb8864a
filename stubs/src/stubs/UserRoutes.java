// Part of the backend stand-in: sign-in, the user's profile, languages, level, progress, settings,
// devices and usage reports (UserApi, UserSettingsApi, DeviceApi). Its data is the "users" key of
// stubs/data/backend.json; what each user does is kept in memory (stubs.Users).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class UserRoutes {
    private static final Set<String> PROVIDERS = Set.of("FACEBOOK", "GOOGLE", "DKT", "TRIAL");

    private final BackendStub stub;
    private final JsonObject data;
    /** Public-administration sign-ins waiting to be picked up, by poll token. */
    private final Map<String, JsonObject> publicAdministrationLogins = new ConcurrentHashMap<>();
    /** Neptun accounts by the sign-in token issued for them. */
    private final Map<String, String> neptunAccounts = new ConcurrentHashMap<>();

    private UserRoutes(BackendStub stub) {
        this.stub = stub;
        this.data = stub.data.getAsJsonObject("users");
    }

    static void register(BackendStub stub) {
        UserRoutes routes = new UserRoutes(stub);
        stub.route("POST", "/users/login", routes::login);
        stub.route("POST", "/users/login/dkt", routes::loginWithDkt);
        stub.route("POST", "/users/public-administration-logins", routes::startPublicAdministrationLogin);
        stub.route("GET", "/users/public-administration-logins/{pollToken}", routes::finishPublicAdministrationLogin);
        stub.route("POST", "/users/neptun-tokens", routes::neptunToken);
        stub.route("GET", "/users/me", stub.users.signedIn((request, user) -> BackendStub.Response.json(user)));
        stub.route("DELETE", "/users/me", stub.users.signedIn(routes::deleteUser));
        stub.route("PUT", "/users/me/consents", stub.users.signedIn(routes::updateConsents));
        stub.route("PUT", "/users/me/target-language", stub.users.signedIn(routes::updateTargetLanguage));
        stub.route("PUT", "/users/me/source-language", stub.users.signedIn(routes::updateSourceLanguage));
        stub.route("PUT", "/users/me/language-pair", stub.users.signedIn(routes::updateLanguagePair));
        stub.route("PUT", "/users/me/level", stub.users.signedIn(routes::updateLevel));
        stub.route("POST", "/users/me/progress", stub.users.signedIn(routes::increaseProgress));
        stub.route("GET", "/users/me/progress", stub.users.signedIn(routes::progress));
        stub.route("GET", "/users/me/settings", stub.users.signedIn(routes::settings));
        stub.route("PATCH", "/users/me/settings", stub.users.signedIn(routes::updateSettings));
        stub.route("POST", "/devices", stub.users.signedIn(routes::registerDevice));
        stub.route("POST", "/users/me/app-starts", stub.users.signedIn(routes::logAppStart));
        stub.route("POST", "/users/me/app-times", stub.users.signedIn(routes::logAppTime));
        stub.route("POST", "/users/me/learning-times", stub.users.signedIn(routes::syncLearningTime));
    }

    // --- sign-in ---

    private BackendStub.Response login(BackendStub.Request request) {
        JsonObject body = request.json();
        String provider = string(body, "provider");
        String authToken = string(body, "authToken");
        if (provider == null || !PROVIDERS.contains(provider)) {
            return BackendStub.Response.error(400, "BadRequest", "Unknown provider " + provider, 400);
        }
        String identity;
        if (body.has("neptuns") && body.get("neptuns").getAsBoolean()) {
            // The app sends the Neptun sign-in token as the login hint of a login without auth token.
            String neptunToken = authToken != null ? authToken : string(body, "loginHint");
            String account = neptunToken == null ? null : neptunAccounts.get(neptunToken);
            if (account == null) return BackendStub.Response.error(401, "Unauthorized", "Unknown Neptun token", 401);
            identity = "neptun:" + account;
        } else if (provider.equals("TRIAL")) {
            String androidId = string(body, "androidId");
            if (androidId == null || androidId.isBlank()) return BackendStub.Response.error(400, "BadRequest", "A trial needs the device id", 400);
            identity = "device:" + androidId;
        } else {
            if (authToken == null || authToken.isBlank()) return BackendStub.Response.error(401, "Unauthorized", "Missing " + provider + " token", 401);
            identity = provider + ":" + authToken;
        }
        JsonObject user = stub.users.signIn(identity, () -> {
            JsonObject created = newUser(string(body, "email"), string(body, "languageCode"));
            created.addProperty("isRegistered", !provider.equals("TRIAL"));
            created.addProperty("isDktMember", provider.equals("DKT"));
            created.addProperty("isNeptunMember", identity.startsWith("neptun:"));
            if (provider.equals("GOOGLE")) created.addProperty("googleId", authToken);
            if (provider.equals("FACEBOOK")) created.addProperty("facebookId", authToken);
            return created;
        });
        return BackendStub.Response.json(user);
    }

    private BackendStub.Response loginWithDkt(BackendStub.Request request) {
        JsonObject body = request.json();
        String idToken = string(body, "idToken");
        if (idToken == null || idToken.isBlank()) return BackendStub.Response.error(401, "Unauthorized", "Missing DKT ID token", 401);
        JsonObject user = stub.users.signIn("DKT:" + idToken, () -> {
            JsonObject created = newUser(null, string(body, "locale"));
            created.addProperty("isRegistered", true);
            created.addProperty("isDktMember", true);
            return created;
        });
        return BackendStub.Response.json(user);
    }

    /** 201 with a poll token for a known public-administration token, 204 for any other. */
    private BackendStub.Response startPublicAdministrationLogin(BackendStub.Request request) {
        String authToken = string(request.json(), "authToken");
        for (JsonElement element : data.getAsJsonArray("publicAdministrationAccounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("authToken").getAsString().equals(authToken)) {
                String pollToken = UUID.randomUUID().toString();
                publicAdministrationLogins.put(pollToken, account);
                JsonObject answer = new JsonObject();
                answer.addProperty("pollToken", pollToken);
                return BackendStub.Response.json(201, answer);
            }
        }
        return BackendStub.Response.empty(204);
    }

    /** A poll token can be used once; the account's user signs in. */
    private BackendStub.Response finishPublicAdministrationLogin(BackendStub.Request request) {
        JsonObject account = publicAdministrationLogins.remove(request.params.get("pollToken"));
        if (account == null) return BackendStub.Response.error(404, "NotFound", "Unknown poll token", 404);
        String email = account.get("email").getAsString();
        JsonObject user = stub.users.signIn("public-administration:" + email, () -> {
            JsonObject created = newUser(email, "en");
            created.addProperty("isRegistered", true);
            created.addProperty("isPublicAdministrationMember", true);
            created.addProperty("fullName", account.get("fullName").getAsString());
            return created;
        });
        return BackendStub.Response.json(user);
    }

    private BackendStub.Response neptunToken(BackendStub.Request request) {
        JsonObject body = request.json();
        String neptunAuthToken = string(body, "neptunAuthToken");
        String instituteId = string(body, "instituteId");
        boolean knownInstitute = false;
        for (JsonElement institute : data.getAsJsonArray("neptunInstitutes")) {
            knownInstitute |= institute.getAsString().equals(instituteId);
        }
        if (!knownInstitute) return BackendStub.Response.error(404, "NotFound", "Unknown institute " + instituteId, 404);
        if (neptunAuthToken == null || neptunAuthToken.isBlank()) return BackendStub.Response.error(401, "Unauthorized", "Missing Neptun token", 401);
        String token = UUID.randomUUID().toString();
        neptunAccounts.put(token, instituteId + "/" + neptunAuthToken);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return BackendStub.Response.json(answer);
    }

    private JsonObject newUser(String email, String languageCode) {
        JsonObject user = new JsonObject();
        user.addProperty("invitationCode", UUID.randomUUID().toString().substring(0, 6).toUpperCase());
        user.add("targetLanguageCode", JsonNull.INSTANCE);
        user.addProperty("sourceLanguageCode", languageId(languageCode) != null ? languageCode : "en");
        user.addProperty("email", email);
        user.addProperty("registrationDate", OffsetDateTime.now().toString());
        user.add("appleId", JsonNull.INSTANCE);
        user.add("googleId", JsonNull.INSTANCE);
        user.add("facebookId", JsonNull.INSTANCE);
        user.addProperty("isRegistered", false);
        user.addProperty("tocAccepted", true);
        user.addProperty("ppAccepted", true);
        user.addProperty("isMarketingConsentAccepted", false);
        user.addProperty("isAnalyticalConsentAccepted", false);
        user.add("userLevel", JsonNull.INSTANCE);
        user.addProperty("isDktMember", false);
        user.addProperty("isPublicAdministrationMember", false);
        user.add("onboardingLessonId", JsonNull.INSTANCE);
        user.addProperty("profileImageUri", "");
        user.addProperty("isClassroomMember", false);
        user.addProperty("isNeptunMember", false);
        user.addProperty("fullName", "");
        user.addProperty("isPro", false);
        user.addProperty("isNeedToShowChangeName", false);
        user.add("level", experienceLevel(0, 0));
        setLevel(user, 0);
        JsonObject payment = new JsonObject();
        payment.addProperty("isActive", false);
        payment.addProperty("origin", "BELRIRIA");
        payment.addProperty("productId", "");
        JsonObject promotion = new JsonObject();
        promotion.addProperty("isActive", false);
        JsonObject subscription = new JsonObject();
        subscription.add("payment", payment);
        subscription.add("promotion", promotion);
        user.add("subscriptionState", subscription);
        user.add("promotionCode", JsonNull.INSTANCE);
        user.add("abInfo", JsonNull.INSTANCE);
        user.add("userVariables", JsonNull.INSTANCE);
        return user;
    }

    /** The account and its token are gone; a later sign-in with the same identity makes a new user. */
    private BackendStub.Response deleteUser(BackendStub.Request request, JsonObject user) {
        stub.users.delete(user);
        return BackendStub.Response.empty(204);
    }

    private BackendStub.Response updateConsents(BackendStub.Request request, JsonObject user) {
        JsonObject body = request.json();
        user.addProperty("isAnalyticalConsentAccepted", body.get("isAnalyticalConsentAccepted").getAsBoolean());
        user.addProperty("isMarketingConsentAccepted", body.get("isMarketingConsentAccepted").getAsBoolean());
        return BackendStub.Response.json(user);
    }

    // --- languages and level ---

    private BackendStub.Response updateTargetLanguage(BackendStub.Request request, JsonObject user) {
        String code = string(request.json(), "languageCode");
        if (languageId(code) == null) return unknownLanguage(code);
        switchTargetLanguage(user, code);
        return BackendStub.Response.empty(204);
    }

    private BackendStub.Response updateSourceLanguage(BackendStub.Request request, JsonObject user) {
        String code = string(request.json(), "languageCode");
        if (!isLanguage(code)) return unknownLanguage(code);
        user.addProperty("sourceLanguageCode", code);
        return BackendStub.Response.empty(204);
    }

    private BackendStub.Response updateLanguagePair(BackendStub.Request request, JsonObject user) {
        JsonObject body = request.json();
        String target = string(body, "targetLanguageCode");
        String source = string(body, "sourceLanguageCode");
        if (languageId(target) == null) return unknownLanguage(target);
        if (!isLanguage(source)) return unknownLanguage(source);
        user.addProperty("sourceLanguageCode", source);
        switchTargetLanguage(user, target);
        return BackendStub.Response.json(user);
    }

    /** The level is kept per target language: switching back brings the earlier level back. */
    private void switchTargetLanguage(JsonObject user, String code) {
        user.addProperty("targetLanguageCode", code);
        JsonObject levels = object(stub.users.state(user), "levels");
        setLevel(user, levels.has(code) ? levels.get(code).getAsInt() : 0);
        user.add("level", experienceLevel(points(user, code), points(user, code)));
    }

    private BackendStub.Response updateLevel(BackendStub.Request request, JsonObject user) {
        JsonElement level = request.json().get("level");
        if (level == null || levelDetails(level.getAsInt()) == null) {
            return BackendStub.Response.error(400, "BadRequest", "Unknown level " + level, 400);
        }
        setLevel(user, level.getAsInt());
        if (!user.get("targetLanguageCode").isJsonNull()) {
            object(stub.users.state(user), "levels").addProperty(user.get("targetLanguageCode").getAsString(), level.getAsInt());
        }
        return BackendStub.Response.empty(204);
    }

    private void setLevel(JsonObject user, int level) {
        user.addProperty("currentLevel", level);
        user.add("currentLevelNameDetails", levelDetails(level).deepCopy());
    }

    private JsonObject levelDetails(int level) {
        for (JsonElement element : data.getAsJsonArray("levels")) {
            if (element.getAsJsonObject().get("level").getAsInt() == level) return element.getAsJsonObject();
        }
        return null;
    }

    // --- progress ---

    /** Progress points add up per target language; every progressPerLevel points is a level. */
    private BackendStub.Response increaseProgress(BackendStub.Request request, JsonObject user) {
        JsonElement target = user.get("targetLanguageCode");
        if (target.isJsonNull()) return BackendStub.Response.error(409, "Conflict", "No target language chosen yet", 409);
        int before = points(user, target.getAsString());
        int after = before + request.json().get("increase").getAsInt();
        object(stub.users.state(user), "progress").addProperty(target.getAsString(), after);
        user.add("level", experienceLevel(before, after));
        return BackendStub.Response.json(user);
    }

    private JsonObject experienceLevel(int pointsBefore, int pointsAfter) {
        int perLevel = data.get("progressPerLevel").getAsInt();
        JsonObject level = new JsonObject();
        level.addProperty("level", pointsAfter / perLevel);
        level.addProperty("levelUpRatio", (pointsAfter % perLevel) / (float) perLevel);
        level.addProperty("isLevelUp", pointsAfter / perLevel > pointsBefore / perLevel);
        return level;
    }

    private int points(JsonObject user, String targetLanguageCode) {
        JsonObject progress = object(stub.users.state(user), "progress");
        return progress.has(targetLanguageCode) ? progress.get(targetLanguageCode).getAsInt() : 0;
    }

    /** One entry per language, courses (e.g. en_sp) counting towards their language (en). */
    private BackendStub.Response progress(BackendStub.Request request, JsonObject user) {
        Map<Integer, Integer> byLanguage = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object(stub.users.state(user), "progress").entrySet()) {
            byLanguage.merge(languageId(entry.getKey()), entry.getValue().getAsInt(), Integer::sum);
        }
        JsonArray languages = new JsonArray();
        byLanguage.forEach((id, points) -> {
            JsonObject language = new JsonObject();
            language.addProperty("languageId", id);
            language.addProperty("progress", points);
            languages.add(language);
        });
        JsonObject answer = new JsonObject();
        answer.add("languages", languages);
        return BackendStub.Response.json(answer);
    }

    // --- settings ---

    private BackendStub.Response settings(BackendStub.Request request, JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.add("settings", object(stub.users.state(user), "settings").deepCopy());
        return BackendStub.Response.json(answer);
    }

    private BackendStub.Response updateSettings(BackendStub.Request request, JsonObject user) {
        JsonObject sent = request.json().getAsJsonObject("settings");
        if (sent == null) return BackendStub.Response.error(400, "BadRequest", "No settings sent", 400);
        JsonObject settings = object(stub.users.state(user), "settings");
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            settings.addProperty(entry.getKey(), entry.getValue().getAsBoolean());
        }
        return BackendStub.Response.empty(204);
    }

    // --- devices and usage ---

    private BackendStub.Response registerDevice(BackendStub.Request request, JsonObject user) {
        JsonObject body = request.json();
        String pushToken = string(body, "pushToken");
        if (pushToken == null || pushToken.isBlank()) return BackendStub.Response.error(400, "BadRequest", "Missing push token", 400);
        object(stub.users.state(user), "devices").add(pushToken, body);
        return BackendStub.Response.empty(204);
    }

    private BackendStub.Response logAppStart(BackendStub.Request request, JsonObject user) {
        JsonObject starts = object(stub.users.state(user), "appStarts");
        String install = string(request.json(), "appInstanceId");
        starts.addProperty(install, starts.has(install) ? starts.get(install).getAsInt() + 1 : 1);
        return BackendStub.Response.empty(204);
    }

    private BackendStub.Response logAppTime(BackendStub.Request request, JsonObject user) {
        JsonObject times = object(stub.users.state(user), "appSeconds");
        JsonObject body = request.json();
        String install = string(body, "appInstanceId");
        long seconds = body.get("seconds").getAsLong();
        times.addProperty(install, times.has(install) ? times.get(install).getAsLong() + seconds : seconds);
        return BackendStub.Response.empty(204);
    }

    /** Adds to today's learning time; users who are not pro have dailyFreeLearningSeconds a day. */
    private BackendStub.Response syncLearningTime(BackendStub.Request request, JsonObject user) {
        JsonObject learning = object(stub.users.state(user), "learningSeconds");
        String today = LocalDate.now().toString();
        long used = (learning.has(today) ? learning.get(today).getAsLong() : 0) + request.json().get("seconds").getAsLong();
        learning.addProperty(today, used);
        JsonObject answer = new JsonObject();
        answer.addProperty("usedSeconds", used);
        if (user.get("isPro").getAsBoolean()) {
            answer.add("remainingSeconds", JsonNull.INSTANCE);
        } else {
            answer.addProperty("remainingSeconds", Math.max(0, data.get("dailyFreeLearningSeconds").getAsLong() - used));
        }
        return BackendStub.Response.json(answer);
    }

    // --- helpers ---

    /** The id of the language a language or course code (e.g. en_sp) belongs to, or null. */
    private Integer languageId(String code) {
        if (code == null) return null;
        String language = code.split("_")[0];
        for (JsonElement element : data.getAsJsonArray("languages")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("code").getAsString().equals(language)) return entry.get("id").getAsInt();
        }
        return null;
    }

    private boolean isLanguage(String code) {
        return code != null && !code.contains("_") && languageId(code) != null;
    }

    private static BackendStub.Response unknownLanguage(String code) {
        return BackendStub.Response.error(400, "BadRequest", "Unknown language " + code, 400);
    }

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
