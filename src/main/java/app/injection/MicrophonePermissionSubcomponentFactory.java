package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment;

import dagger.android.a_2;

/**
 * Returns a new MicrophonePermissionSubcomponentImpl for each fragment. No module is created or
 * passed here.
 */
public final class MicrophonePermissionSubcomponentFactory implements a_2.a_3 {
  private final AppComponentImpl appComponentImpl;

  public MicrophonePermissionSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final a_2 a(ComponentCallbacks callbacks) {
    // Any type other than MicrophonePermissionFragment throws ClassCastException at this cast.
    MicrophonePermissionFragment microphonePermissionFragment = (MicrophonePermissionFragment) callbacks;
    return new MicrophonePermissionSubcomponentImpl(appComponentImpl,
        microphonePermissionFragment);
  }
}
