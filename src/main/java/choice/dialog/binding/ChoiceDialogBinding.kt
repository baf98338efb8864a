/*
 * Binds a choice dialog layout to a ChoiceFragmentView and keeps it in step with the view model's
 * two StateFlows: the current ChoiceType and the LoadingState events. Setters and flow callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings then clears the bits and
 * updates only the views whose bits were set. The two included loading-button bindings get the
 * lifecycle owner, invalidation and execution from this one, and are bound at the end of every
 * pass. The nested handler classes are reused across passes to forward button clicks to whichever
 * view model was last bound.
 */
package choice.dialog.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.binding.illustration
import app.binding.visibility
import app.button.ButtonStyle
import app.choicedialog.ChoiceFragmentView
import app.choicedialog.LoadingState
import app.text.setClickableHtml
import com.google.android.material.imageview.ShapeableImageView
import com.belriria.student.BR
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import kotlinx.coroutines.flow.StateFlow

class ChoiceDialogBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ChoiceFragmentBinding(component, view, bindings[4]  as TextView, bindings[1] as View, bindings[2]  as ShapeableImageView, bindings[5]  as LoadingButtonBinding, bindings[6]  as LoadingButtonBinding, bindings[3]  as TextView) {
    private val rootLayout: ConstraintLayout
    private var primaryButtonClickHandler: PrimaryButtonClickHandler? = null

    private var secondaryButtonClickHandler: SecondaryButtonClickHandler? = null

    /**
     * Each bit marks one input as stale and is read and written only under synchronized(this).
     * Starting at all bits set marks everything stale; init's invalidateAll then replaces it with
     * 0x40, which every mask in executeBindings includes.
     */
    private var mDirtyFlags: Long = -1

    init {
        // Clears the tags the layout carried for mapBindings, before the root tag is set.
        descriptionText.setTag(null)
        cancelView.setTag(null)
        illustrationView.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        setContainedBinding(primaryButton)
        setContainedBinding(secondaryButton)
        titleText.setTag(null)
        setRootTag(view)
        // Forces a first full bind and invalidates both included buttons as well.
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds)
    )

    /**
     * Forwards the owner so the included buttons observe with the same lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        primaryButton!!.setLifecycleOwner(lifecycleOwner)
        secondaryButton!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * No variable is accepted through the generic id path, so callers must use setViewModel and
     * setOnTextClicked.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Pending if this binding has any stale bit or either included button still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (primaryButton!!.hasPendingBindings()) {
            return true
        }
        if (secondaryButton!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags, since 0x40 alone already selects every block
            // in executeBindings.
            mDirtyFlags = 64L
        }
        primaryButton!!.invalidateAll()
        secondaryButton!!.invalidateAll()
        requestRebind()
    }

    /**
     * Maps a registered observable's local id to its dirty bit. Id 1 is the choice flow (0x2) and
     * id 2 is the events flow (0x4), matching the ids passed to updateStateFlowRegistration. Only
     * a BR._all change counts, and returning true requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, arg: Any, fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> {
                return onChangePrimaryButtonState(fieldId)
            }
            1 -> {
                return onChangeChoice(fieldId)
            }
            2 -> {
                return onChangeSecondaryButtonState(fieldId)
            }
            3 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onChangePrimaryButtonState(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeSecondaryButtonState(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeChoice(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x10, which is in mask 0x72, so the description is rebound with the new link callback.
     * Title and illustration are not rebound, because their mask 0x62 leaves 0x10 out.
     */
    override fun setOnTextClicked(OnTextClicked: Function1<String, Unit>?) {
        this.onTextClicked = OnTextClicked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    /**
     * Sets 0x20, which every mask below includes. A new view model therefore re-reads both flows
     * and rebuilds the click handlers.
     */
    override fun setViewModel(viewModel: ChoiceFragmentView?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(58)
        super.requestRebind()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        // Takes a snapshot of the flags and clears them under the lock, so a change arriving
        // during this pass marks itself for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val onTextClicked: Function1<String, Unit>? = this.onTextClicked
        var textInt: Int = 0
        var primaryButtonState: Boolean = false
        var lambdaPrimaryButtonClickJavaLangObjectNullkChoiceType: PrimaryButtonClickHandler? = null
        var secondaryButtonState: Boolean = false
        var choiceTypeIsCancellable: Boolean = false
        var lambdaCancelJavaLangObjectNull: SecondaryButtonClickHandler? = null
        var choiceTypeValue: ChoiceType? = null
        var viewModel: ChoiceFragmentView? = this.viewModel
        var choiceTypeIllustrationRes: Int? = null
        var choiceTypePrimaryButtonStyle: ButtonStyle? = null

        // 0x76 is the union of the masks that need the view model or its flows. Example: only the
        // events flow fired (0x4), so the 0x72 and 0x60 blocks are skipped and only the loading
        // states are recomputed.
        if ((dirtyFlags and 0x76L) != 0L) {

            if ((dirtyFlags and 0x72L) != 0L) {
                var observeChoiceType: StateFlow<ChoiceType>? = null
                if (viewModel != null) {
                    // read viewModel.observeChoiceType()
                    observeChoiceType = viewModel.observeChoiceType()
                }
                // Moves the id-1 listener onto the current flow, so later emissions reach
                // onFieldChange(1).
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, observeChoiceType)

                if (observeChoiceType != null) {
                    // read viewModel.observeChoiceType().getValue()
                    choiceTypeValue = observeChoiceType.value
                }

                // Without a choice value these fields stay at their defaults: title 0, not
                // cancellable, null style and null illustration.
                if ((dirtyFlags and 0x62L) != 0L && choiceTypeValue != null) {
                    // read viewModel.observeChoiceType().getValue().getIllustrationRes()
                    choiceTypeIllustrationRes = choiceTypeValue.illustrationRes
                    // read viewModel.observeChoiceType().getValue().getTitle()
                    textInt = choiceTypeValue.title
                    // read viewModel.observeChoiceType().getValue().isCancellable()
                    choiceTypeIsCancellable = choiceTypeValue.isCancellable
                    // read viewModel.observeChoiceType().getValue().getPrimaryButtonStyle()
                    choiceTypePrimaryButtonStyle = choiceTypeValue.primaryButtonStyle
                }
            }

            if ((dirtyFlags and 0x64L) != 0L) {
                var observeEvents: StateFlow<LoadingState>? = null
                if (viewModel != null) {
                    // read viewModel.observeEvents()
                    observeEvents = viewModel.observeEvents()
                }
                // Registers the events flow under id 2, so emissions set 0x4 through
                // onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observeEvents)

                var choiceUseCaseEventValue: LoadingState? = null
                if (observeEvents != null) {
                    // read viewModel.observeEvents().getValue()
                    choiceUseCaseEventValue = observeEvents.value
                }

                // read viewModel.observeEvents().getValue() == LoadingState.SECONDARY_BUTTON_LOADING
                secondaryButtonState = choiceUseCaseEventValue === LoadingState.SECONDARY_BUTTON_LOADING
                // read viewModel.observeEvents().getValue() == LoadingState.PRIMARY_BUTTON_LOADING
                primaryButtonState = choiceUseCaseEventValue === LoadingState.PRIMARY_BUTTON_LOADING
            }

            // Handlers are rebuilt only when the view model changes or on a full bind. The same
            // handler instances are reused and only their target is swapped.
            if ((dirtyFlags and 0x60L) != 0L && viewModel != null) {
                var lambdaPrimaryButtonClickHandler = primaryButtonClickHandler
                if (lambdaPrimaryButtonClickHandler == null) {
                    lambdaPrimaryButtonClickHandler = PrimaryButtonClickHandler()
                    primaryButtonClickHandler = lambdaPrimaryButtonClickHandler
                }
                lambdaPrimaryButtonClickJavaLangObjectNullkChoiceType = lambdaPrimaryButtonClickHandler.setValue(viewModel)

                var lambdaCancelHandler = secondaryButtonClickHandler
                if (lambdaCancelHandler == null) {
                    lambdaCancelHandler = SecondaryButtonClickHandler()
                    secondaryButtonClickHandler = lambdaCancelHandler
                }
                lambdaCancelJavaLangObjectNull = lambdaCancelHandler.setValue(viewModel)
            }
        }

        if ((dirtyFlags and 0x72L) != 0L && choiceTypeValue != null) {
            // Without a view model there is no choice value, and the description is not bound.
            val choice = choiceTypeValue
            // An HTML description takes precedence over description(). It needs onTextClicked to
            // be set before binding, because the callback is force-unwrapped.
            val htmlDescriptionRes = choice.htmlDescriptionRes
            if (htmlDescriptionRes != null) {
                val string = descriptionText.getContext().getString(htmlDescriptionRes)
                descriptionText.setClickableHtml(string, R.color.choice_dialog_link, onTextClicked!!)
            } else {
                // the description is either plain text or a string resource id
                val description = choice.description()
                val text: String = when (description) {
                    is String -> description
                    is Int -> descriptionText.getContext().getString(description)
                    else -> throw IllegalArgumentException("Can't use type " + description.javaClass)
                }
                descriptionText.setText(text)
            }
        }

        if ((dirtyFlags and 0x62L) != 0L) {
            // Runs even when the choice is null, so the views are reset to the defaults from the
            // block above.
            cancelView.visibility(choiceTypeIsCancellable)
            val illustrationRes = choiceTypeValue?.illustrationRes
            if (illustrationRes != null) {
                illustrationView.setImageResource(illustrationRes)
            }
            // Passes the possibly null illustration id to the illustration helper after the direct
            // image set.
            illustrationView.illustration(choiceTypeIllustrationRes)
            primaryButton.style = choiceTypePrimaryButtonStyle
            titleText.setText(textInt)
        }

        // Static settings that are applied only on a full bind: both buttons are enabled and the
        // secondary button gets the secondary style.
        if ((dirtyFlags and 0x40L) != 0L) {
            primaryButton.isEnabled = true
            secondaryButton.isEnabled = true
            secondaryButton.style = ButtonStyle.SECONDARY
        }

        if ((dirtyFlags and 0x64L) != 0L) {
            primaryButton.isLoading = primaryButtonState
            secondaryButton.isLoading = secondaryButtonState
        }

        if ((dirtyFlags and 0x60L) != 0L) {
            primaryButton.onClickHandler = lambdaPrimaryButtonClickJavaLangObjectNullkChoiceType
            secondaryButton.onClickHandler = if ((lambdaCancelJavaLangObjectNull == null)) null else lambdaCancelJavaLangObjectNull
        }

        // Flushes the included buttons on every pass, so the properties just set on them take
        // effect now.
        ViewDataBinding.executeBindingsOn(primaryButton)
        ViewDataBinding.executeBindingsOn(secondaryButton)
    }

    /**
     * Forwards a click to the bound view model's primary action. It must not be invoked before
     * setValue has been given a non-null model.
     */
    class PrimaryButtonClickHandler : Function0<Any?> {

        private var value: ChoiceFragmentView? = null
        override operator fun invoke(): Any? {
            value!!.onPrimaryButtonClicked()
            return null
        }

        /**
         * Returns null for a null model, so the button then gets no click handler instead of one
         * that would fail.
         */
        fun setValue(value: ChoiceFragmentView?): PrimaryButtonClickHandler? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Forwards a click to the bound view model's secondary action, under the same non-null rule as
     * the primary handler.
     */
    class SecondaryButtonClickHandler : Function0<Any?> {
        private var value: ChoiceFragmentView? = null
        override operator fun invoke(): Any? {
            value!!.onSecondaryButtonClicked()
            return null
        }

        fun setValue(value: ChoiceFragmentView?): SecondaryButtonClickHandler? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts
        private val sViewsWithIds: SparseIntArray?

        init {
            // Sized to the 8 binding slots. Both included loading_button layouts sit under the
            // root at index 0 and fill slots 5 and 6.
            sIncludes = IncludedLayouts(8)
            sIncludes.setIncludes(
                0, arrayOf("loading_button", "loading_button"), intArrayOf(5, 6),
                intArrayOf(R.layout.loading_button, R.layout.loading_button)
            )
            sViewsWithIds = SparseIntArray()
            // buttonsSpace is mapped into slot 7 but is not passed on to the parent binding.
            sViewsWithIds.put(R.id.buttonsSpace, 7)
        }
    }
}
