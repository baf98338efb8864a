/*
 * Creates the injector for a ChatbotFragment, giving it the app component, a new ChatbotModule and
 * a new ImageLoaderModule.
 */
package app.injection;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

import dagger.android.AndroidInjector;

import app.di.ChatbotModule;
import app.di.ImageLoaderModule;

public final class ChatbotSubcomponentFactory implements AndroidInjector.Factory<ChatbotFragment> {
  private final AppComponentImpl appComponentImpl;

  public ChatbotSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ChatbotFragment> create(ChatbotFragment fragment) {
    // The raw AndroidInjector cast lets the result be returned as
    // AndroidInjector<ChatbotFragment>, at the cost of an unchecked conversion.
    return (AndroidInjector) new ChatbotSubcomponentImpl(appComponentImpl, new ChatbotModule(), new ImageLoaderModule(), fragment);
  }
}
