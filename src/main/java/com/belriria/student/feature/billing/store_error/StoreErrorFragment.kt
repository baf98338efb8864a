/*
 * Shows the store error as a bottom sheet. The layout is inflated through data binding and bound
 * to the injected view model. Once the view exists, a collector built with this fragment is
 * started through the lifecycle launch helper.
 */
package com.belriria.student.feature.billing.store_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import choice.dialog.binding.FragmentStoreErrorBinding
import lifecycle.LifecycleLaunchHelper
import app.session.factory.StoreErrorCollector
import app.session.factory.StoreErrorViewModel

class StoreErrorFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned from outside this class and read in onCreateView, so it must be set before then or
     * the lateinit access throws.
     */
    override lateinit var viewModel: StoreErrorViewModel

    private var currentBinding: FragmentStoreErrorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return (DataBindingUtil.inflate(inflater, R.layout.fragment_store_error, container, false) as FragmentStoreErrorBinding).also {
            currentBinding = it
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            // Lets the user close this sheet with back or an outside touch.
            isCancelable = true
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it holding the
        // destroyed view hierarchy.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleLaunchHelper.launch(this, StoreErrorCollector(this, null))
    }
}
