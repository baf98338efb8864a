// Part of the backend stand-in: the scripted chatbot, the AI chatbot and language correction, on the main API
// (users known by their Auth-Token). The scripted chatbot follows its script from the "standardChatbots" key of
// backend.json: the learner moves on a step when the message holds one of the step's keywords; a step may bring a
// mini exercise with its question.
// The AI chatbot is a plain deterministic stand-in, not a language model: its replies are built by fixed rules from
// the learner's message and the persona under the "aiChatbots" key. Language correction applies fixed rules and the
// word list under the "languageCorrections" key. Each user's place in each conversation is kept in memory.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ChatbotRoutes {
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}']+");

    /** A user's place in one conversation. */
    private static final class Conversation {
        int step;
        int turns;
    }

    private final JsonObject standardChatbots;
    private final JsonObject aiChatbots;
    private final JsonObject corrections;
    private final Users users;
    /** Conversations by "userId/sessionId". */
    private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    private ChatbotRoutes(BackendStub stub) {
        this.standardChatbots = stub.data.getAsJsonObject("standardChatbots");
        this.aiChatbots = stub.data.getAsJsonObject("aiChatbots");
        this.corrections = stub.data.getAsJsonObject("languageCorrections");
        this.users = stub.users;
    }

    static void register(BackendStub stub) {
        ChatbotRoutes routes = new ChatbotRoutes(stub);
        stub.route("POST", "/chatbot-sessions/{sessionId}/messages", routes::standardMessage);
        stub.route("POST", "/ai-chatbot-sessions/{sessionId}/messages", routes::aiMessage);
        stub.route("POST", "/language-corrections", routes::correct);
    }

    // The scripted chatbot.

    private BackendStub.Response standardMessage(BackendStub.Request request) {
        JsonObject user = users.of(request);
        if (user == null) return unauthorized();
        String sessionId = request.params.get("sessionId");
        if (!standardChatbots.has(sessionId)) return sessionNotFound(sessionId);
        JsonObject script = standardChatbots.getAsJsonObject(sessionId);
        JsonArray steps = script.getAsJsonArray("steps");
        JsonObject body = request.json();
        String action = string(body, "chatControlerAction");
        String message = string(body, "message");
        String key = user.get("id").getAsLong() + "/" + sessionId;

        List<String> reply = new ArrayList<>();
        if (action == null) {
            if (message == null || message.isBlank()) return badRequest("A message or a chatControlerAction is required");
            Conversation conversation = conversations.computeIfAbsent(key, k -> new Conversation());
            if (conversation.step >= steps.size()) {
                reply.add(text(script, "afterEnd"));
            } else {
                JsonObject step = steps.get(conversation.step).getAsJsonObject();
                if (containsKeyword(message, step.getAsJsonArray("keywords"))) {
                    reply.add(text(step, "answer"));
                    conversation.step++;
                    reply.add(conversation.step < steps.size()
                            ? text(steps.get(conversation.step).getAsJsonObject(), "question")
                            : text(script, "outro"));
                } else {
                    reply.add(text(step, "retry"));
                }
            }
        } else {
            switch (action) {
                case "START_CONVERSATION" -> {
                    // A conversation already under way is taken up where the user left it.
                    Conversation conversation = conversations.computeIfAbsent(key, k -> new Conversation());
                    reply.add(text(script, "greeting"));
                    reply.add(conversation.step < steps.size()
                            ? text(steps.get(conversation.step).getAsJsonObject(), "question")
                            : text(script, "afterEnd"));
                }
                case "RESTART" -> {
                    conversations.put(key, new Conversation());
                    reply.add(text(script, "greeting"));
                    reply.add(text(steps.get(0).getAsJsonObject(), "question"));
                }
                case "CONTINUE" -> {
                    Conversation conversation = conversations.computeIfAbsent(key, k -> new Conversation());
                    if (conversation.step < steps.size()) {
                        JsonObject step = steps.get(conversation.step).getAsJsonObject();
                        reply.add(text(step, "hint"));
                        reply.add(text(step, "question"));
                    } else {
                        reply.add(text(script, "afterEnd"));
                    }
                }
                case "CLOSE" -> reply.add(text(script, "farewell"));
                default -> {
                    return badRequest("The chatbot does not answer " + action);
                }
            }
        }

        Conversation conversation = conversations.computeIfAbsent(key, k -> new Conversation());
        boolean finished = conversation.step >= steps.size();
        JsonObject labels = script.getAsJsonObject("helpActions");
        JsonArray helpActions = new JsonArray();
        if (finished) {
            helpActions.add(helpAction(text(labels, "restart"), "RESTART"));
        } else {
            helpActions.add(helpAction(text(labels, "continue"), "CONTINUE"));
        }
        helpActions.add(helpAction(text(labels, "close"), "CLOSE"));

        JsonObject result = new JsonObject();
        result.addProperty("message", String.join("<br />", reply));
        result.addProperty("progress", conversation.step * 100 / steps.size());
        result.add("helpActions", helpActions);
        result.add("suggestions", finished ? new JsonArray() : steps.get(conversation.step).getAsJsonObject().getAsJsonArray("suggestions"));
        // A step's mini exercise ("exercise": {title, options: [{label}]}) comes with its question.
        JsonObject current = finished ? null : steps.get(conversation.step).getAsJsonObject();
        if (current != null && current.has("exercise") && reply.contains(text(current, "question"))) result.add("exercise", current.get("exercise"));
        return BackendStub.Response.json(result);
    }

    private static boolean containsKeyword(String message, JsonArray keywords) {
        List<String> words = words(message.toLowerCase(Locale.ROOT));
        for (JsonElement keyword : keywords) {
            if (words.contains(keyword.getAsString())) return true;
        }
        return false;
    }

    private static JsonObject helpAction(String text, String action) {
        JsonObject helpAction = new JsonObject();
        helpAction.addProperty("text", text);
        helpAction.addProperty("action", action);
        return helpAction;
    }

    // The AI chatbot.

    private BackendStub.Response aiMessage(BackendStub.Request request) {
        JsonObject user = users.of(request);
        if (user == null) return unauthorized();
        String sessionId = request.params.get("sessionId");
        if (!aiChatbots.has(sessionId)) return sessionNotFound(sessionId);
        JsonObject persona = aiChatbots.getAsJsonObject(sessionId);
        int maxTurns = persona.get("maxTurns").getAsInt();
        JsonObject body = request.json();
        String action = string(body, "chatControlerAction");
        String message = string(body, "message");
        String key = user.get("id").getAsLong() + "/ai/" + sessionId;

        String reply;
        if (action == null) {
            if (message == null || message.isBlank()) return badRequest("A message or a chatControlerAction is required");
            Conversation conversation = conversations.computeIfAbsent(key, k -> new Conversation());
            conversation.turns++;
            String word = longestWord(message);
            JsonArray replies = persona.getAsJsonArray("replies");
            reply = word == null
                    ? text(persona, "noWord")
                    : replies.get((conversation.turns - 1) % replies.size()).getAsString().replace("{word}", word);
            if (conversation.turns >= maxTurns) reply += "<br />" + text(persona, "farewell");
        } else {
            switch (action) {
                case "START_CONVERSATION", "RESTART" -> {
                    conversations.put(key, new Conversation());
                    reply = text(persona, "greeting");
                }
                case "CONTINUE" -> reply = text(persona, "nudge");
                case "CLOSE" -> reply = text(persona, "farewell");
                default -> {
                    return badRequest("The chatbot does not answer " + action);
                }
            }
        }

        Conversation conversation = conversations.computeIfAbsent(key, k -> new Conversation());
        JsonObject result = new JsonObject();
        result.addProperty("message", reply);
        result.addProperty("progress", Math.min(100, conversation.turns * 100 / maxTurns));
        return BackendStub.Response.json(result);
    }

    /** The longest word of at least four letters; the first of equally long ones. */
    private static String longestWord(String message) {
        String longest = null;
        for (String word : words(message)) {
            if (word.length() >= 4 && (longest == null || word.length() > longest.length())) longest = word;
        }
        return longest;
    }

    // Language correction.

    private BackendStub.Response correct(BackendStub.Request request) {
        if (users.of(request) == null) return unauthorized();
        JsonObject body = request.json();
        String original = string(body, "text");
        String languageCode = string(body, "languageCode");
        if (original == null || original.isBlank()) return badRequest("text must not be empty");
        JsonObject notes = corrections.getAsJsonObject("explanations");
        JsonObject fixes = languageCode != null && corrections.getAsJsonObject("words").has(languageCode)
                ? corrections.getAsJsonObject("words").getAsJsonObject(languageCode)
                : new JsonObject();
        List<String> explanations = new ArrayList<>();

        String text = original.trim();
        String singleSpaced = text.replaceAll("\\s+", " ");
        if (!singleSpaced.equals(text)) explanations.add(text(notes, "spaces"));
        text = singleSpaced;

        StringBuilder fixed = new StringBuilder();
        Matcher m = WORD.matcher(text);
        int end = 0;
        while (m.find()) {
            fixed.append(text, end, m.start());
            String word = m.group();
            String fix = fixes.has(word.toLowerCase(Locale.ROOT)) ? fixes.get(word.toLowerCase(Locale.ROOT)).getAsString() : null;
            if (fix != null && !fix.equals(word)) {
                explanations.add(String.format(text(notes, "word"), word, fix));
                fixed.append(fix);
            } else {
                fixed.append(word);
            }
            end = m.end();
        }
        text = fixed.append(text.substring(end)).toString();

        if (Character.isLowerCase(text.charAt(0))) {
            explanations.add(text(notes, "capital"));
            text = text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
        }
        if (".?!".indexOf(text.charAt(text.length() - 1)) < 0) {
            explanations.add(text(notes, "punctuation"));
            text = text + ".";
        }

        JsonObject result = new JsonObject();
        result.addProperty("originalText", original);
        result.addProperty("correctedText", text);
        JsonArray list = new JsonArray();
        explanations.forEach(list::add);
        result.add("explanations", list);
        return BackendStub.Response.json(result);
    }

    // Shared helpers.

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        Matcher m = WORD.matcher(text);
        while (m.find()) words.add(m.group());
        return words;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String text(JsonObject object, String name) {
        return object.get(name).getAsString();
    }

    private static BackendStub.Response unauthorized() {
        return BackendStub.Response.error(401, "Unauthorized", "A valid Auth-Token is required", 401);
    }

    private static BackendStub.Response sessionNotFound(String sessionId) {
        return BackendStub.Response.error(404, "NotFound", "No chatbot session " + sessionId, 404);
    }

    private static BackendStub.Response badRequest(String message) {
        return BackendStub.Response.error(400, "BadRequest", message, 400);
    }
}
