// Part of the backend stand-in: the users that logins created, kept in memory by auth token.
package stubs;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class Users {
    private final Map<String, JsonObject> byToken = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> byIdentity = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> states = new ConcurrentHashMap<>();
    private long nextId = 1;

    /** Stores a new user under a fresh token, which it also gets as "token". */
    public synchronized JsonObject create(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("id", nextId++);
        user.addProperty("token", token);
        byToken.put(token, user);
        return user;
    }

    /**
     * The user who signed in with this outside identity before (a provider account, a device, an
     * institution's account), or a new one that newUser makes. It keeps its token across sign-ins.
     */
    public synchronized JsonObject signIn(String identity, Supplier<JsonObject> newUser) {
        return byIdentity.computeIfAbsent(identity, key -> create(newUser.get()));
    }

    /** Forgets [user]: its token and the identities it signed in with. */
    public synchronized void delete(JsonObject user) {
        byToken.values().removeIf(known -> known == user);
        byIdentity.values().removeIf(known -> known == user);
        states.remove(user.get("id").getAsLong());
    }

    /** What the stand-in keeps about a user besides the user itself: progress, settings, devices. */
    public JsonObject state(JsonObject user) {
        return states.computeIfAbsent(user.get("id").getAsLong(), id -> new JsonObject());
    }

    /** The user whose token the request sends as Auth-Token, or null. */
    public JsonObject of(BackendStub.Request request) {
        String token = request.header("Auth-Token");
        return token == null ? null : byToken.get(token);
    }

    /** A route that needs the signed-in user. */
    public interface UserRoute {
        BackendStub.Response handle(BackendStub.Request request, JsonObject user) throws Exception;
    }

    /** Answers 401 unless the request's Auth-Token belongs to a user; the route runs holding that user. */
    public BackendStub.Route signedIn(UserRoute route) {
        return request -> {
            JsonObject user = of(request);
            if (user == null) return BackendStub.Response.error(401, "Unauthorized", "Missing or unknown Auth-Token", 401);
            synchronized (user) {
                return route.handle(request, user);
            }
        };
    }

    /** The user a token belongs to, or null; for services that take the token in another header. */
    public JsonObject withToken(String token) {
        return token == null ? null : byToken.get(token);
    }
}
