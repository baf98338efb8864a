package app.speech.factory;

import app.speech.openai.OpenAiRecognizerFactoryProvider;

public final class SpeechRecognizerFactory implements Fb.b_2 {
  private final Kb.a_2<RecognizerFactory> androidSpeechRecognizerFactoryProvider;

  private final Kb.a_2<RecognizerFactory> openAiSpeechRecognizerFactoryProvider;

  public SpeechRecognizerFactory(Kb.a_2 androidSpeechRecognizerFactoryProvider,
      OpenAiRecognizerFactoryProvider openAiSpeechRecognizerFactoryProvider) {
    this.androidSpeechRecognizerFactoryProvider = androidSpeechRecognizerFactoryProvider;
    // The cast through the raw type skips the generic check. A wrong element type only fails when
    // get() is assigned below.
    this.openAiSpeechRecognizerFactoryProvider = (Kb.a_2<RecognizerFactory>) (Kb.a_2) openAiSpeechRecognizerFactoryProvider;
  }

  @Override
  public final Object get() {
    RecognizerFactory androidSpeechRecognizerFactory = androidSpeechRecognizerFactoryProvider.get();
    RecognizerFactory openAiSpeechRecognizerFactory = openAiSpeechRecognizerFactoryProvider.get();
    // The argument order is fixed: the Android factory comes first and the OpenAI one second.
    return new SpeechRecognizerSelector(androidSpeechRecognizerFactory, openAiSpeechRecognizerFactory);
  }
}
