/*
 * a Runnable that makes one call, chosen by `which`, on the object held in `instance`.
 */
package app.classroom.assignments

import com.airbnb.lottie.J_2
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment

class RunnableAction(val instance: Any?, val which: Int) : Runnable {
    override fun run() {
        when (which) {
            0 -> AssignmentsFragment.runPostedAction(instance as AssignmentsFragment)

            1 -> G3.f_2.a(instance as G3.f_2)

            2 -> androidx.room.f_2.a(instance as androidx.room.f_2)

            3 -> (instance as Y.p_2).onResult(null)

            4 -> (instance as J_2).e()
            else -> {
                val reason = instance as u3.n_2
                // run returns early when this check on u3.h_2's class is true; otherwise any
                // Throwable from h goes with that class to N3.a_2.b instead of leaving run.
                if (N3.a_2.c(u3.h_2::class.java)) return
                try {
                    u3.h_2.h(reason)
                } catch (th: Throwable) {
                    N3.a_2.b(
                        u3.h_2::class.java,
                        th
                    )
                }
            }
        }
    }
}
