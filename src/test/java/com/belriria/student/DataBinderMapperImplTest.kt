package com.belriria.student

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    @Test
    fun dataBindingInflatesEveryMappedLayoutToItsBinding() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Belriria)
        val mapper = DataBinderMapperImpl()
        val mapped = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertEquals(197, mapped.size)
        // The dashboard's layout starts its screens, which need the app's injector; its own test inflates it.
        for (field in mapped.filter { it.name != "activity_dashboard" }) {
            val binding: ViewDataBinding? =
                DataBindingUtil.inflate(activity.layoutInflater, field.getInt(null), FrameLayout(activity), false)
            assertNotNull(field.name, binding)
            // The mapper's tag check passed, and binding cleared the tag it read.
            assertEquals(field.name, null, binding!!.root.tag)
        }
    }
}
