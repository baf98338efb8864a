// Part of the backend stand-in: courses and their levels, lessons with their exercises, exercise
// evaluations, lesson results and expressions, all from the "content" key of backend.json. Runs of
// lessons, each learner's lesson progress and favourite expressions are kept in memory.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import stubs.BackendStub.Request;
import stubs.BackendStub.Response;

final class ContentRoutes {
    private static final int DEFAULT_PAGE_SIZE = 20;

    /** One run of a lesson: the first verdict on each exercise answered in it. */
    private static final class Run {
        final long userId;
        final long lessonId;
        final Map<Long, Boolean> firstResults = new LinkedHashMap<>();

        Run(long userId, long lessonId) {
            this.userId = userId;
            this.lessonId = lessonId;
        }
    }

    private final BackendStub stub;
    private final JsonObject content;
    private final Map<Long, JsonObject> lessons = new LinkedHashMap<>();
    private final Map<Long, JsonObject> exercises = new HashMap<>();
    private final Map<Long, Long> lessonOfExercise = new HashMap<>();
    private final Map<Long, JsonObject> expressions = new LinkedHashMap<>();
    private final Map<String, Run> runs = new ConcurrentHashMap<>();
    /** Best stars by lesson id, by user id. */
    private final Map<Long, Map<Long, Integer>> stars = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> favourites = new ConcurrentHashMap<>();

    private ContentRoutes(BackendStub stub) {
        this.stub = stub;
        this.content = stub.data.getAsJsonObject("content");
        for (JsonElement e : content.getAsJsonArray("lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            long lessonId = lesson.get("id").getAsLong();
            lessons.put(lessonId, lesson);
            for (JsonObject element : elements(lesson)) {
                exercises.put(element.get("id").getAsLong(), element);
                lessonOfExercise.put(element.get("id").getAsLong(), lessonId);
            }
        }
        for (JsonElement e : content.getAsJsonArray("expressions")) {
            expressions.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
    }

    static void register(BackendStub stub) {
        new ContentRoutes(stub).addRoutes();
    }

    private void addRoutes() {
        route("GET", "/levels/{level}/content", this::levelContent);
        route("GET", "/levels/{level}", this::levelInfo);
        route("PUT", "/levels/current", this::changeLevel);
        route("GET", "/level-progressions", this::levelProgressions);
        route("GET", "/lessons", this::searchLessons);
        route("GET", "/lessons/{id}", this::lesson);
        route("GET", "/placement-tests/current", this::placementTest);
        route("POST", "/lessons/{id}/results", this::finishLesson);
        route("GET", "/lesson-progress", this::lessonProgress);
        route("GET", "/users/me/learning-results", this::learningResults);
        route("POST", "/exercises/{id}/evaluations", this::evaluate);
        route("GET", "/expressions", this::expressionPage);
        route("GET", "/expressions/{id}", this::expression);
        route("PUT", "/expressions/{id}/favourite", this::setFavourite);
        route("GET", "/expression-statistics", this::expressionStatistics);
        route("GET", "/expression-categories", this::expressionCategories);
    }

    /** Every route here needs a signed-in user. */
    private void route(String method, String path, Users.UserRoute route) {
        stub.route(method, path, stub.users.signedIn(route));
    }

    // Levels

    private Response levelContent(Request request, JsonObject user) {
        String language = targetLanguage(user);
        Integer level = intParam(request, "level");
        if (level == null || level(language, level) == null) return notFound("Unknown level");
        JsonArray items = new JsonArray();
        for (JsonObject lesson : lessons.values()) {
            if (!inLevel(lesson, language, level) || isNull(lesson, "skeletonType")) continue;
            JsonObject item = new JsonObject();
            item.add("id", lesson.get("id"));
            item.add("type", lesson.get("skeletonType"));
            item.add("title", lesson.get("title"));
            item.add("section", lesson.get("section"));
            item.addProperty("isLocked", isLocked(lesson, user));
            item.add("examRequirement", lesson.has("examRequirement") ? lesson.get("examRequirement") : null);
            items.add(item);
        }
        return Response.json(items);
    }

    private Response levelInfo(Request request, JsonObject user) {
        String language = targetLanguage(user);
        Integer number = intParam(request, "level");
        JsonObject level = number == null ? null : level(language, number);
        if (level == null) return notFound("Unknown level");
        JsonObject finalLevel = level;
        for (JsonElement e : course(language).getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("area").equals(level.get("area"))) finalLevel = e.getAsJsonObject();
        }
        JsonObject info = new JsonObject();
        info.add("level", levelEntry(level));
        info.add("finalLevelInfo", levelEntry(finalLevel));
        return Response.json(info);
    }

    private Response changeLevel(Request request, JsonObject user) {
        JsonObject body = request.json();
        if (!body.has("level")) return badRequest("level is required");
        JsonObject level = level(targetLanguage(user), body.get("level").getAsInt());
        if (level == null) return notFound("Unknown level");
        boolean changeLevel = body.has("changeLevel") && body.get("changeLevel").getAsBoolean();
        // Without changeLevel the level is only a default for a learner who has none yet.
        if (changeLevel || isNull(user, "currentLevel")) {
            user.add("currentLevel", level.get("level"));
            user.add("currentLevelNameDetails", levelNameDetails(level));
        }
        return Response.empty(204);
    }

    private Response levelProgressions(Request request, JsonObject user) {
        String language = request.query.getOrDefault("targetLanguage", targetLanguage(user));
        JsonObject course = course(language);
        if (course == null) return notFound("Unknown target language");
        int currentLevel = currentLevel(user);
        Map<Long, Integer> done = stars(user);
        JsonArray levels = new JsonArray();
        for (JsonElement e : course.getAsJsonArray("levels")) {
            JsonObject level = e.getAsJsonObject();
            int number = level.get("level").getAsInt();
            int total = 0;
            int completed = 0;
            for (JsonObject lesson : lessons.values()) {
                if (!inLevel(lesson, language, number) || isNull(lesson, "skeletonType")) continue;
                total++;
                if (done.containsKey(lesson.get("id").getAsLong())) completed++;
            }
            JsonObject progression = new JsonObject();
            progression.addProperty("level", number);
            progression.addProperty("isUnlocked", number <= currentLevel + 1);
            progression.add("title", level.get("title"));
            progression.add("subtitle", level.get("subtitle"));
            JsonObject status = null;
            if (total > 0) {
                status = new JsonObject();
                status.addProperty("completedLessons", completed);
                status.addProperty("totalLessons", total);
            }
            progression.add("progressInfo", status);
            progression.add("levelDetails", levelNameDetails(level));
            levels.add(progression);
        }
        JsonObject result = new JsonObject();
        result.add("levels", levels);
        return Response.json(result);
    }

    // Lessons

    private Response searchLessons(Request request, JsonObject user) {
        String practiceType = request.query.get("practiceLessonType");
        List<String> types;
        if ("grammar".equals(practiceType)) types = Arrays.asList("GRAMMAR", "GRAMMAR_PRACTICE");
        else if ("chatbot".equals(practiceType)) types = Arrays.asList("CHAT_BOT", "AI_CHAT_BOT");
        else return badRequest("practiceLessonType must be grammar or chatbot");
        String text = request.query.getOrDefault("searchText", "").trim().toLowerCase(Locale.ROOT);
        String language = targetLanguage(user);
        Long level = parseLong(request.query.get("level"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject lesson : lessons.values()) {
            if (!lesson.get("targetLanguage").getAsString().equals(language)) continue;
            if (!types.contains(lesson.get("type").getAsString())) continue;
            if (level != null && lesson.get("level").getAsLong() != level) continue;
            String subtitle = string(lesson, "subtitle");
            String title = lesson.get("title").getAsString() + (subtitle == null ? "" : " " + subtitle);
            if (title.toLowerCase(Locale.ROOT).contains(text)) found.add(lesson);
        }
        int page = intQuery(request, "page", 0);
        int pageSize = intQuery(request, "pageSize", DEFAULT_PAGE_SIZE);
        JsonArray items = new JsonArray();
        for (JsonObject lesson : page(found, page, pageSize)) {
            JsonObject item = new JsonObject();
            item.add("id", lesson.get("id"));
            item.add("title", lesson.get("title"));
            item.add("subTitle", lesson.get("subtitle"));
            item.add("type", lesson.get("type"));
            item.add("level", lesson.get("level"));
            item.addProperty("isLocked", isLocked(lesson, user));
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", found.size());
        result.addProperty("pageSize", pageSize);
        result.addProperty("currentPage", page);
        result.add("items", items);
        return Response.json(result);
    }

    /** Sends the lesson without its solutions and starts a run of it. */
    private Response lesson(Request request, JsonObject user) {
        JsonObject lesson = byId(lessons, request, "id");
        if (lesson == null) return notFound("Unknown lesson");
        return startRun(lesson, user);
    }

    /** The placement test of the learner's target language, as {@link #lesson} sends a lesson. */
    private Response placementTest(Request request, JsonObject user) {
        String language = targetLanguage(user);
        for (JsonObject lesson : lessons.values()) {
            if (lesson.get("targetLanguage").getAsString().equals(language)
                    && "PLACEMENT_TEST".equals(lesson.get("type").getAsString())) {
                return startRun(lesson, user);
            }
        }
        return notFound("No placement test for " + language);
    }

    private Response startRun(JsonObject lesson, JsonObject user) {
        String sessionId = UUID.randomUUID().toString();
        runs.put(sessionId, new Run(userId(user), lesson.get("id").getAsLong()));
        JsonObject dto = new JsonObject();
        dto.add("id", lesson.get("id"));
        dto.addProperty("sessionId", sessionId);
        for (String key : new String[] {"title", "subtitle", "description", "type", "level", "hasVideo", "chatbotId", "chatbot", "aiChatbot", "content", "components"}) {
            dto.add(key, lesson.has(key) ? lesson.get(key) : null);
        }
        dto.addProperty("chatbotExpressionLearner", false);
        JsonArray lessonExpressions = new JsonArray();
        for (JsonElement id : lesson.getAsJsonArray("expressions")) {
            lessonExpressions.add(expressionDto(expressions.get(id.getAsLong()), user));
        }
        dto.add("expressions", lessonExpressions);
        dto.add("beforeItems", elementDtos(lesson.getAsJsonArray("beforeItems"), sessionId, user));
        dto.add("afterItems", elementDtos(lesson.getAsJsonArray("afterItems"), sessionId, user));
        return Response.json(dto);
    }

    private Response lessonProgress(Request request, JsonObject user) {
        Map<Long, Integer> best = stars(user);
        JsonArray result = new JsonArray();
        for (String id : request.query.getOrDefault("lessonIds", "").split(",")) {
            Long lessonId = parseLong(id.trim());
            if (lessonId == null || !best.containsKey(lessonId)) continue;
            result.add(progress(lessonId, best.get(lessonId)));
        }
        return Response.json(result);
    }

    /**
     * What the learner achieved: the best stars of each lesson added up, the days in a row up to
     * today with learning time, and the learning time of all days.
     */
    private Response learningResults(Request request, JsonObject user) {
        JsonObject state = stub.users.state(user);
        JsonObject learning = state.has("learningSeconds") ? state.getAsJsonObject("learningSeconds") : new JsonObject();
        long seconds = 0;
        for (Map.Entry<String, JsonElement> day : learning.entrySet()) seconds += day.getValue().getAsLong();
        int streak = 0;
        for (LocalDate day = LocalDate.now(); learning.has(day.toString()) && learning.get(day.toString()).getAsLong() > 0; day = day.minusDays(1)) {
            streak++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("stars", stars(user).values().stream().mapToInt(Integer::intValue).sum());
        answer.addProperty("streak", streak);
        answer.addProperty("timeSpentSeconds", seconds);
        return Response.json(answer);
    }

    /**
     * Ends a run: each exercise counts with its first verdict, unanswered ones as wrong. Stars
     * follow the share of correct answers, XP the correct answers and stars. Learners without pro
     * get the current sales offer with the result.
     */
    private Response finishLesson(Request request, JsonObject user) {
        JsonObject lesson = byId(lessons, request, "id");
        if (lesson == null) return notFound("Unknown lesson");
        String sessionId = string(request.json(), "sessionId");
        Run run = sessionId == null ? null : runs.get(sessionId);
        if (run == null || run.userId != userId(user) || run.lessonId != lesson.get("id").getAsLong()) {
            return notFound("Unknown lesson run");
        }
        runs.remove(sessionId);
        int total = elements(lesson).size();
        int correct = (int) run.firstResults.values().stream().filter(Boolean::booleanValue).count();
        int percentage = total == 0 ? 100 : correct * 100 / total;
        int earnedStars = percentage >= 90 ? 3 : percentage >= 60 ? 2 : percentage >= 30 ? 1 : 0;
        int xp = correct * 10 + earnedStars * 5;
        stars(user).merge(lesson.get("id").getAsLong(), earnedStars, Math::max);
        user.addProperty("experiencePoints", (isNull(user, "experiencePoints") ? 0 : user.get("experiencePoints").getAsInt()) + xp);

        JsonObject result = new JsonObject();
        result.addProperty("stars", earnedStars);
        result.addProperty("collectedXP", xp);
        result.addProperty("totalAnswers", total);
        result.addProperty("correctAnswers", correct);
        result.addProperty("solutionPercentage", percentage);
        result.add("skillTypes", lesson.get("skills"));
        JsonArray lessonExpressions = new JsonArray();
        for (JsonElement id : lesson.getAsJsonArray("expressions")) {
            lessonExpressions.add(expressionDto(expressions.get(id.getAsLong()), user));
        }
        result.add("expressions", lessonExpressions);
        // A placement test recommends the highest level of the course its result reaches.
        JsonObject recommended = null;
        if ("PLACEMENT_TEST".equals(lesson.get("type").getAsString())) {
            int reached = percentage >= 80 ? 2 : percentage >= 50 ? 1 : 0;
            for (JsonElement e : course(lesson.get("targetLanguage").getAsString()).getAsJsonArray("levels")) {
                if (e.getAsJsonObject().get("level").getAsInt() <= reached) recommended = e.getAsJsonObject();
            }
        }
        result.add("recommendedLevel", recommended == null ? null : recommended.get("level"));
        result.add("recommendedLevelTitle", recommended == null ? null : recommended.get("title"));
        result.add("recommendedLevelSubTitle", recommended == null ? null : recommended.get("subtitle"));
        result.addProperty("showInAppReview", earnedStars == 3);
        result.add("salesInfo", BillingRoutes.salesOffer(stub.data.getAsJsonObject("billing"), user, null));
        return Response.json(result);
    }

    // Exercises

    /** Compares the submitted answers with the exercise's stored solution. */
    private Response evaluate(Request request, JsonObject user) {
        JsonObject exercise = byId(exercises, request, "id");
        if (exercise == null) return notFound("Unknown exercise");
        long exerciseId = exercise.get("id").getAsLong();
        JsonObject body = request.json();
        String sessionId = string(body, "sessionId");
        Run run = sessionId == null ? null : runs.get(sessionId);
        if (run == null || run.userId != userId(user) || run.lessonId != lessonOfExercise.get(exerciseId)) {
            return notFound("Unknown lesson run");
        }
        JsonObject evaluation;
        switch (exercise.get("type").getAsString()) {
            case "BLANKS":
            case "PRONUNCIATION":
                if (!body.has("answers")) return badRequest("answers is required");
                evaluation = evaluateGaps(exercise, body.getAsJsonObject("answers"));
                break;
            case "MEMORY":
                if (!body.has("pairs")) return badRequest("pairs is required");
                evaluation = evaluateMemory(exercise, body.getAsJsonObject("pairs"));
                break;
            default:
                if (!body.has("submitedAnswers")) return badRequest("submitedAnswers is required");
                evaluation = evaluateChoices(exercise, body.getAsJsonArray("submitedAnswers"));
        }
        synchronized (run) {
            run.firstResults.putIfAbsent(exerciseId, evaluation.get("isCorrect").getAsBoolean());
        }
        return Response.json(evaluation);
    }

    /**
     * Each solution names the option (id) expected for a question, gap, position or item
     * (payload, -1 where there is only one). A verdict is given per solution, under the payload,
     * or under the chosen option where the payload is -1.
     */
    private JsonObject evaluateChoices(JsonObject exercise, JsonArray submitted) {
        Map<Long, Long> chosen = new HashMap<>();
        for (JsonElement e : submitted) {
            chosen.put(e.getAsJsonObject().get("payload").getAsLong(), e.getAsJsonObject().get("id").getAsLong());
        }
        boolean allCorrect = submitted.size() == exercise.getAsJsonArray("solutions").size();
        JsonArray answers = new JsonArray();
        for (JsonElement e : exercise.getAsJsonArray("solutions")) {
            long payload = e.getAsJsonObject().get("payload").getAsLong();
            long expected = e.getAsJsonObject().get("id").getAsLong();
            Long given = chosen.get(payload);
            boolean correct = given != null && given == expected;
            allCorrect &= correct;
            JsonObject answer = new JsonObject();
            answer.addProperty("id", payload != -1 ? payload : given != null ? given : expected);
            answer.addProperty("isCorrect", correct);
            answers.add(answer);
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("isCorrect", allCorrect);
        evaluation.add("answers", answers);
        return evaluation;
    }

    /** A gap is right when its text matches one of its solutions, ignoring case and spacing. */
    private JsonObject evaluateGaps(JsonObject exercise, JsonObject submitted) {
        JsonArray gapSolutions = exercise.getAsJsonArray("gapSolutions");
        boolean allCorrect = true;
        JsonArray gapResults = new JsonArray();
        for (int gap = 0; gap < gapSolutions.size(); gap++) {
            JsonElement answer = submitted.get(String.valueOf(gap));
            String text = answer == null ? null : normalized(string(answer.getAsJsonObject(), "text"));
            boolean correct = false;
            for (JsonElement solution : gapSolutions.get(gap).getAsJsonArray()) {
                correct |= normalized(solution.getAsString()).equals(text);
            }
            allCorrect &= correct;
            JsonObject result = new JsonObject();
            result.addProperty("gapIndex", gap);
            result.addProperty("isCorrect", correct);
            gapResults.add(result);
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("isCorrect", allCorrect);
        evaluation.add("gapResults", gapResults);
        return evaluation;
    }

    /** Right when every card is matched, each to a card of its own pair. */
    private JsonObject evaluateMemory(JsonObject exercise, JsonObject pairs) {
        Map<Long, Long> pairOfCard = new HashMap<>();
        for (JsonElement e : exercise.getAsJsonArray("memoryItems")) {
            pairOfCard.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().get("pairId").getAsLong());
        }
        boolean allCorrect = pairs.size() == pairOfCard.size();
        for (Map.Entry<String, JsonElement> entry : pairs.entrySet()) {
            Long first = pairOfCard.get(parseLong(entry.getKey()));
            Long second = pairOfCard.get(entry.getValue().getAsLong());
            allCorrect &= first != null && first.equals(second);
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("isCorrect", allCorrect);
        evaluation.add("solutions", exercise.get("pairSolutions"));
        return evaluation;
    }

    // Expressions

    private Response expressionPage(Request request, JsonObject user) {
        String listType = request.query.getOrDefault("listType", "");
        String language = targetLanguage(user);
        Set<Long> favourite = favourites(user);
        String label;
        JsonObject category = null;
        switch (listType) {
            case "active": label = "Active vocabulary"; break;
            case "passive": label = "Passive vocabulary"; break;
            case "favourite": label = "Favourites"; break;
            case "category":
                Long categoryId = parseLong(request.query.get("categoryId"));
                for (JsonElement e : content.getAsJsonArray("expressionCategories")) {
                    if (categoryId != null && e.getAsJsonObject().get("id").getAsLong() == categoryId) category = e.getAsJsonObject();
                }
                if (category == null) return notFound("Unknown category");
                label = category.get("name").getAsString();
                break;
            default: return badRequest("listType must be active, passive, favourite or category");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject expression : expressions.values()) {
            if (!expression.get("targetLanguage").getAsString().equals(language)) continue;
            boolean listed;
            switch (listType) {
                case "favourite": listed = favourite.contains(expression.get("id").getAsLong()); break;
                case "category": listed = expression.get("categoryId").equals(category.get("id")); break;
                default: listed = expression.get("vocabulary").getAsString().equals(listType);
            }
            if (listed) found.add(expression);
        }
        int page = intQuery(request, "page", 0);
        int pageSize = intQuery(request, "pageSize", DEFAULT_PAGE_SIZE);
        JsonArray items = new JsonArray();
        for (JsonObject expression : page(found, page, pageSize)) items.add(expressionDto(expression, user));
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("label", label);
        result.addProperty("total", found.size());
        result.addProperty("hasNextPage", (long) (page + 1) * pageSize < found.size());
        return Response.json(result);
    }

    /**
     * The learner's statistics in the target language: the share and number of its expressions in
     * active use, the number met only passively, and the percentage of its grammar lessons done.
     */
    private Response expressionStatistics(Request request, JsonObject user) {
        String language = targetLanguage(user);
        int total = 0, active = 0, passive = 0;
        for (JsonObject expression : expressions.values()) {
            if (!expression.get("targetLanguage").getAsString().equals(language)) continue;
            total++;
            if (expression.get("vocabulary").getAsString().equals("active")) active++;
            else passive++;
        }
        int grammar = 0, grammarDone = 0;
        for (JsonObject lesson : lessons.values()) {
            if (!lesson.get("targetLanguage").getAsString().equals(language)) continue;
            if (!lesson.get("type").getAsString().startsWith("GRAMMAR")) continue;
            grammar++;
            if (stars(user).containsKey(lesson.get("id").getAsLong())) grammarDone++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("progress", total == 0 ? 0f : (float) active / total);
        result.addProperty("vocabularyLevel", active);
        result.addProperty("vocabularyImprovement", passive);
        result.addProperty("grammarStrength", grammar == 0 ? 0 : grammarDone * 100 / grammar);
        return Response.json(result);
    }

    /** The categories that hold expressions of the target language. */
    private Response expressionCategories(Request request, JsonObject user) {
        String language = targetLanguage(user);
        JsonArray result = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("expressionCategories")) {
            for (JsonObject expression : expressions.values()) {
                if (expression.get("targetLanguage").getAsString().equals(language) && expression.get("categoryId").equals(e.getAsJsonObject().get("id"))) {
                    result.add(e);
                    break;
                }
            }
        }
        return Response.json(result);
    }

    private Response expression(Request request, JsonObject user) {
        JsonObject expression = byId(expressions, request, "id");
        return expression == null ? notFound("Unknown expression") : Response.json(expressionDto(expression, user));
    }

    private Response setFavourite(Request request, JsonObject user) {
        JsonObject expression = byId(expressions, request, "id");
        if (expression == null) return notFound("Unknown expression");
        JsonObject body = request.json();
        if (!body.has("isFavourite")) return badRequest("isFavourite is required");
        long id = expression.get("id").getAsLong();
        if (body.get("isFavourite").getAsBoolean()) favourites(user).add(id);
        else favourites(user).remove(id);
        return Response.empty(204);
    }

    // Helpers

    private JsonObject expressionDto(JsonObject expression, JsonObject user) {
        JsonObject dto = new JsonObject();
        for (String key : new String[] {"id", "text", "translation", "exampleSentence", "references", "imageUrl", "audioUrl"}) {
            dto.add(key, expression.get(key));
        }
        dto.addProperty("isFavourite", favourites(user).contains(expression.get("id").getAsLong()));
        return dto;
    }

    /**
     * Exercise elements as the app gets them: with the run's session, their expression in full and
     * without solutions.
     */
    private JsonArray elementDtos(JsonArray elements, String sessionId, JsonObject user) {
        JsonArray dtos = new JsonArray();
        for (JsonElement e : elements) {
            JsonObject dto = e.getAsJsonObject().deepCopy();
            dto.remove("solutions");
            dto.remove("gapSolutions");
            dto.remove("pairSolutions");
            dto.addProperty("sessionId", sessionId);
            if (dto.has("expression")) dto.add("expression", expressionDto(expressions.get(dto.get("expression").getAsLong()), user));
            dtos.add(dto);
        }
        return dtos;
    }

    private static List<JsonObject> elements(JsonObject lesson) {
        List<JsonObject> elements = new ArrayList<>();
        for (String key : new String[] {"beforeItems", "afterItems"}) {
            for (JsonElement e : lesson.getAsJsonArray(key)) elements.add(e.getAsJsonObject());
        }
        return elements;
    }

    private JsonObject course(String language) {
        for (JsonElement e : content.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("targetLanguage").getAsString().equals(language)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject level(String language, int number) {
        JsonObject course = course(language);
        if (course == null) return null;
        for (JsonElement e : course.getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("level").getAsInt() == number) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject levelEntry(JsonObject level) {
        JsonObject details = new JsonObject();
        details.add("id", level.get("detailsId"));
        details.add("level", level.get("level"));
        details.add("title", level.get("title"));
        JsonObject area = new JsonObject();
        area.add("name", level.get("area"));
        JsonObject entry = new JsonObject();
        entry.add("details", details);
        entry.add("area", area);
        return entry;
    }

    private static JsonObject levelNameDetails(JsonObject level) {
        JsonObject details = new JsonObject();
        details.add("level", level.get("level"));
        details.add("displayLevel", level.get("displayLevel"));
        details.add("displayName", level.get("displayName"));
        details.add("icon", level.get("icon"));
        return details;
    }

    private static JsonObject progress(long lessonId, int stars) {
        JsonObject progress = new JsonObject();
        progress.addProperty("id", lessonId);
        progress.addProperty("stars", stars);
        progress.addProperty("isCompleted", true);
        return progress;
    }

    private static boolean inLevel(JsonObject lesson, String language, int level) {
        return lesson.get("targetLanguage").getAsString().equals(language) && lesson.get("level").getAsInt() == level;
    }

    /** Lessons above the learner's level, and pro lessons for learners without pro, are locked. */
    private static boolean isLocked(JsonObject lesson, JsonObject user) {
        boolean proOnly = lesson.has("proOnly") && lesson.get("proOnly").getAsBoolean();
        boolean isPro = !isNull(user, "isPro") && user.get("isPro").getAsBoolean();
        return lesson.get("level").getAsInt() > currentLevel(user) || (proOnly && !isPro);
    }

    /** A special-purpose course (en_sp_business and the like) is served from the one course en_sp. */
    private static String targetLanguage(JsonObject user) {
        return isNull(user, "targetLanguageCode") ? "en" : user.get("targetLanguageCode").getAsString().replaceFirst("_sp_.*", "_sp");
    }

    private static int currentLevel(JsonObject user) {
        return isNull(user, "currentLevel") ? 0 : user.get("currentLevel").getAsInt();
    }

    private static long userId(JsonObject user) {
        return user.get("id").getAsLong();
    }

    private Map<Long, Integer> stars(JsonObject user) {
        return stars.computeIfAbsent(userId(user), id -> new ConcurrentHashMap<>());
    }

    private Set<Long> favourites(JsonObject user) {
        return favourites.computeIfAbsent(userId(user), id -> ConcurrentHashMap.newKeySet());
    }

    private static <T> List<T> page(List<T> items, int page, int pageSize) {
        int from = Math.min(items.size(), Math.max(0, page) * pageSize);
        return items.stream().skip(from).limit(pageSize).collect(Collectors.toList());
    }

    private static JsonObject byId(Map<Long, JsonObject> items, Request request, String name) {
        Long id = parseLong(request.params.get(name));
        return id == null ? null : items.get(id);
    }

    private static Integer intParam(Request request, String name) {
        Long value = parseLong(request.params.get(name));
        return value == null ? null : value.intValue();
    }

    private static int intQuery(Request request, String name, int fallback) {
        Long value = parseLong(request.query.get(name));
        return value == null || value < 0 ? fallback : value.intValue();
    }

    private static Long parseLong(String text) {
        try {
            return text == null ? null : Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isNull(JsonObject object, String key) {
        return !object.has(key) || object.get(key).isJsonNull();
    }

    private static String string(JsonObject object, String key) {
        return isNull(object, key) ? null : object.get(key).getAsString();
    }

    private static String normalized(String text) {
        return text == null ? null : text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    private static Response notFound(String message) {
        return Response.error(404, "NotFound", message, 404);
    }

    private static Response badRequest(String message) {
        return Response.error(400, "BadRequest", message, 400);
    }
}
