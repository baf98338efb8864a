package course

import selection.Selection

import com.belriria.student.R

/** The levels of a course, by their number. */
enum class Level(val level: Int) : Selection {
    LEVEL_0(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    LEVEL_4(4),
    LEVEL_5(5),
    LEVEL_6(6),
    LEVEL_7(7),
    LEVEL_8(8),
    LEVEL_9(9),
    LEVEL_10(10),
    LEVEL_11(11),
    LEVEL_12(12);

    /** The icon the level chooser and the profile show for the level. */
    val iconRes: Int? get() = R.drawable.level_icon

    companion object {
        /** Throws for a level no course has. */
        fun fromLevel(level: Int): Level = entries.first { it.level == level }
    }
}
