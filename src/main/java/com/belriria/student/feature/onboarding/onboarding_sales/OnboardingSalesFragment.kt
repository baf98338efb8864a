/*
 * Shows the trial offer through data binding to OnboardingSalesViewModel, and passes the toolbar
 * menu tap and the result of a successful purchase restore to that view model. The binding lives
 * only between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.onboarding.onboarding_sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import billinginfo.setInfoResultListener
import choice.dialog.binding.FragmentOnboardingSalesBinding
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.onboarding.OnboardingViewModel
import sales.OnboardingSalesViewModel

/** The onboarding's trial offer: the product with its store price, start of the trial, restore, skip. */
class OnboardingSalesFragment : BaseFragment() {
    /**
     * Null outside the view's lifetime, so the fragment holds no views after onDestroyView.
     */
    private var currentBinding: FragmentOnboardingSalesBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    val binding: FragmentOnboardingSalesBinding get() = currentBinding!!

    override lateinit var viewModel: OnboardingSalesViewModel

    lateinit var onboardingViewModel: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate rather than with the view, so a restore result
        // that arrives while the view is being rebuilt is not lost; only RestorePurchaseSuccess is
        // acted on.
        setInfoResultListener { if (it is InfoType.RestorePurchaseSuccess) viewModel.onPurchaseRestored() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = FragmentOnboardingSalesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Returning true marks the menu tap as handled.
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.onMenuItemClicked()
            true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Base actions such as errors with their retry are shown by the base fragment.
        observeBaseEvents(viewModel.baseActions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws.
        currentBinding = null
    }
}
