/*
 * Runs the study plan screen that follows the intro lesson. A chosen lesson type starts the intro
 * lesson or the placement test. After that, the user's level is loaded and shown as title, header,
 * content and footer state flows, built from the observed user and the loaded level. Clicks and
 * lesson results become StudyPlanAction values on one channel, and a collector started in init
 * turns each into a lesson or shop intent or a navigation. Sales info is fetched only for users
 * who are not pro, and it decides whether continuing opens the shop.
 */
package studyplan

import events.ActionChannelFactory
import android.content.Intent
import androidx.core.os.bundleOf
import app.lesson.LessonActivityArgs
import base.BaseAction
import channel.actionChannel
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.DashboardActivity
import dashboard.DashboardActivityArgs
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import t7.ShopActivityArgs
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import subscription.SubscriptionRepository
import com.belriria.student.R
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import course.CourseLanguage
import course.Level
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lessons.LessonOrigin
import level.LevelInfo
import crashlytics.CrashlyticsLogger
import resources.ResourceProvider
import analytics.Analytics
import analytics.AnalyticsEvent
import user.UserRepository

class StudyPlanViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val analytics: Analytics,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(crashlytics, userRepository), StudyPlanViewModel {

    /**
     * Null until setSource or onLessonTypeSelected writes a type.
     */
    private val argument = MutableStateFlow<LessonType?>(null)
    /**
     * Null is skipped and a repeat of the same type is dropped. Choosing the placement test twice
     * in a row starts it once, but choosing the onboarding lesson after it starts the intro flow
     * again.
     */
    private val firstArgument: Flow<LessonType> = argument.filterNotNull().distinctUntilChanged()

    /**
     * Every StudyPlanAction goes through this channel; the collector launched in init hands each
     * one to carryOut.
     */
    override val actions = ActionChannelFactory.create<StudyPlanAction>(this)

    /**
     * Set to true by onAnimationFinished and back to false by onBackClicked.
     */
    private val _isAnimationFinished = MutableStateFlow(false)
    override val isAnimationFinished: StateFlow<Boolean> = _isAnimationFinished.asStateFlow()

    /**
     * Both level flows are written only by loadStudyPlan; while null, the header and footer keep
     * their initial values.
     */
    private val _currentLevel = MutableStateFlow<Level?>(null)
    private val currentLevel = _currentLevel.asStateFlow()
    private val _levelInfo = MutableStateFlow<LevelInfo?>(null)
    private val levelInfo = _levelInfo.asStateFlow()

    /**
     * Stays null for pro users and until getSalesInfo returns. onStartStudyButtonClicked reads it
     * once, so a click before loading ends takes the paywall-or-dashboard path.
     */
    private val salesInfo = MutableStateFlow<SalesInfo?>(null)

    override val lessonEvent = actionChannel<Intent>(this)
    override val salesEvent = actionChannel<Intent>(this)
    override val scrollEvent = actionChannel<Unit>(this)

    /**
     * Emits the user's special-course flag, and only when it changes, so the title and content are
     * rebuilt only on a real switch.
     */
    private val isSpecialCourse = userRepository.observeUser(100L)
        .mapNotNull { it?.targetLanguage?.isSpecialCourse }
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Shows the non-special title until the observed user has a target language.
     */
    override val studyPlanTitle: StateFlow<StudyPlanTitle> = isSpecialCourse
        .map { isSpecialCourse ->
            StudyPlanTitle(isSpecialCourse = isSpecialCourse)
        }
        .stateIn(
            scope = viewModelScope,
            started = sharingStarted(),
            initialValue = StudyPlanTitle(isSpecialCourse = false)
        )

    /**
     * combine waits until all three sources have emitted, so the header keeps an empty area name
     * and no level until loadStudyPlan has set both level values.
     */
    override val studyPlanHeader: StateFlow<StudyPlanHeader> = combine(
        isSpecialCourse,
        currentLevel.filterNotNull(),
        levelInfo.filterNotNull()
    ) { isSpecialCourse, currentLevel, levelInfo ->
        val areaName =
            if (isSpecialCourse) {
                // Special course: the area comes from a string resource and the level is fixed to
                // LEVEL_4. With a current level of LEVEL_2, the header still shows LEVEL_4.
                resourceProvider.getString(R.string.free_kids_course)
            } else {
                // Otherwise the area is the final level's area name and the level is the loaded
                // current level.
                levelInfo.finalLevelInfo.area.name
            }
        val level =
            if (isSpecialCourse) Level.LEVEL_4 else currentLevel
        StudyPlanHeader(
            isSpecialCourse = isSpecialCourse,
            areaName = areaName,
            currentLevel = level
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = sharingStarted(),
            initialValue = StudyPlanHeader(
                isSpecialCourse = false,
                areaName = "",
                currentLevel = null
            )
        )

    /**
     * Special courses open the plan expanded; all others, and the initial state, are collapsed.
     */
    override val studyPlanContent: StateFlow<StudyPlanContent> = isSpecialCourse
        .map { isSpecialCourse ->
            if (isSpecialCourse) {
                StudyPlanContent.expanded()
            } else {
                StudyPlanContent.collapsed()
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = sharingStarted(),
            initialValue = StudyPlanContent.collapsed()
        )

    /**
     * Re-emits whenever the user or the current level changes, and waits for the first loaded
     * level.
     */
    override val studyPlanFooter: StateFlow<StudyPlanFooter> = userRepository.observeUser(100L)
        .filterNotNull()
        .map { it.targetLanguage }
        .filterNotNull()
        .combine(currentLevel.filterNotNull()) { language, currentLevel ->
            if (language.isSpecialCourse) {
                val code = language.code
                // For a special course, the CourseLanguage with the target language's code is
                // looked up, then the module whose level equals the current level's level. first
                // throws NoSuchElementException when either lookup finds nothing.
                val specialLanguage = CourseLanguage.entries.first { it.languageCode == code }
                val module = specialLanguage.modules.first { it.level == currentLevel.level }
                return@combine StudyPlanFooter(module, language)
            } else {
                // Other courses build the footer from the Level itself rather than a module.
                return@combine StudyPlanFooter(currentLevel, language)
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = sharingStarted(),
            initialValue = StudyPlanFooter(Level.LEVEL_0, TargetLanguage(LanguageRes.EN, emptyList(), true))
        )

    init {
        viewModelScope.launch {
            // The pro check runs once when the view model is created, so a user who becomes pro
            // later still has any sales info already loaded.
            if (!userRepository.getUser().isPro) {
                loadSalesInfo()
            }
        }
        viewModelScope.launch {
            // collect handles one lesson type at a time, so a new selection waits until
            // handleIntroLesson has returned for the previous one.
            firstArgument.collect {
                handleIntroLesson(it)
            }
        }
        viewModelScope.launch { actions.collect(::carryOut) }
    }

    /**
     * Feeds the same argument flow as onLessonTypeSelected.
     */
    override fun setSource(source: LessonType) = onLessonTypeSelected(source)

    /** The intro lesson gives no result of its own: back from it, the plan is loaded. */
    override fun onLessonResult(resultCode: Int) = onLessonFinished(null)

    /**
     * A skipped sign-in goes straight to the dashboard, as if the user had no need to sign in.
     */
    override fun onThirdPartyLoginSkipped() = actions.send(StudyPlanAction.Dashboard)

    /**
     * The level flows live only in memory, so a restored screen reloads them.
     */
    override fun onStateRestored() = loadStudyPlan()

    /** The screen's side of [action]: the intents it starts, the sign-in sheet, the dashboard or back. */
    private fun carryOut(action: StudyPlanAction) {
        // The screen-side effect for each action goes to lessonEvent, salesEvent or baseActions.
        when (action) {
            is StudyPlanAction.StartLesson -> lessonEvent.send(lessonIntent(action.arguments))
            is StudyPlanAction.StartPlacementTest -> lessonEvent.send(lessonIntent(action.arguments))
            is StudyPlanAction.ShowSales -> salesEvent.send(
                Intent().setClassName(resourceProvider.packageName, ShopActivity::class.java.name).putExtras(
                    ShopActivityArgs(ShopActivityStartDestination.Sales(action.mode), ShopActivityMode.ONBOARDING).toBundle()
                )
            )
            // Opens the third-party sign-in screen, with the StudyPlan type as its argument.
            StudyPlanAction.Paywall -> baseActions.send(
                BaseAction.Navigate(R.id.thirdPartyLoginFragment, bundleOf("type" to ThirdPartyLoginType.StudyPlan))
            )
            // Finishing the current activity after starting the dashboard means back does not
            // return to the study plan.
            StudyPlanAction.Dashboard -> baseActions.send(BaseAction.WithActivity { activity ->
                activity.startActivity(Intent(activity, DashboardActivity::class.java).putExtras(DashboardActivityArgs().toBundle()))
                activity.finish()
            })
            StudyPlanAction.Close -> baseActions.send(BaseAction.NavigateBack)
        }
    }

    /**
     * Builds an explicit intent from the app's package name and the class name, with the lesson
     * arguments as extras.
     */
    private fun lessonIntent(arguments: LessonArguments) =
        Intent().setClassName(resourceProvider.packageName, LessonActivity::class.java.name)
            .putExtras(LessonActivityArgs(arguments).toBundle())

    /**
     * Clears the animation flag before the close action is sent.
     */
    override fun onBackClicked() {
        _isAnimationFinished.value = false
        actions.send(StudyPlanAction.Close)
    }

    override fun onAnimationFinished() {
        _isAnimationFinished.value = true
    }

    /**
     * Unlike onBackClicked, this leaves for the dashboard rather than navigating back.
     */
    override fun onBackButtonClicked() {
        actions.send(StudyPlanAction.Dashboard)
    }

    /**
     * The analytics event is logged before the next step is chosen. Loaded sales info opens the
     * shop with it preloaded. Without it, an unknown time traveller gets the paywall and everyone
     * else the dashboard.
     */
    override fun onStartStudyButtonClicked() {
        viewModelScope.launch {
            val currentSalesInfo = salesInfo.first()
            analytics.log(AnalyticsEvent.StudyPlanContinue(AnalyticsEvent.StudyPlanContinue.Source.STUDY_PLAN_CONTINUE))
            val showSales = if (currentSalesInfo != null) {
                StudyPlanAction.ShowSales(SalesMode.Preloaded(currentSalesInfo))
            } else {
                val user = userRepository.getUser()
                if (user.isUnknownTimeTraveller()) StudyPlanAction.Paywall else StudyPlanAction.Dashboard
            }
            actions.send(showSales)
        }
    }

    override fun onLessonTypeSelected(lessonType: LessonType) {
        argument.value = lessonType
    }

    /**
     * When an amount is given, the progress flow is collected to the end before the plan is
     * reloaded. The block passed to retryOnError reruns this method with the same amount. A null
     * amount, from onLessonResult or a missing intro lesson, only reloads the plan.
     */
    override fun onLessonFinished(progressIncrease: Int?) {
        viewModelScope.launch {
            if (progressIncrease != null) {
                userRepository.increaseProgress(progressIncrease).retryOnError {
                    onLessonFinished(progressIncrease)
                }
                    .collect()
            }
            loadStudyPlan()
        }
    }

    /**
     * Uses the same paywall-or-dashboard choice as a continue click with no sales info.
     */
    override fun onSalesClosed() {
        viewModelScope.launch {
            val user = userRepository.getUser()
            val action = if (user.isUnknownTimeTraveller()) StudyPlanAction.Paywall else StudyPlanAction.Dashboard
            actions.send(action)
        }
    }

    /**
     * A null result from getSalesInfo leaves salesInfo null, so continuing never shows the shop.
     */
    private fun loadSalesInfo() {
        viewModelScope.launch {
            salesInfo.value = subscriptionRepository.getSalesInfo()
        }
    }

    /**
     * The current level is set before the level info and the scroll event follows both, so the
     * header can already be built by the time the screen scrolls.
     */
    private fun loadStudyPlan() {
        viewModelScope.launch {
            _currentLevel.value = userRepository.getCurrentLevel()
            _levelInfo.value = userRepository.getLevelInfo()
            scrollEvent.send(Unit)
        }
    }

    /**
     * Reads the user before the delay and then starts the lesson for the chosen type. Each started
     * lesson is first logged as two analytics events.
     */
    private suspend fun handleIntroLesson(
        lessonType: LessonType,
    ) {
        val user = userRepository.getUser()
        val onboardingLessonId = user.onboardingLessonId
        delay(300)
        when (lessonType) {
            LessonType.ONBOARDING_LESSON -> {
                // An onboarding lesson needs the user's lesson id. Without one, no lesson starts
                // and the plan is loaded directly.
                if (onboardingLessonId != null) {
                    analytics.log(
                        events = arrayOf(
                            AnalyticsEvent.OnboardingLesson(
                                type = LessonType.ONBOARDING_LESSON,
                                lessonId = onboardingLessonId,
                                origin = LessonOrigin.ONBOARDING,
                                isPlacementSkipped = false,
                            ),
                            AnalyticsEvent.OnboardingLessonDetail(
                                type = LessonType.ONBOARDING_LESSON,
                                lessonId = onboardingLessonId,
                                origin = LessonOrigin.ONBOARDING,
                                isPlacementSkipped = false,
                            )
                        ),
                        false
                    )
                    actions.send(
                        StudyPlanAction.StartLesson(
                            LessonArguments(
                                lessonType = LessonType.ONBOARDING_LESSON,
                                lessonId = onboardingLessonId,
                            )
                        )
                    )
                } else {
                    onLessonFinished(null)
                }
            }

            // The placement test is logged and started without a lesson id; its arguments carry
            // only the type.
            LessonType.PLACEMENT_TEST -> {
                analytics.log(
                    events = arrayOf(
                        AnalyticsEvent.OnboardingLesson(
                            type = LessonType.PLACEMENT_TEST,
                            origin = LessonOrigin.ONBOARDING,
                            isPlacementSkipped = false,
                        ),
                        AnalyticsEvent.OnboardingLessonDetail(
                            type = LessonType.PLACEMENT_TEST,
                            origin = LessonOrigin.ONBOARDING,
                            isPlacementSkipped = false,
                        )
                    ),
                    false
                )
                actions.send(
                    StudyPlanAction.StartPlacementTest(
                        LessonArguments(
                            lessonType = lessonType,
                        )
                    )
                )
            }

            else -> {
                // Only the two intro types are accepted; any other type selected throws here,
                // inside the collecting coroutine.
                throw IllegalArgumentException("Invalid intro lesson type: $lessonType")
            }
        }
    }
}
