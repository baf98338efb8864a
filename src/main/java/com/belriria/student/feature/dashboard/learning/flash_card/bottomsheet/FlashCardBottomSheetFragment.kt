/*
 * Shows one flash card in a bottom sheet by hosting a FlashCardFragment as a child fragment.
 * onCreate either reuses the child that was restored under the fixed tag or adds a new one,
 * passing on this sheet's expression and favourite flag. It then loads that expression into the
 * child's view model with no animation. The layout is inflated separately in onCreateView.
 * Dismissing the sheet asks the shared lesson view model to show its hint.
 */
package com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import choice.dialog.binding.FragmentFlashCardBottomSheetBinding
import factory.FlashCardFragmentFactory
import flashcard.FlashCardFragmentArgs
import flashcardsheet.FlashCardBottomSheetFragmentArgs
import javax.inject.Inject
import app.lesson.LessonViewModel

class FlashCardBottomSheetFragment : BaseBottomSheetDialogFragment() {
    @Inject
    override lateinit var viewModel: LessonViewModel

    @Inject
    lateinit var flashCardFragmentFactory: FlashCardFragmentFactory

    private val args: FlashCardBottomSheetFragmentArgs by navArgs()
    /**
     * Holds the binding only between onCreateView and onDestroyView, so the sheet does not keep a
     * destroyed view alive.
     */
    private var currentBinding: FragmentFlashCardBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_flash_card_bottom_sheet,
            container,
            false,
        )
        currentBinding!!.lifecycleOwner = viewLifecycleOwner
        return currentBinding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails early when the factory has not been injected.
        flashCardFragmentFactory
        // After recreation the framework has already restored the child under this tag, so looking
        // it up first keeps a second card from being added.
        val restored = childFragmentManager.findFragmentByTag("flash_card_bottom_sheet_tag") as? FlashCardFragment
        val fragment = restored ?: FlashCardFragment()
        // Only a new child gets arguments; a restored child keeps the arguments it saved.
        if (restored == null) {
            // The child card gets the expression this sheet received, with the star if it asks for one.
            fragment.arguments = FlashCardFragmentArgs(args.expression, args.showFavouriteButton).toBundle()
            childFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.flash_card_root, fragment, "flash_card_bottom_sheet_tag")
                .commit()
        }
        // Runs the add at once, so the child is attached to this sheet before its view model is
        // read below.
        childFragmentManager.executePendingTransactions()

        // Runs on every onCreate, restored or not, so the card always shows this sheet's
        // expression.
        fragment.viewModel.loadExpression(args.expression.id, showAnimation = false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, so the hint request is made while this fragment is still
        // attached.
        viewModel.showHint()
        super.onDismiss(dialog)
    }
}
