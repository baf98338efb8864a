/*
 * Hosts the expression list screen: it applies its own open and close transitions, binds its
 * layout to the view model, adjusts window insets and the status bar color, and then starts a
 * nested navigation graph. The graph's start destination receives the type this activity was
 * launched with.
 */
package com.belriria.student.feature.dashboard.practice.expression_list.parent

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import base.BaseActivity
import choice.dialog.binding.ActivityExpressionListBinding
import com.belriria.student.R
import expressionlist.ExpressionListActivityArgs
import expressionlist.ExpressionListViewModelContract
import app.dashboard.ExpressionListFragmentArgs
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.applyWindowInsets
import app.ui.viewutils.overrideTransition

class ExpressionListActivity: BaseActivity() {
    /**
     * Must be assigned before onCreate reaches the binding step, or reading this lateinit property
     * throws.
     */
    override lateinit var viewModel : ExpressionListViewModelContract
    private val args by navArgs<ExpressionListActivityArgs>()
    private var currentBinding : ActivityExpressionListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideTransition(2130772048, 2130772051, 16)
        currentBinding = DataBindingUtil.setContentView(this, R.layout.activity_expression_list)
        val binding = currentBinding!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.root.applyWindowInsets()
        applyStatusBarColor(R.color.expression_list_status_bar)
        // Starts the nested navigation graph with the arguments this activity was opened with.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.expressionListNavHost) as NavHostFragment
        val navController = navHostFragment.navController
        val bundle = ExpressionListFragmentArgs(args.type).toBundle()
        // Passing the bundle to setGraph makes it the start destination's arguments, and the graph
        // is set again on every onCreate, including after recreation.
        navController.setGraph(navController.navInflater.inflate(R.navigation.expression_list_navigation), bundle)
    }


    override fun finish() {
        super.finish()
        overrideTransition(2130772049, 2130772051, 12)

    }
}
