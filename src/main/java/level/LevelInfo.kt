package level

/** A course level ([level]) and the last level of the area it belongs to ([finalLevelInfo]). */
data class LevelInfo(val level: LevelEntry, val finalLevelInfo: LevelEntry)

data class LevelEntry(val details: LevelDetails, val area: LevelArea)

data class LevelDetails(val id: Long, val level: Int, val title: String)

/** A stage of the course, e.g. "Beginner", spanning several levels. */
data class LevelArea(val name: String)
