package app.speech;

import api.TextToSpeechApi;
import texttospeech.TextToSpeechAdapterImpl;

public final class TextToSpeechProvider_Factory implements dagger.internal.Factory<TextToSpeechAdapterImpl> {
    private final javax.inject.Provider<TextToSpeechApi> textToSpeechApiProvider;
    private final javax.inject.Provider<String> apiKeyProvider;

    /**
     * Parameters come key first, the reverse of the order TextToSpeechAdapterImpl takes them. Callers
     * must pass the key provider first.
     */
    public TextToSpeechProvider_Factory(dagger.internal.Provider apiKeyProvider, javax.inject.Provider textToSpeechApiProvider) {
        this.textToSpeechApiProvider = textToSpeechApiProvider;
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public final TextToSpeechAdapterImpl get() {
        TextToSpeechApi textToSpeechApi = this.textToSpeechApiProvider.get();
        String apiKey = this.apiKeyProvider.get();
        return new TextToSpeechAdapterImpl(textToSpeechApi, apiKey);
    }
}
