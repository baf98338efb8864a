/*
 * Shows a bottom-sheet terms-and-conditions screen whose wording depends on the terms type passed
 * as a navigation argument. onCreate hands that type to the view model. onCreateView inflates the
 * data-bound layout and attaches the view model. onViewCreated wires each tap to a view-model
 * handler and collects the view model's type flow twice, once for each terms row. The two
 * companion extensions choose the public-administration strings for PUBLIC_ADMINISTRATION and the
 * default strings for any other type, then render each row's title with one clickable link span.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.onboarding.terms_and_conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType.PUBLIC_ADMINISTRATION
import choice.dialog.binding.FragmentTermsAndConditionsBinding
import lifecycle.LifecycleLaunchHelper
import links.ClickableLinkSpec
import span.setClickableSpans
import terms.TermsAndConditionsFragmentArgs
import terms.TermsAndConditionsViewModel

class TermsAndConditionsFragment :
    BaseBottomSheetDialogFragment() {

    /**
     * Read lazily from the fragment's arguments; only its type is used, and only in onCreate.
     */
    private val args: TermsAndConditionsFragmentArgs by navArgs()
    /**
     * Must be assigned before onCreate runs, because onCreate reads it and reading an unassigned
     * lateinit property throws.
     */
    override lateinit var viewModel: TermsAndConditionsViewModel

    /**
     * Non-null only from onCreateView until onDestroyView; every !! access below relies on running
     * inside that window.
     */
    private var currentBinding: FragmentTermsAndConditionsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done before any view exists, so the type is already in place when onViewCreated starts
        // collecting.
        viewModel.setTermsType(args.type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root view itself.
        currentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_terms_and_conditions,
            container,
            false
        )

        currentBinding!!.viewModel = viewModel
        // With the view lifecycle owner, bound observables stop updating the layout when the view
        // is destroyed, not only when the fragment is.
        currentBinding!!.lifecycleOwner = viewLifecycleOwner

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy while it
        // stays alive, for example on the back stack.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseEvents(viewModel.baseActions)

        // There are two independent collectors on the same flow. Each one re-renders its own row
        // every time a type is emitted.
        LifecycleLaunchHelper.launch(this) {
            viewModel.termsAndConditionsType.collect { bindFirstTermsLink(it) }
        }
        LifecycleLaunchHelper.launch(this) {
            viewModel.termsAndConditionsType.collect { bindSecondTermsLink(it) }
        }

        // A tap on the whole row and a tap on the link span inside its title reach different
        // handlers. For the second row, the row calls onSecondTermsClicked and the span calls
        // onSecondTermsLinkClicked.
        currentBinding!!.secondTerms.link.setOnClickListener { viewModel.onSecondTermsClicked() }
        currentBinding!!.firstTerms.link.setOnClickListener { viewModel.onFirstTermsClicked() }

        currentBinding!!.header.close.setOnClickListener { viewModel.onCloseClicked() }

        currentBinding!!.header.root.setOnClickListener { viewModel.onHeaderClicked() }

        currentBinding!!.footer.button.setOnClickListener { viewModel.onContinueClicked() }

        currentBinding!!.acceptLayout.button.setOnClickListener { viewModel.onAcceptClicked() }
    }

    companion object {

        @JvmStatic
        fun TermsAndConditionsFragment.bindFirstTermsLink(definition: TermsAndConditionsType) {
            currentBinding!!.firstTerms.title.setClickableSpans(
                getString(
                    if (definition == PUBLIC_ADMINISTRATION) {
                        R.string.preceding_text_terms_public_administration
                    } else {
                        R.string.preceding_text_terms_B2c
                    }
                ),
                listOf(
                    ClickableLinkSpec(
                        getString(
                            if (definition == PUBLIC_ADMINISTRATION) {
                                R.string.terms_and_conditions_first_link_title_public_administration
                            } else {
                                R.string.terms_and_conditions_first_link_title
                            }
                        )
                    ) { viewModel.onFirstTermsLinkClicked() }
                )
            )
        }

        /**
         * Follows the same pattern as bindFirstTermsLink, but for the second row. Any type other
         * than PUBLIC_ADMINISTRATION, which today means B2C, gets the default second title and
         * link strings. A tap on the span calls onSecondTermsLinkClicked.
         */
        @JvmStatic
        fun TermsAndConditionsFragment.bindSecondTermsLink(definition: TermsAndConditionsType) {
            currentBinding!!.secondTerms.title.setClickableSpans(
                getString(
                    if (definition == PUBLIC_ADMINISTRATION) {
                        R.string.terms_and_conditions_second_title_public_administration
                    } else {
                        R.string.terms_and_conditions_second_title
                    }
                ),
                listOf(
                    ClickableLinkSpec(
                        getString(
                            if (definition == PUBLIC_ADMINISTRATION) {
                                R.string.terms_and_conditions_second_link_title_public_administration
                            } else {
                                R.string.terms_and_conditions_second_link_title
                            }
                        )
                    ) { viewModel.onSecondTermsLinkClicked() }
                )
            )
        }
    }
}
