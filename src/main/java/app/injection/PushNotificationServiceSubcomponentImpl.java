/*
 * Fills a PushNotificationService's fields and builds no view model. The notification presenter,
 * device repository and app settings repository come from app-wide providers, and the work
 * scheduler comes from a static call. The coroutine scope joins a SupervisorJob that has no parent
 * with the IO dispatcher. A failing child coroutine therefore does not cancel its siblings, and
 * the scope is tied to no outside job.
 */
package app.injection;

import android.content.ComponentCallbacks;
import com.belriria.student.push.PushNotificationService;
import dagger.android.AndroidInjector;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Dagger injector for the push service.
 */
public final class PushNotificationServiceSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  private final PushNotificationService pushNotificationService;


  public PushNotificationServiceSubcomponentImpl(AppComponentImpl appComponentImpl, PushNotificationService pushNotificationServiceParam) {
    this.appComponentImpl = appComponentImpl;
    this.pushNotificationService = pushNotificationServiceParam;
  }

  @Override
  public final void inject(ComponentCallbacks injectedInstance) {
    // The argument must be a PushNotificationService. Injection works on it, not on the service
    // stored by the constructor.
    injectPushNotificationService((PushNotificationService) injectedInstance);
  }

  private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
    instance.pushNotificationPresenter = AppComponentImpl.getProvideNotificationPresenterProvider(appComponentImpl).get();
    instance.deviceRepository = AppComponentImpl.getProvideDeviceRepositoryProvider(appComponentImpl).get();
    instance.appSettingsRepository = AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl).get();
    instance.deviceRegisterWorkScheduler = AppComponentImpl.createWorkScheduler(appComponentImpl);
    // Each service gets its own scope, which it cancels when it is destroyed.
    instance.serviceScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    return instance;
  }
}
