/*
 * Defines the fixed set of tooltips as singletons of a sealed class. Each one pairs a text string
 * resource with visuals, an optional step counter and an acknowledge label that defaults to the
 * shared understood string. Because the class is sealed, a when over TooltipConfig can be
 * exhaustive. Because it implements Tooltip, any entry can be passed as the config of
 * TooltipFactory.createTooltip.
 */
package app.tooltip

import androidx.annotation.StringRes
import com.belriria.student.R

/**
 * counter is left null by FlashCardLike, ProfileSettings and both ValidationSheet entries, so code
 * reading it must handle a missing step count.
 */
sealed class TooltipConfig(
  @StringRes val textRes: Int,
  val acknowledgeRes: Int = R.string.understood,
  val visuals: TooltipVisuals,
  val counter: TooltipCounter? = null
) : Tooltip {
  /**
   * AiChatbotExpressionsPanel and AiChatbotTranslations carry steps 1 and 2 of 2.
   */
  data object AiChatbotExpressionsPanel : TooltipConfig(
    R.string.ai_chatbot_expressions_panel_tooltip,
    visuals = TooltipVisuals(R.dimen.ai_chatbot_expressions_tooltip_width),
    counter = TooltipCounter(1, 2)
  )

  data object AiChatbotTranslations : TooltipConfig(
    R.string.ai_chatbot_translations_tooltip,
    visuals = TooltipVisuals(R.dimen.ai_chatbot_translations_tooltip_width),
    counter = TooltipCounter(2, 2)
  )

  /**
   * Only FlashCardLike, HomeLevel, HomeNextLessonContinue, HomeStreak,
   * HomeUpdateNextLessonContinue and ValidationSheetDragging set overlayCornerRadius; the rest
   * leave it null.
   */
  data object FlashCardLike : TooltipConfig(
    R.string.flash_card_like_tooltip,
    visuals = TooltipVisuals(R.dimen.flash_card_like_tooltip_width, overlayCornerRadius = R.dimen.flash_card_like_tooltip_corner_radius)
  )

  /**
   * HomeLevel, HomeStreak, HomeSectionIndicators and HomeNextLessonContinue are numbered 1, 2, 3
   * and 4 of 4, so adding a step here means updating every total.
   */
  data object HomeLevel : TooltipConfig(
    R.string.home_level_tooltip,
    visuals = TooltipVisuals(
      R.dimen.home_level_tooltip_width,
      overlayCornerRadius = R.dimen.home_level_tooltip_corner_radius
    ),
    counter = TooltipCounter(1, 4)
  )

  data object HomeNextLessonContinue : TooltipConfig(
    R.string.home_page_continue_lesson_tooltip,
    visuals = TooltipVisuals(R.dimen.home_next_lesson_tooltip_width, overlayCornerRadius = R.dimen.home_next_lesson_tooltip_corner_radius),
    counter = TooltipCounter(4, 4)
  )

  data object HomePracticeTab : TooltipConfig(
    R.string.home_page_practice_tab_tooltip,
    visuals = TooltipVisuals(R.dimen.home_practice_tab_tooltip_width),
    counter = TooltipCounter(2, 2)
  )

  data object HomeSectionIndicators : TooltipConfig(
    R.string.home_page_section_indicators_tooltip,
    visuals = TooltipVisuals(R.dimen.home_section_indicators_tooltip_width),
    counter = TooltipCounter(3, 4)
  )

  /**
   * HomeStars and HomePracticeTab form steps 1 and 2 of 2.
   */
  data object HomeStars : TooltipConfig(
    R.string.home_page_star_tooltip,
    visuals = TooltipVisuals(R.dimen.home_stars_tooltip_width),
    counter = TooltipCounter(1, 2)
  )

  data object HomeStreak : TooltipConfig(
    R.string.home_page_streak_tooltip,
    visuals = TooltipVisuals(R.dimen.home_streak_tooltip_width, overlayCornerRadius = R.dimen.home_streak_tooltip_corner_radius),
    counter = TooltipCounter(2, 4)
  )

  /**
   * HomeUpdateBonusLessons and HomeUpdateBonusLessonsScrollToEnd share step 2 of 3, the text and
   * the width; they differ only in arrowPosition 0.9F.
   */
  data object HomeUpdateBonusLessons : TooltipConfig(
    R.string.home_page_bonus_lessons_tooltip,
    visuals = TooltipVisuals(R.dimen.home_bonus_lessons_tooltip_width),
    counter = TooltipCounter(2, 3)
  )

  data object HomeUpdateBonusLessonsScrollToEnd : TooltipConfig(
    R.string.home_page_bonus_lessons_tooltip,
    visuals = TooltipVisuals(R.dimen.home_bonus_lessons_tooltip_width, arrowPosition = 0.9F),
    counter = TooltipCounter(2, 3)
  )

  data object HomeUpdateNextLessonContinue : TooltipConfig(
    R.string.home_page_update_continue_lesson_tooltip,
    visuals = TooltipVisuals(R.dimen.home_update_next_lesson_tooltip_width, overlayCornerRadius = R.dimen.home_update_next_lesson_tooltip_corner_radius),
    counter = TooltipCounter(3, 3)
  )

  /**
   * HomeUpdateSectionIndicators is step 1 and HomeUpdateNextLessonContinue step 3 of the same
   * 3-step count.
   */
  data object HomeUpdateSectionIndicators : TooltipConfig(
    R.string.home_page_update_section_indicators_tooltip,
    visuals = TooltipVisuals(R.dimen.home_update_section_indicators_tooltip_width),
    counter = TooltipCounter(1, 3)
  )

  /**
   * PracticePager and PracticeVocabularyStrength carry steps 1 and 2 of 2.
   */
  data object PracticePager : TooltipConfig(
    R.string.practice_page_tooltip,
    visuals = TooltipVisuals(R.dimen.practice_pager_tooltip_width),
    counter = TooltipCounter(1, 2)
  )

  data object PracticeVocabularyStrength : TooltipConfig(
    R.string.vocabulary_strength_tooltip,
    visuals = TooltipVisuals(R.dimen.vocabulary_strength_tooltip_width),
    counter = TooltipCounter(2, 2)
  )

  data object ProfileSettings : TooltipConfig(
    R.string.profile_settings_tooltip,
    visuals = TooltipVisuals(R.dimen.profile_settings_tooltip_width),
  )

  data object ValidationSheetDragging : TooltipConfig(
    R.string.validation_drag_tooltip,
    visuals = TooltipVisuals(R.dimen.validation_drag_tooltip_width, overlayCornerRadius = R.dimen.validation_drag_tooltip_corner_radius)
  )

  data object ValidationSheetMiniGrammar : TooltipConfig(
    R.string.mini_grammar_tooltip,
    visuals = TooltipVisuals(R.dimen.mini_grammar_tooltip_width)
  )
}
