/*
 * Adapts one object to several callback interfaces, with kind choosing which type the target is
 * cast to. Each method casts its target and arguments on entry, so a mismatched pair throws
 * ClassCastException.
 */
package app.feature.profile

import G0.v_2
import N0.q0_2
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.tasks.OnSuccessListener
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.feature.onboarding.OnboardingActivity
import app.ipc.y_2
import app.ipc.z_2

class MultiCallback(
    private val target: Any?, private val kind: Int
) : Toolbar.OnMenuItemClickListener, J0.j_2.a_2<Any?>, OnSuccessListener<Any?>,
    com.google.android.datatransport.Transformer<Any?, Any?>, androidx.activity.result.ActivityResultCallback<Any?> {

    /**
     * Keeps the list itself as the target, with kind 3; the first argument is not stored.
     */
    constructor(
        a: O0.b_2.a_2,
        list: List<*>
    ) : this(list, 3)

    /**
     * Logs the event's type name, then returns the value produced by the a method of the z_2.b()
     * object as bytes.
     */
    override fun apply(y: Any?): Any? {
        val response = y as y_2
        val charset = (z_2.b() as Q5.d_2).a(response)
        Log.d("EventGDTLogger", "Session Event Type: " + response.b().name)
        return charset.toByteArray()
    }

    override fun onActivityResult(o: Any?) {
        o as ActivityResult
        (target as OnboardingActivity).viewModel.onActivityResultReceived()
    }

    /**
     * Kind 0 opens settings on a ProfileFragment, and any other kind acts on a ShopFragment; both
     * report the click as handled.
     */
    override fun onMenuItemClick(menuItem: android.view.MenuItem): Boolean {
        when (kind) {
            0 -> {
                (target as ProfileFragment).viewModel.onSettingsClick()
                return true
            }

            else -> {
                (target as ShopFragment).viewModel.onToolbarActionClick()
                return true
            }
        }
    }

    override fun invoke(p1: Any?) {
        // Kinds 1 and 2 pass different target values to p1; any other kind, including 3, only
        // casts p1.
        when (kind) {
            1 -> (p1 as v_2.b_2).S(this@MultiCallback.target as androidx.media3.common.b_2)
            2 -> (p1 as v_2.b_2).Q((target as q0_2).o)
            else -> p1 as O0.b_2
        }
    }

    override fun onSuccess(p1: Any?) {
        (target as c0.c_2).invoke(p1)
    }
}
