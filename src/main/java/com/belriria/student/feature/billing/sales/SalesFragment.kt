/*
 * Shows the sales screen for the position given in the navigation arguments. onCreate hands that
 * position, restore results and back presses to SalesViewModel. onCreateView sets the window bar
 * colours and inflates a data-bound layout, and the binding is held only until onDestroyView.
 * onViewCreated wires the restore-purchases menu item and a scroll listener that fades the app bar
 * and status bar from white to white90. It also starts collectors for the view model's flows, and
 * a shimmer placeholder runs while the header image URL is fed to the image loader.
 */
package com.belriria.student.feature.billing.sales

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import billinginfo.setInfoResultListener
import com.belriria.student.R
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.architecture.base.BaseFragment
import coroutines.launchOnViewLifecycle
import choice.dialog.binding.FragmentSalesBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import imageloading.ImageLoader
import imageutils.setPlaceholder
import javax.inject.Inject
import kotlin.math.pow
import com.bumptech.glide.request.RequestOptions
import navigation.handleBackPress
import sales.SalesFragmentArgs
import sales.SalesViewModel
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.isNightMode
import app.ui.viewutils.setLightNavigationBars
import app.ui.viewutils.setLightStatusBars
import app.ui.viewutils.setupAppBar

class SalesFragment : BaseFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView clears it, so the view hierarchy can be
     * released while the fragment instance lives on.
     */
    private var currentBinding: FragmentSalesBinding? = null

    /**
     * Throws if read outside that window, for example from a callback that fires after
     * onDestroyView.
     */
    val binding: FragmentSalesBinding
        get() = currentBinding!!

    @Inject
    override lateinit var viewModel: SalesViewModel

    @Inject
    lateinit var requestManager: RequestManager

    private val args: SalesFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, so the view model already has the position when the binding
        // first reads it.
        viewModel.setPosition(args.position)
        // A restored purchase, as the info sheet reports it, leaves nothing to offer.
        setInfoResultListener { if (it is InfoType.RestorePurchaseSuccess) viewModel.onPurchaseRestored() }

        // The view model decides what a back press does; this fragment only forwards it.
        handleBackPress {
            viewModel.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so a recreated view starts from the unscrolled look (white
        // status bar, dark navigation icons) that the scroll listener below later changes.
        requireActivity().apply {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            applyStatusBarColor(R.color.white)
            applyNavigationBarColor(R.color.bluegray50)
            setLightNavigationBars(false)
            setLightStatusBars(!isNightMode())
        }

        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sales, viewGroup, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.appbarLayout.setupAppBar()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the scroll listener, whose lambda reads the binding and activity, before the
        // binding is dropped.
        binding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeBaseEvents(viewModel.baseEvents)

        // Returns true only for restore_purchases, leaving other items unhandled.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.restore_purchases -> {
                    viewModel.restorePurchases()
                    true
                }
                else -> false
            }
        }

        val evaluator = ArgbEvaluator()

        val scrollView = binding.scrollView
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // Blend the app bar and status bar colour in as the content scrolls
            val percentage = (scrollY.toDouble() / (scrollView.getChildAt(0).height - scrollView.height))
                .pow(5.1) * 17
            // With content 2000 px tall in a 1000 px viewport, scrolling 500 px gives 0.5^5.1 × 17
            // ≈ 0.50. A quarter of the range gives about 0.01, so the colour barely changes early
            // on. It is fully white90 from about 57% of the range, where coerceIn caps it at 1.
            val fraction = percentage.coerceIn(0.0, 1.0).toFloat()
            val color = evaluator.evaluate(fraction, ContextCompat.getColor(requireContext(), R.color.white), ContextCompat.getColor(requireContext(), R.color.white90)) as Int
            binding.appbarLayout.setBackgroundColor(color)
            requireActivity().window.statusBarColor = color
            // Light navigation icons only once the blend is past halfway and only outside night
            // mode; onCreateView starts them off.
            requireActivity().setLightNavigationBars(fraction > 0.5 && requireActivity().isNightMode().not())
        })

        // This collector and the one for events discard every value, so their only effect is to
        // collect those flows while the view lifecycle lasts.
        launchOnViewLifecycle {
            viewModel.state.collect { }
        }
        launchOnViewLifecycle {
            // Every emitted URL, null included, goes to loadHeaderImage.
            viewModel.headerImageUrl.collect { imageUrl ->
                loadHeaderImage(imageUrl)
            }
        }
        launchOnViewLifecycle {
            viewModel.events.collect { }
        }

        // Show the loading placeholder until the header image is loaded
        val shimmerLayout = binding.placeholder.shimmerLayout
        val image = binding.placeholder.image
        val placeholderIcon = binding.placeholder.placeholderIcon
        // Hides the icon and sets the avatar drawable so the image slot shows that placeholder
        // under the running shimmer.
        placeholderIcon.visibility = View.GONE
        image.setPlaceholder(R.drawable.avatar_placeholder)
        shimmerLayout.startShimmer()
    }

    private fun loadHeaderImage(imageUrl: String?) {
        val shimmer = binding.placeholder.shimmerLayout
        // The shimmer layout is passed along with the target image, the same placeholder drawable,
        // and a centre-crop plus rounded-corner transform whose radius is R.dimen.dp40 truncated
        // to whole pixels.
        ImageLoader.load(shimmer, requestManager, binding.placeholder.image, imageUrl, R.drawable.avatar_placeholder, RequestOptions().transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp40).toInt())))
    }
}
