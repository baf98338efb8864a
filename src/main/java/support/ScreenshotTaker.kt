package support

/** Takes the screenshot a support email carries. */
interface ScreenshotTaker
