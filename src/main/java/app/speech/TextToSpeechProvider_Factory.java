package app.speech;

import app.tts.TextToSpeechApi;

public final class TextToSpeechProvider_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider<TextToSpeechApi> textToSpeechApiProvider;
    private final javax.inject.Provider<String> apiKeyProvider;

    /**
     * Parameters come key first, the reverse of the order TextToSpeechProvider takes them. Callers
     * must pass the key provider first.
     */
    public TextToSpeechProvider_Factory(dagger.internal.Provider apiKeyProvider, javax.inject.Provider textToSpeechApiProvider) {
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
