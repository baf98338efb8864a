// Part of the backend stand-in: the classroom API. A user (known by the x-student-token header, which
// carries the user's token) becomes a student by joining a class with its join code or by joining the
// demo class; the classes each student joined are kept in memory. Classes and their assignments come
// from the "classroom" key of backend.json, their lessons' titles and types from its content catalog; an
// assignment is closed once its deadline has passed.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class ClassroomRoutes {
    /** Error codes the app checks (app.network.error.ClassroomApiError.Code). */
    static final int STUDENT_NOT_FOUND = 1001;
    static final int JOIN_CODE_NOT_FOUND = 1002;
    static final int CLASS_NOT_FOUND = 1003;

    private final JsonObject data;
    /** The content catalog's lessons by id, which name and type the lessons of assignments. */
    private final Map<Long, JsonObject> lessons = new HashMap<>();
    private final Users users;
    /** Joined class ids by student (user) id, in the order they were joined. */
    private final Map<Long, Set<String>> joined = new HashMap<>();

    private ClassroomRoutes(BackendStub stub) {
        this.data = stub.data.getAsJsonObject("classroom");
        this.users = stub.users;
        for (JsonElement lesson : stub.data.getAsJsonObject("content").getAsJsonArray("lessons")) {
            lessons.put(lesson.getAsJsonObject().get("id").getAsLong(), lesson.getAsJsonObject());
        }
    }

    static void register(BackendStub stub) {
        ClassroomRoutes routes = new ClassroomRoutes(stub);
        stub.route("GET", "/students/{studentId}/classes", routes::classes);
        stub.route("GET", "/students/{studentId}/classes/{classId}/assignments", routes::assignments);
        stub.route("GET", "/join-codes/{code}", routes::classByJoinCode);
        stub.route("POST", "/students/{studentId}/classes", routes::join);
        stub.route("POST", "/students/{studentId}/demo-classes", routes::joinDemo);
        stub.route("DELETE", "/students/{studentId}/classes/{classId}", routes::leave);
    }

    private BackendStub.Response classes(BackendStub.Request request) {
        BackendStub.Response refused = refuse(request, true);
        if (refused != null) return refused;
        JsonArray result = new JsonArray();
        for (String classId : joined.get(request.longParam("studentId"))) result.add(toDto(findClass(classId)));
        return BackendStub.Response.json(result);
    }

    private BackendStub.Response assignments(BackendStub.Request request) {
        BackendStub.Response refused = refuse(request, true);
        if (refused != null) return refused;
        String classId = request.params.get("classId");
        if (!joined.get(request.longParam("studentId")).contains(classId)) return classNotFound();
        String type = request.query.getOrDefault("type", "open");
        if (!type.equals("open") && !type.equals("closed")) {
            return BackendStub.Response.error(400, "BadRequest", "type must be open or closed", 400);
        }
        int page = Integer.parseInt(request.query.getOrDefault("page", "0"));
        int pageSize = Integer.parseInt(request.query.getOrDefault("pageSize", "10"));
        JsonArray matching = new JsonArray();
        for (JsonElement assignment : findClass(classId).getAsJsonArray("assignments")) {
            if (isClosed(assignment.getAsJsonObject()) == type.equals("closed")) matching.add(assignment);
        }
        JsonArray items = new JsonArray();
        for (int i = page * pageSize; i < Math.min(matching.size(), (page + 1) * pageSize); i++) {
            items.add(withLessonDetails(matching.get(i).getAsJsonObject()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", matching.size());
        result.addProperty("pageSize", pageSize);
        result.addProperty("currentPage", page);
        result.add("items", items);
        return BackendStub.Response.json(result);
    }

    private BackendStub.Response classByJoinCode(BackendStub.Request request) {
        if (user(request) == null) return unauthorized();
        JsonObject classroom = findByJoinCode(request.params.get("code"));
        return classroom == null ? joinCodeNotFound() : BackendStub.Response.json(toDto(classroom));
    }

    private BackendStub.Response join(BackendStub.Request request) {
        BackendStub.Response refused = refuse(request, false);
        if (refused != null) return refused;
        JsonElement code = request.json().get("joinCode");
        JsonObject classroom = code == null || code.isJsonNull() ? null : findByJoinCode(code.getAsString());
        if (classroom == null) return joinCodeNotFound();
        return joinClass(request.longParam("studentId"), classroom);
    }

    private BackendStub.Response joinDemo(BackendStub.Request request) {
        BackendStub.Response refused = refuse(request, false);
        if (refused != null) return refused;
        return joinClass(request.longParam("studentId"), findClass(data.get("demoClassId").getAsString()));
    }

    private BackendStub.Response leave(BackendStub.Request request) {
        BackendStub.Response refused = refuse(request, true);
        if (refused != null) return refused;
        if (!joined.get(request.longParam("studentId")).remove(request.params.get("classId"))) return classNotFound();
        return BackendStub.Response.empty(204);
    }

    private BackendStub.Response joinClass(long studentId, JsonObject classroom) {
        joined.computeIfAbsent(studentId, id -> new LinkedHashSet<>()).add(classroom.get("id").getAsString());
        return BackendStub.Response.json(toDto(classroom));
    }

    /**
     * The answer that stops a student request, or null: 401 without a known token, 403 for another
     * user's id, and STUDENT_NOT_FOUND when {@code mustBeStudent} and the user never joined a class.
     */
    private BackendStub.Response refuse(BackendStub.Request request, boolean mustBeStudent) {
        JsonObject user = user(request);
        if (user == null) return unauthorized();
        long studentId = request.longParam("studentId");
        if (user.get("id").getAsLong() != studentId) {
            return BackendStub.Response.error(403, "Forbidden", "Not this user's student record", 403);
        }
        if (mustBeStudent && !joined.containsKey(studentId)) {
            return BackendStub.Response.error(404, "StudentNotFound", "No student with id " + studentId, STUDENT_NOT_FOUND);
        }
        return null;
    }

    private JsonObject user(BackendStub.Request request) {
        return users.withToken(request.header("x-student-token"));
    }

    private JsonObject findClass(String classId) {
        for (JsonElement classroom : data.getAsJsonArray("classes")) {
            if (classroom.getAsJsonObject().get("id").getAsString().equals(classId)) return classroom.getAsJsonObject();
        }
        return null;
    }

    /** Join codes are matched ignoring case and surrounding blanks; the demo class has none. */
    private JsonObject findByJoinCode(String code) {
        for (JsonElement classroom : data.getAsJsonArray("classes")) {
            JsonElement joinCode = classroom.getAsJsonObject().get("joinCode");
            if (joinCode != null && !joinCode.isJsonNull() && joinCode.getAsString().equalsIgnoreCase(code.trim())) {
                return classroom.getAsJsonObject();
            }
        }
        return null;
    }

    /** The assignment as the API sends it: each lesson with its title and lesson type from the catalog. */
    private JsonObject withLessonDetails(JsonObject assignment) {
        JsonObject result = assignment.deepCopy();
        for (JsonElement element : result.getAsJsonArray("lessons")) {
            JsonObject lesson = element.getAsJsonObject();
            JsonObject content = lessons.get(lesson.get("id").getAsLong());
            lesson.add("title", content.get("title"));
            lesson.add("defaultLessonType", content.get("skeletonType"));
        }
        return result;
    }

    private static boolean isClosed(JsonObject assignment) {
        JsonElement deadline = assignment.get("deadline");
        return deadline != null && !deadline.isJsonNull() && Instant.parse(deadline.getAsString()).isBefore(Instant.now());
    }

    /** A class as the API sends it: without join code and assignments, with its open assignments counted. */
    private static JsonObject toDto(JsonObject classroom) {
        JsonObject dto = new JsonObject();
        for (String key : new String[] {"id", "name", "teacher", "targetLanguageCode", "dktInfo"}) dto.add(key, classroom.get(key));
        int open = 0;
        for (JsonElement assignment : classroom.getAsJsonArray("assignments")) if (!isClosed(assignment.getAsJsonObject())) open++;
        dto.addProperty("openAssignments", open);
        return dto;
    }

    private static BackendStub.Response unauthorized() {
        return BackendStub.Response.error(401, "Unauthorized", "Missing or unknown x-student-token", 401);
    }

    private static BackendStub.Response joinCodeNotFound() {
        return BackendStub.Response.error(404, "JoinCodeNotFound", "No class has this join code", JOIN_CODE_NOT_FOUND);
    }

    private static BackendStub.Response classNotFound() {
        return BackendStub.Response.error(404, "ClassNotFound", "The student is not in this class", CLASS_NOT_FOUND);
    }
}
