package content

/** The level to learn from now on; [changeLevel] false only sets it when none is set yet. */
data class LevelChangeDto(val level: Int, val changeLevel: Boolean)
