package onboarding

import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage

/** The steps of the onboarding in their order, from the languages to the intro lesson. */
enum class OnboardingStage {
    LANGUAGES,
    STORY_FIRST,
    STORY_SECOND,
    STORY_THIRD,
    INTRO_LESSON;

    /** The stage before this one; null for the first. */
    fun previous(): OnboardingStage? = entries.getOrNull(ordinal - 1)
}

fun StoryIntroStage.toOnboardingStage(): OnboardingStage = when (this) {
    StoryIntroStage.FIRST -> OnboardingStage.STORY_FIRST
    StoryIntroStage.SECOND -> OnboardingStage.STORY_SECOND
    StoryIntroStage.THIRD -> OnboardingStage.STORY_THIRD
    StoryIntroStage.ONBOARDING_LESSON, StoryIntroStage.PLACEMENT_TEST -> OnboardingStage.INTRO_LESSON
}
