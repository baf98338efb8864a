/*
 * Creates the injector for a ChoiceFragment from the app component and a fresh ChoiceModule.
 */
package app.injection;

import com.belriria.student.feature.choice_dialog.ChoiceFragment;

import dagger.android.AndroidInjector;

import app.di.ChoiceModule;

public final class ChoiceSubcomponentFactory implements AndroidInjector.Factory<ChoiceFragment> {
  private final AppComponentImpl appComponentImpl;

  public ChoiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ChoiceFragment> create(ChoiceFragment fragment) {
    // The raw cast turns the subcomponent into the declared AndroidInjector<ChoiceFragment>
    // through an unchecked conversion.
    return (AndroidInjector) new ChoiceFragmentSubcomponentImpl(appComponentImpl,new ChoiceModule(), fragment);
  }
}
