/*
 * Hosts the shop navigation flow. On creation it plays the open transition, initializes the shared
 * ShopViewModel with the launch mode, and inflates the data-bound layout edge to edge. It then
 * builds the nav graph so that its start destination comes from the launch arguments. Activity
 * results go to the view model, tagged with the shop auth source, before the platform handles
 * them. Close events from the view model finish the activity, and finishing plays the exit
 * transition.
 */
package com.belriria.student.feature.billing.parent

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.belriria.student.R
import base.BaseActivity
import choice.dialog.binding.ActivityShopBinding
import fb.launchOnStart
import login.AuthSource
import login.setupAuth
import javax.inject.Inject
import t7.ShopActivityArgs
import t7.ShopViewModel
import androidx.core.view.WindowCompat
import sales.SalesFragmentArgs
import app.ui.viewutils.applyWindowInsets
import app.ui.viewutils.overrideTransition

class ShopActivity : BaseActivity() {
    private val args: ShopActivityArgs by navArgs()

    override lateinit var viewModel: ShopViewModel
        @Inject set
    private var currentBinding: ActivityShopBinding? = null

    override fun finish() {
        super.finish()
        overrideTransition(R.anim.fragment_close_exit, R.anim.fragment_nothing, 12)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees the result first, so shop sign-in results are handled before any
        // fragment receives them through super.
        viewModel.handleActivityResult(AuthSource.SHOP, this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideTransition(
            R.anim.fragment_open_enter, R.anim.fragment_nothing, 28
        )
        // The mode is set before the layout and nav graph exist, so it is already in place when
        // the start fragment is created.
        viewModel.initialize(args.mode)
        // Content is laid out behind the system bars; the insets call on the root view below pairs
        // with this.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val binding: ActivityShopBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop)
        currentBinding = binding
        binding.lifecycleOwner = this
        binding.root.applyWindowInsets()
        observeEvents(viewModel.events())

        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHost.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_shop)

        // Only the Sales destination carries arguments: its mode is packed through
        // SalesFragmentArgs and passed to setGraph. The other three destinations start with null
        // arguments.
        var startFragmentArgs: Bundle? = null
        graph.setStartDestination(
            when (val startDestination = args.startDestination) {
                ShopActivityStartDestination.Shop -> R.id.shopFragment
                ShopActivityStartDestination.ProWelcome -> R.id.proWelcomeFragment
                ShopActivityStartDestination.DiscountSuccess -> R.id.discountSuccessFragment
                is ShopActivityStartDestination.Sales -> {
                    startFragmentArgs = SalesFragmentArgs(startDestination.mode).toBundle()
                    R.id.shopSalesFragment
                }
            }
        )
        navController.setGraph(graph, startFragmentArgs)

        launchOnStart {
            // Every close event calls the overridden finish, so the exit animation runs each time.
            viewModel.closeEvents().collect { finish() }
        }
        setupAuth(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding reference is dropped so it does not hold views past destruction.
        currentBinding = null
    }
}
