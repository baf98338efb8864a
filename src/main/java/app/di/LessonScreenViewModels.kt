package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.expression.factory.LessonTranscriptViewModel
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import dagger.internal.Preconditions
import drariria.DrariRiaViewModel
import drariria.DrariRiaViewModelApi
import javax.inject.Provider
import lessonsummary.LessonResultSummaryViewModel
import lessonsummary.LessonResultSummaryViewModelImpl

/** The lesson's shared view model as a screen of the lesson activity gets it: the activity's one instance. */
fun lessonSharedViewModel(fragment: Fragment, provider: Provider<out LessonSharedViewModelImpl>): LessonSharedViewModel =
    Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(LessonSharedViewModelImpl::class.java)
    )

/** The lesson menu's Dagger module; its providers take it as their first argument. */
class DrariRiaModule

/** The chatbot's Dagger module; its providers take it as their first argument. */
class ChatbotModule

object DrariRiaViewModelProvider {
    @JvmStatic
    fun provideDrariRiaViewModel(module: DrariRiaModule, fragment: Fragment, provider: Provider<DrariRiaViewModel>): DrariRiaViewModelApi =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(DrariRiaViewModel::class.java)
        )
}

object DrariRiaSharedViewModelProvider {
    @JvmStatic
    fun provideDrariRiaSharedViewModel(
        module: DrariRiaModule,
        fragment: Fragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}

/** The lesson intro's Dagger module; its provider takes it as its first argument. */
class LessonIntroModule

object LessonResultSummaryViewModelFactory {
    @JvmStatic
    fun provideLessonResultSummaryViewModel(
        fragment: Fragment,
        provider: Provider<LessonResultSummaryViewModelImpl>
    ): LessonResultSummaryViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(LessonResultSummaryViewModelImpl::class.java)
    )
}

/** The lesson transcript's Dagger module; its providers take it as their first argument. */
class LessonTranscriptModule

object LessonTranscriptFragmentViewModelFactory {
    @JvmStatic
    fun provideLessonTranscriptFragmentViewModel(
        module: LessonTranscriptModule,
        fragment: Fragment,
        provider: Provider<out LessonTranscriptViewModel>
    ): LessonTranscriptViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(LessonTranscriptViewModel::class.java)
    )
}

object LessonTranscriptViewModelFactory {
    @JvmStatic
    fun provideLessonTranscriptViewModel(
        module: LessonTranscriptModule,
        fragment: Fragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}
