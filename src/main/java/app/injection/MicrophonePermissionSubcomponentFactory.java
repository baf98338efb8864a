/*
 * Creates a MicrophonePermissionSubcomponentImpl for each MicrophonePermissionFragment passed to
 * create. Unlike the factories that take modules, it passes only the app component and the
 * fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment;

import dagger.android.AndroidInjector;

public final class MicrophonePermissionSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public MicrophonePermissionSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Throws ClassCastException if the callbacks are of another type.
    MicrophonePermissionFragment microphonePermissionFragment = (MicrophonePermissionFragment) callbacks;
    return new MicrophonePermissionSubcomponentImpl(appComponentImpl,
        microphonePermissionFragment);
  }
}
