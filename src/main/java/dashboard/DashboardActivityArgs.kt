package dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** DashboardActivity's arguments: the [destination] to open, a destination id of its graph; 0 opens nothing. */
data class DashboardActivityArgs(val destination: Int = 0) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putInt("destination", destination) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardActivityArgs {
            bundle.classLoader = DashboardActivityArgs::class.java.classLoader
            return DashboardActivityArgs(bundle.getInt("destination", 0))
        }
    }
}
