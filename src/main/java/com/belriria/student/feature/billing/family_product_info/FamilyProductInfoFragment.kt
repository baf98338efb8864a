/*
 * Shows a family product in a bottom sheet. onCreate hands the product id from the navigation
 * arguments to the view model, and onViewCreated starts the view model's observation of that
 * product. When the sheet is dismissed, the first product the view model emits goes to the parent
 * fragment manager as a fragment result under a fixed request key.
 */
package com.belriria.student.feature.billing.family_product_info

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import choice.dialog.binding.FragmentFamilyProductInfoBinding
import fb.launchOnCreate
import familyproduct.FamilyProductInfoFragmentArgs
import familyproduct.FamilyProductInfoViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FamilyProductInfoFragment : BaseBottomSheetDialogFragment() {
    private val arguments: FamilyProductInfoFragmentArgs by navArgs()

    override lateinit var viewModel: FamilyProductInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the id is set before observeFamilyProduct starts in
        // onViewCreated.
        viewModel.loadProductId(arguments.productId)
    }

    private var currentBinding: FragmentFamilyProductInfoBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = FragmentFamilyProductInfoBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
        }
        return currentBinding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnCreate {
            viewModel.observeFamilyProduct()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        lifecycleScope.launch {
            // first() suspends until familyProduct emits, so the result is sent asynchronously; if
            // the fragment's lifecycle is destroyed first, the scope is cancelled and no result is
            // set.
            val product = viewModel.familyProduct.first()
            parentFragmentManager.setFragmentResult(
                "FAMILY_PRODUCT_INFO_REQUEST_KEY",
                bundleOf("FAMILY_PRODUCT_INFO_PRODUCT" to product)
            )
        }
        // Runs right after the launch, without waiting for the product to arrive.
        super.onDismiss(dialog)
    }
}
