package shape

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/** An edge with a half-round notch of radius [size] in its middle, as a coupon's. */
class SizedEdgeTreatment(private val size: Float) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val radius = size * interpolation
        shapePath.lineTo(center - radius, 0f)
        shapePath.addArc(center - radius, -radius, center + radius, radius, 180f, -180f)
        shapePath.lineTo(length, 0f)
    }
}
