package app.exercise.item

/** Which media a lesson row shows beside its title. */
enum class MediaVisibility { SHOW_NONE }
