package app.soldelio

/** How a pair shows: waiting, the one the next answer goes to, or as evaluated. */
enum class ItemState { DEFAULT, HIGHLIGHTED, CORRECT, INCORRECT }
