/*
 * Dagger factory for SpeechRecognizerSelector. On each get(), it obtains one RecognizerFactory
 * from each of its two providers and passes them to a new selector, with the
 * androidSpeechRecognizerFactoryProvider result first.
 */
package app.speech.factory;

import app.speech.openai.OpenAiRecognizerFactoryProvider;

public final class SpeechRecognizerFactory implements dagger.internal.Factory<SpeechRecognizerSelector> {
  private final javax.inject.Provider<RecognizerFactory> androidSpeechRecognizerFactoryProvider;

  private final javax.inject.Provider<RecognizerFactory> openAiSpeechRecognizerFactoryProvider;

  public SpeechRecognizerFactory(javax.inject.Provider androidSpeechRecognizerFactoryProvider,
      OpenAiRecognizerFactoryProvider openAiSpeechRecognizerFactoryProvider) {
    this.androidSpeechRecognizerFactoryProvider = androidSpeechRecognizerFactoryProvider;
    // The concrete provider type is widened through a raw Provider so it fits the
    // RecognizerFactory-typed field. Because this cast is unchecked, a wrong element type would
    // show up only where the value from get() is used.
    this.openAiSpeechRecognizerFactoryProvider = (javax.inject.Provider<RecognizerFactory>) (javax.inject.Provider) openAiSpeechRecognizerFactoryProvider;
  }

  @Override
  public final SpeechRecognizerSelector get() {
    RecognizerFactory androidSpeechRecognizerFactory = androidSpeechRecognizerFactoryProvider.get();
    RecognizerFactory openAiSpeechRecognizerFactory = openAiSpeechRecognizerFactoryProvider.get();
    return new SpeechRecognizerSelector(androidSpeechRecognizerFactory, openAiSpeechRecognizerFactory);
  }
}
