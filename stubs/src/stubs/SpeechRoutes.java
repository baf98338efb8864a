// Part of the backend stand-in: text-to-speech, transcription and translation. All three are plain deterministic
// stand-ins, not the real speech and language services:
// - text-to-speech (Google host, API key) answers a WAV tone whose length follows the text's length and speaking rate
//   and whose pitch follows the voice ("speechVoices" in backend.json); the text is stored in the file's INFO chunk;
// - transcription (OpenAI host, bearer token) reads that text back from such a WAV, and for any other recording picks
//   a phrase of the language from "transcriptionPhrases" by the recording's size;
// - translation (Google host with API key, or the main API's OpenAI route with Auth-Token) swaps words by the glossary
//   under "translationGlossaries" and keeps unknown words, so a translation there and back gives the text again.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SpeechRoutes {
    private static final int SAMPLE_RATE = 8000;
    /** Seconds of speech per character at speaking rate 1.0. */
    private static final double SECONDS_PER_CHARACTER = 0.06;
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    private final JsonObject voices;
    private final JsonObject phrases;
    private final JsonObject glossaries;
    private final Users users;

    private SpeechRoutes(BackendStub stub) {
        this.voices = stub.data.getAsJsonObject("speechVoices");
        this.phrases = stub.data.getAsJsonObject("transcriptionPhrases");
        this.glossaries = stub.data.getAsJsonObject("translationGlossaries");
        this.users = stub.users;
    }

    static void register(BackendStub stub) {
        SpeechRoutes routes = new SpeechRoutes(stub);
        stub.route("POST", "/speech-syntheses", routes::synthesize);
        stub.route("POST", "/transcriptions", routes::transcribe);
        stub.route("POST", "/translations", routes::translateWithKey);
        stub.route("POST", "/ai-translations", routes::translateForUser);
    }

    // Text-to-speech.

    private BackendStub.Response synthesize(BackendStub.Request request) {
        if (request.query.getOrDefault("key", "").isBlank()) return missingKey();
        JsonObject body = request.json();
        String text = string(body, "text");
        String voiceId = string(body, "voiceId");
        double rate = body.has("speakingRate") ? body.get("speakingRate").getAsDouble() : 1.0;
        if (text == null || text.isBlank()) return badRequest("text must not be empty");
        if (voiceId == null || !voices.has(voiceId)) return badRequest("Unknown voice " + voiceId);
        if (rate <= 0) return badRequest("speakingRate must be positive");

        double seconds = Math.max(0.3, text.length() * SECONDS_PER_CHARACTER / rate);
        double frequency = voices.getAsJsonObject(voiceId).get("frequency").getAsDouble();
        JsonObject result = new JsonObject();
        result.addProperty("audioContent", Base64.getEncoder().encodeToString(wav(seconds, frequency, text)));
        return BackendStub.Response.json(result);
    }

    /** A mono 16-bit PCM WAV of a sine tone, with [comment] in a LIST/INFO/ICMT chunk. */
    private static byte[] wav(double seconds, double frequency, String comment) {
        int samples = (int) (seconds * SAMPLE_RATE);
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            pcm.putShort((short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 8000));
        }
        byte[] text = comment.getBytes(StandardCharsets.UTF_8);
        int icmtSize = text.length + 1; // NUL-terminated
        int icmtPadded = icmtSize + (icmtSize % 2);
        int listSize = 4 + 8 + icmtPadded;

        ByteBuffer out = ByteBuffer.allocate(12 + 24 + 8 + pcm.capacity() + 8 + listSize).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(out.capacity() - 8).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        out.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16);
        out.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.capacity()).put(pcm.array());
        out.put("LIST".getBytes(StandardCharsets.US_ASCII)).putInt(listSize).put("INFO".getBytes(StandardCharsets.US_ASCII));
        out.put("ICMT".getBytes(StandardCharsets.US_ASCII)).putInt(icmtSize).put(text).put((byte) 0);
        if (icmtPadded > icmtSize) out.put((byte) 0);
        return out.array();
    }

    /** The ICMT text of a WAV file, or null when the bytes hold none. */
    private static String wavComment(byte[] bytes) {
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length < 12 || !ascii(bytes, 0, "RIFF") || !ascii(bytes, 8, "WAVE")) return null;
        int position = 12;
        while (position + 8 <= bytes.length) {
            int size = in.getInt(position + 4);
            if (ascii(bytes, position, "LIST") && ascii(bytes, position + 8, "INFO")) {
                int sub = position + 12;
                while (sub + 8 <= position + 8 + size) {
                    int subSize = in.getInt(sub + 4);
                    if (ascii(bytes, sub, "ICMT")) {
                        int length = subSize;
                        while (length > 0 && bytes[sub + 8 + length - 1] == 0) length--;
                        return new String(bytes, sub + 8, length, StandardCharsets.UTF_8);
                    }
                    sub += 8 + subSize + (subSize % 2);
                }
            }
            position += 8 + size + (size % 2);
        }
        return null;
    }

    private static boolean ascii(byte[] bytes, int offset, String text) {
        if (offset + text.length() > bytes.length) return false;
        return new String(bytes, offset, text.length(), StandardCharsets.US_ASCII).equals(text);
    }

    // Transcription.

    private BackendStub.Response transcribe(BackendStub.Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.substring(7).isBlank()) {
            return BackendStub.Response.error(401, "Unauthorized", "A bearer token is required", 401);
        }
        JsonObject body = request.json();
        String audio = string(body, "audioContent");
        String languageCode = string(body, "languageCode");
        byte[] bytes = audio == null ? new byte[0] : Base64.getDecoder().decode(audio);
        if (bytes.length == 0) return badRequest("audioContent must not be empty");

        String text = wavComment(bytes);
        if (text == null) {
            if (languageCode == null || !phrases.has(languageCode)) return badRequest("Unsupported language " + languageCode);
            JsonArray list = phrases.getAsJsonArray(languageCode);
            text = list.get(bytes.length % list.size()).getAsString();
        }
        JsonObject result = new JsonObject();
        result.addProperty("text", text);
        return BackendStub.Response.json(result);
    }

    // Translation.

    private BackendStub.Response translateWithKey(BackendStub.Request request) {
        if (request.query.getOrDefault("key", "").isBlank()) return missingKey();
        return translate(request.json());
    }

    private BackendStub.Response translateForUser(BackendStub.Request request) {
        if (users.of(request) == null) return BackendStub.Response.error(401, "Unauthorized", "A valid Auth-Token is required", 401);
        return translate(request.json());
    }

    private BackendStub.Response translate(JsonObject body) {
        String text = string(body, "text");
        String source = string(body, "sourceLanguage");
        String target = string(body, "targetLanguage");
        if (text == null || source == null || target == null) return badRequest("text, sourceLanguage and targetLanguage are required");
        Map<String, String> glossary = glossary(source, target);
        if (glossary == null) return badRequest("Unsupported language pair " + source + "-" + target);

        StringBuilder translated = new StringBuilder();
        Matcher m = WORD.matcher(text);
        int end = 0;
        while (m.find()) {
            translated.append(text, end, m.start());
            translated.append(translateWord(m.group(), glossary));
            end = m.end();
        }
        translated.append(text.substring(end));
        JsonObject result = new JsonObject();
        result.addProperty("translatedText", translated.toString());
        return BackendStub.Response.json(result);
    }

    /**
     * The glossary word for [word], matched without regard to case. A capital the glossary form lacks (a sentence
     * start) is carried over; unknown words stay as they are.
     */
    private static String translateWord(String word, Map<String, String> glossary) {
        String lower = word.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, String> entry : glossary.entrySet()) {
            if (!entry.getKey().toLowerCase(Locale.ROOT).equals(lower)) continue;
            String translation = entry.getValue();
            boolean capitalized = Character.isUpperCase(word.charAt(0)) && !Character.isUpperCase(entry.getKey().charAt(0));
            return capitalized ? translation.substring(0, 1).toUpperCase(Locale.ROOT) + translation.substring(1) : translation;
        }
        return word;
    }

    /** Source word to target word for the pair, from its glossary read either way; same-language is identity. */
    private Map<String, String> glossary(String source, String target) {
        Map<String, String> glossary = new HashMap<>();
        if (source.equals(target)) return glossary;
        boolean reversed = !glossaries.has(source + "-" + target);
        JsonArray pairs = reversed ? glossaries.getAsJsonArray(target + "-" + source) : glossaries.getAsJsonArray(source + "-" + target);
        if (pairs == null) return null;
        for (JsonElement pair : pairs) {
            JsonArray words = pair.getAsJsonArray();
            glossary.put(words.get(reversed ? 1 : 0).getAsString(), words.get(reversed ? 0 : 1).getAsString());
        }
        return glossary;
    }

    // Shared helpers.

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static BackendStub.Response missingKey() {
        return BackendStub.Response.error(403, "PermissionDenied", "The request is missing a valid API key.", 403);
    }

    private static BackendStub.Response badRequest(String message) {
        return BackendStub.Response.error(400, "BadRequest", message, 400);
    }
}
