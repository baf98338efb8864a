/*
 * Shows one expression screen for the expression id passed in navigation args. The id goes to the
 * view model once, in onCreate. The same view model is bound to the root layout and to its
 * expression and navbar sub-layouts. The view model's coroutine work is stopped on every onStop,
 * and the binding is kept only between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.expression

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import choice.dialog.binding.FragmentExpressionBinding
import expressionitem.ExpressionItemFragmentArgs
import expressionitem.ExpressionItemViewModel

class ExpressionItemFragment : BaseFragment() {
    override lateinit var viewModel: ExpressionItemViewModel
    private var currentBinding: FragmentExpressionBinding? = null
    private val args by navArgs<ExpressionItemFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this is called in onCreate and not onCreateView, it runs once per fragment
        // instance, even if the view is destroyed and re-created from the back stack.
        viewModel.init(args.expressionId)
    }

    override fun onStop() {
        super.onStop()
        // This is called on each stop, so work started by the view model ends whenever the screen
        // is no longer visible.
        viewModel.onStopCoroutine()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = DataBindingUtil.inflate<FragmentExpressionBinding>(inflater, R.layout.fragment_expression, container, false)
            .apply {
                this.expression.viewModel = this@ExpressionItemFragment.viewModel
                this.navbar.viewModel = this@ExpressionItemFragment.viewModel
                this.viewModel = this@ExpressionItemFragment.viewModel
                // With the view's lifecycle owner set, observable data in the layout updates only
                // while the view exists.
                lifecycleOwner = viewLifecycleOwner
            }
        currentBinding = bind
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be freed while the fragment itself
        // stays on the back stack.
        currentBinding = null
    }
}
