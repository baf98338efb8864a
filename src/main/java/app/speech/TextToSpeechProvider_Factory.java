package app.speech;

import app.tts.TextToSpeechApi;

public final class TextToSpeechProvider_Factory implements Fb.b_2 {
    private final Kb.a_2<TextToSpeechApi> textToSpeechApiProvider;
    private final Kb.a_2<String> apiKeyProvider;

    /**
     * Parameters come key first, the reverse of the order TextToSpeechProvider takes them. Callers
     * must pass the key provider first.
     */
    public TextToSpeechProvider_Factory(Fb.e_2 apiKeyProvider, Kb.a_2 textToSpeechApiProvider) {
        this.textToSpeechApiProvider = textToSpeechApiProvider;
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public final Object get() {
        TextToSpeechApi textToSpeechApi = this.textToSpeechApiProvider.get();
        String apiKey = this.apiKeyProvider.get();
        return new TextToSpeechProvider(textToSpeechApi, apiKey);
    }
}
