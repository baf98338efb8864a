package flavor

/** The build flavor: development builds log their network traffic. */
enum class Flavor { DEVELOPMENT, PRODUCTION }
