/*
 * Implements several unrelated callback interfaces in one class, and kind only changes what f
 * returns. The secondary constructors throw away their arguments and fix kind at 2, 1 or 0. Other
 * members do one job each: they look up a FLAC extractor constructor by reflection, build a
 * binding, move a view vertically, or do nothing. The companion holds static helpers for linear
 * rescaling, null-checked lookups, string building and bundle key checks.
 */
package app.compat2

import O0.b_2
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import kotlin.jvm.internal.Intrinsics

class CallbackAdapter(val kind: Int) :
    J0.j_2.a_2,
    V.d_2.a_2,
    androidx.databinding.d_2,
    com.google.android.material.internal.k_2.a_2,
    e1.j_2.a_2.a_3,
    q5.e_2,
    OnCompleteListener<Unit> {

    /**
     * The event time and value are discarded; only kind 2 is kept.
     */
    constructor(eventTime: b_2.a_2?, value: Int) : this(2)

    constructor(eventTime: b_2.a_2?, loadInfo: G0.v_2.a_2?) : this(1)

    constructor(eventTime: b_2.a_2?, format: androidx.media3.common.a_2?, evaluation: N0.o_2?) : this(0)

    /** Returns the FLAC extractor constructor, or null when the native FLAC library is unavailable. */
    override fun a(): Constructor<out e1.m_2>? =
        if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                .getMethod("isAvailable")
                .invoke(null)
        ) {
            // Reached only when isAvailable returned exactly Boolean.TRUE. Any other result,
            // including null, gives null. The constructor returned is the one that takes a single
            // int.
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(e1.m_2::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }

    override fun b(
        bindings: androidx.databinding.p_2?,
        viewId: Int,
        references: ReferenceQueue<*>?
    ): androidx.databinding.t_2 {
        // references must be non-null; the !! throws NullPointerException before any binding is
        // built.
        return androidx.databinding.s_2.a_2(bindings, viewId, references!!).e()
    }

    override fun d(animator: ValueAnimator, view: View) {
        // The animator must produce Float values, and each one becomes the view's vertical offset.
        view.translationY = animator.animatedValue as Float
    }

    /**
     * Kind 9 builds its result from the container lookup; every other kind, including 0 to 2 from
     * the secondary constructors, delegates to FirebaseSessionsRegistrar.f.
     */
    override fun f(container: q5.t_2): Any? = when (kind) {
        9 -> f6.b_2(container.h(f6.d_2::class.java), f6.c_2.a())
        else -> FirebaseSessionsRegistrar.f(container)
    }

    override fun invoke(listener: Any?) {
        // The listener callbacks for these events are empty; only the listener itself is required.
        listener as b_2
    }

    override fun onComplete(task: Task<Unit>) {
        // Nothing to do once the task has finished.
    }

    companion object {
        @JvmStatic
        fun rescale(value: Float, origin: Float, scale: Float, offset: Float): Float {
            // This is a linear map; for example, rescale(5, 1, 2, 10) = (5 - 1) * 2 + 10 = 18.
            return (value - origin) * scale + offset
        }

        @JvmStatic
        fun childName(name: String, parent: Oc.c_2, expression: String): Oc.c_2 {
            val child = parent.c(Oc.f_2.j(name))
            // A null lookup result throws here with expression named in the message, so callers
            // only ever see a non-null child.
            Intrinsics.checkNotNullExpressionValue(child, expression)
            return child
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, number: Int, suffix: Char): String {
            // The caller's builder keeps the appended text; for example, a builder holding "x"
            // with 12 and 'm' yields "x12m".
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun readFlag(flag: Lc.b_2.a_2, flags: Int, expression: String): Boolean {
            val value = flag.c(flags)
            // A null value throws here with expression named in the message.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return value
        }

        @JvmStatic
        fun containsKeyWithLoader(bundle: Bundle?, parameterName: String, type: Class<*>, key: String): Boolean {
            // A null bundle throws here with parameterName in the message, before the !! below is
            // reached.
            Intrinsics.checkNotNullParameter(bundle, parameterName)
            // The class loader is set before the lookup so that values unpacked from the bundle
            // are resolved through the class loader of type.
            bundle!!.classLoader = type.classLoader
            return bundle.containsKey(key)
        }
    }
}
