package exercise

/** The exercise kinds lessons contain; the name is the value the backend sends. */
enum class ExerciseType {
    FILL_THE_GAP,
    WORD_PUZZLE,
    YOUTUBE_CHOOSER,
    BLANKS,
    SINGLE_CHOICE,
    MULTIPLE_CHOICE_READING,
    MULTIPLE_CHOICE_LISTENING,
    MEMORY,
    MATCH_THE_PAIRS,
    ODD_ONE_OUT,
    WHAT_IS_ON_THE_PICTURE,
    WHAT_IS_ON_THE_PICTURE_TRANSLATE,
    TRUE_OR_FALSE_PICTURE,
    PICTURE_FINDER,
    DRAG_AND_DROP,
    PRONUNCIATION
}
