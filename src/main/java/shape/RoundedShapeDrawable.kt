package shape

import com.google.android.material.shape.MaterialShapeDrawable

/** A Material shape drawable whose shape its user gives, rounded corners and edge treatments. */
class RoundedShapeDrawable : MaterialShapeDrawable()
