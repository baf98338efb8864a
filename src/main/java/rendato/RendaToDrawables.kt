/*
 * Resolves a drawable resource from an image id and an item state by testing each id and state
 * pair in turn. Nine pairs are known, and anything else throws.
 */
package rendato

import com.belriria.student.R
import levels.ItemState

// Maps a module image id and its item state to the matching drawable.
fun String.getDrawableRes(state: ItemState): Int {
    // Branches are tried from top to bottom; for example "enpam_module2_img" with SELECTED matches
    // the fifth and returns enpam_module_2_selected.
    return when {
        // An id outside the three module ids reaches the else branch and throws
        // IllegalArgumentException, as does any state other than these three.
        this == "enpam_module1_img" && state == ItemState.DEFAULT -> R.drawable.enpam_module_1_default
        this == "enpam_module1_img" && state == ItemState.SELECTED -> R.drawable.enpam_module_1_selected
        this == "enpam_module1_img" && state == ItemState.DISABLED -> R.drawable.enpam_module_1_disabled
        this == "enpam_module2_img" && state == ItemState.DEFAULT -> R.drawable.enpam_module_2_default
        this == "enpam_module2_img" && state == ItemState.SELECTED -> R.drawable.enpam_module_2_selected
        this == "enpam_module2_img" && state == ItemState.DISABLED -> R.drawable.enpam_module_2_disabled
        this == "enpam_module3_img" && state == ItemState.DEFAULT -> R.drawable.enpam_module_3_default
        this == "enpam_module3_img" && state == ItemState.SELECTED -> R.drawable.enpam_module_3_selected
        this == "enpam_module3_img" && state == ItemState.DISABLED -> R.drawable.enpam_module_3_disabled
        else -> throw IllegalArgumentException("Can`t predicate drawable res for id: $this")
    }
}
