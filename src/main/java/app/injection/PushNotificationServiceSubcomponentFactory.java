/*
 * Turns a ComponentCallbacks seed into a PushNotificationServiceSubcomponentImpl. Every injector
 * made here shares the AppComponentImpl passed to the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.push.PushNotificationService;
import dagger.android.AndroidInjector;

/**
 * Creates {@link PushNotificationServiceSubcomponentImpl} instances
 */
public final class PushNotificationServiceSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public PushNotificationServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks seedInstance) {
    // The seed must be a PushNotificationService; anything else fails this cast with a
    // ClassCastException.
    return new PushNotificationServiceSubcomponentImpl(appComponentImpl, (PushNotificationService) seedInstance);
  }
}
