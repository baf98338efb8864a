package app.clock

// Whether an overlay view is to be shown; UNINITIALIZED until the first real value.
enum class Update {
    UNINITIALIZED,
    SHOW,
    HIDE,
}
