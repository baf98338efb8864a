package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * Binding of fragment_flash_card_bottom_sheet. Its root is the container `flash_card_root` that
 * FlashCardBottomSheetFragment adds the flash card fragment to; the sheet sets only its lifecycle owner.
 */
class FragmentFlashCardBottomSheetBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view)
