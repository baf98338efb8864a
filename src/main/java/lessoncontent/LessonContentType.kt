package lessoncontent

/** Grammar explanations or the text that goes with a video or audio lesson. */
enum class LessonContentType { GRAMMAR, VIDEO_AUDIO }

/** The medium a lesson's content comes with. */
enum class LessonMediaType { VIDEO, AUDIO, TEXT }
