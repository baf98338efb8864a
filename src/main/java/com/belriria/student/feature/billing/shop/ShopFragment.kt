/*
 * Shows the shop's product list and passes the navigation arguments to ShopViewModel in onCreate.
 * When no position is given, SHOP is used. onCreateView sets the window bar colours and inflates a
 * data-bound layout, and the binding exists only until onDestroyView. onViewCreated binds the
 * recycler view to shopProducts through RecyclerViewUtils and routes item clicks and the
 * restore-purchases menu item to the view model. It also collects productState and purchases while
 * the view lifecycle lasts, and onStart is forwarded on each start.
 */
package com.belriria.student.feature.billing.shop

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.billing.sales.SalesPosition
import coroutines.launchOnViewLifecycle
import choice.dialog.binding.FragmentShopBinding
import diffing.ItemDiffCallback
import javax.inject.Inject
import navigation.handleBackPress
import recycler.AdapterConfig
import recycler.RecyclerViewUtils
import shop.ShopFragmentArgs
import shop.ShopViewModel
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.isNightMode
import app.ui.viewutils.setLightNavigationBars
import app.ui.viewutils.setLightStatusBars
import app.ui.viewutils.setupAppBar

class ShopFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * span.
     */
    private var currentBinding: FragmentShopBinding? = null

    val binding: FragmentShopBinding
        get() = currentBinding!!

    @Inject
    override lateinit var viewModel: ShopViewModel

    private val args: ShopFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called once per fragment instance, before any view or binding reads the view model.
        viewModel.setArgs(args.showBack, args.position ?: SalesPosition.SHOP)

        val familyProductInfoListener = { viewModel.onFamilyProductInfoResult() }
        // Fires when another screen sets a result under this key; the key and bundle are ignored,
        // only the arrival matters.
        setFragmentResultListener("FAMILY_PRODUCT_INFO_REQUEST_KEY") { _, _ ->
            familyProductInfoListener()
        }

        handleBackPress {
            viewModel.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().apply {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            // Unlike the sales screen, the status bar starts at white90 and navigation icons are
            // light whenever night mode is off, since nothing here changes them on scroll.
            applyStatusBarColor(R.color.white90)
            applyNavigationBarColor(R.color.bluegray50)
            setLightNavigationBars(!isNightMode())
            setLightStatusBars(!isNightMode())
        }

        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, viewGroup, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.appbarLayout.setupAppBar()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    /**
     * Runs on every start, including returns from other screens, whereas setArgs runs only in
     * onCreate.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeBaseEvents(viewModel.baseEvents)

        binding.shopRecyclerView.apply {
            // Tied to viewLifecycleOwner, so the lift behaviour stops with the view rather than
            // the fragment.
            RecyclerViewUtils.liftAppBarOnScroll(this, viewLifecycleOwner, binding.appbarLayout)
            // Items are diffed with ItemDiffCallback, clicks go to onItemClick, and each item's
            // viewType is given as its view type.
            RecyclerViewUtils.setupAdapter(
                this,
                viewLifecycleOwner.lifecycleScope,
                viewModel.shopProducts,
                AdapterConfig(
                    ItemDiffCallback(),
                    { item -> viewModel.onItemClick(item) },
                    { item -> item.viewType }
                )
            )
            // Animates size changes inside container, such as when the scroll bar below switches
            // between VISIBLE and GONE.
            binding.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            // GONE rather than INVISIBLE, so a hidden scroll bar takes no space.
            binding.scrollBar.addListener { visible ->
                binding.scrollBar.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        // Consumes every menu click by returning true, though only restore_purchases triggers an
        // action.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.restore_purchases -> {
                    viewModel.restorePurchases()
                }
            }
            true
        }

        // Both collectors discard their values, so they only keep productState and purchases
        // collected during the view lifecycle.
        launchOnViewLifecycle {
            viewModel.productState.collect { }
        }
        launchOnViewLifecycle {
            viewModel.purchases.collect { }
        }
    }
}
