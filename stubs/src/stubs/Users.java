// Part of the backend stand-in: the users that logins created, kept in memory by auth token.
package stubs;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Users {
    private final Map<String, JsonObject> byToken = new ConcurrentHashMap<>();
    private long nextId = 1;

    /** Stores a new user under a fresh token, which it also gets as "token". */
    public synchronized JsonObject create(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("id", nextId++);
        user.addProperty("token", token);
        byToken.put(token, user);
        return user;
    }

    /** The user whose token the request sends as Auth-Token, or null. */
    public JsonObject of(BackendStub.Request request) {
        String token = request.header("Auth-Token");
        return token == null ? null : byToken.get(token);
    }

    /** The user a token belongs to, or null; for services that take the token in another header. */
    public JsonObject withToken(String token) {
        return token == null ? null : byToken.get(token);
    }
}
