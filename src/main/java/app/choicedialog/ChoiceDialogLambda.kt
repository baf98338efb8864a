/*
 * Acts as a two-argument callback whose behaviour is picked by an integer type. Types 0 and 4
 * unpack a fragment-result Bundle, reading a Choice or a Product respectively, and pass any
 * non-null value on to the target. Types 1, 2 and 5 are view holder factories that map a viewType
 * to a layout. Type 3 forwards an item click. Any other type restyles a URLSpan with a ClickSpan.
 * The secondary constructor fixes the type at 5.
 */
package app.choicedialog

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.ViewGroup
import app.classroom.assignments.MultiActionLambda
import billing.ProductBundles
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment
import com.belriria.student.model.billing.Product
import dashboard.practice.PracticeCallback
import rendato.FragmentActionHandler
import recycler.BindingViewHolder
import span.ClickSpan

class ChoiceDialogLambda(
  private val target: Any,
  private val type: Int,
) : Function2<Any?, Any?, Any?> {

  /**
   * Type 5 casts the target back to a one-argument function, which matches what this constructor
   * stores.
   */
  constructor(function: (Any?) -> Any?) : this(function, 5)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when(type) {
      0 -> {
        val requestKey = p1 as String
        val bundle = p2 as Bundle
        // On API 33 and above the choice is read through ResultBundles. Below that, the deprecated
        // getParcelable is used with the key CHOICE, and a value that is not a Choice becomes
        // null, so the target is not invoked.
        val choice = if (android.os.Build.VERSION.SDK_INT >= 33) ResultBundles.getChoice(bundle) as Choice? else @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("CHOICE") as? Choice
        if(choice != null) {
          (target as Function1<Choice, Unit>).invoke(choice)
        }
        return Unit
      }
      1 -> {
        val parent = p1 as ViewGroup
        val viewType = p2 as Int
        // layout resource ids
        val layoutId = when(viewType) {
          // Item types 0 to 3 each have a layout; for example, viewType 4 throws
          // IllegalStateException.
          0 -> R.layout.item_assignment_group_header
          1 -> R.layout.item_lesson
          2 -> R.layout.item_lesson_loading
          3 -> R.layout.item_assignment_empty
          else -> throw IllegalStateException("Invalid assignment item type")
        }
          
        // Every assignment holder gets the same click listener, MultiActionLambda kind 0, bound to
        // the fragment.
        return BindingViewHolder(parent, layoutId, clickListener = MultiActionLambda(target as AssignmentsFragment, 0))
      }
      2 -> {
        val parent = p1 as ViewGroup
        val viewType = p2 as Int
        // layout resource ids
        val layoutId = when(viewType) {
          0 -> R.layout.item_expression_category
          1 -> R.layout.item_expression_category_shimmer
          else -> throw IllegalStateException("Invalid expression category list item view type")
        }
          
        // Expression holders take PracticeCallback kind 0 as their click listener.
        return BindingViewHolder(parent, layoutId, clickListener = PracticeCallback(target as PracticeExpressionsFragment, 0))
      }
      3 -> {
        // Only the Long id from the first argument reaches the view model's onItemClicked.
        p2 as Int?
        val id = p1 as Long
        (target as SoldeLioFragment).getViewModel().onItemClicked(id)
        return Unit
      }
      4 -> {
        val requestKey = p1 as String
        val bundle = p2 as Bundle
        // This is the same version split as type 0, with the key FAMILY_PRODUCT_INFO_PRODUCT. A
        // null product skips the handler.
        val product = if (android.os.Build.VERSION.SDK_INT >= 33) ProductBundles.getProduct(bundle) as Product? else @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("FAMILY_PRODUCT_INFO_PRODUCT") as? Product
        if(product != null) {
          (target as FragmentActionHandler).invoke(product)
        }
        return Unit
      }
      5 -> {
        val parent = p1 as ViewGroup
        val viewType = p2 as Int
        // layout resource ids
        val layoutId = when(viewType) {
          // Header is 0, text is 1 and table is 2. Any other viewType throws
          // IllegalArgumentException.
          0 -> R.layout.item_lesson_content_header
          2 -> R.layout.item_lesson_content_table
          1 -> R.layout.item_lesson_content_text
          else -> throw IllegalArgumentException("Invalid content item viewType!")
        }
          
        // The wrapped function is attached through onBind, not through a click listener.
        return BindingViewHolder(parent, layoutId, onBind = MultiActionLambda(target as (Any?) -> Any?))
      }
      else -> {
        val builder = p1 as SpannableStringBuilder
        // The new ClickSpan covers exactly the range the URLSpan occupies. setSpan adds a span and
        // leaves the URLSpan in place.
        val urlSpan = p2 as URLSpan
        // color and font resource ids
        builder.setSpan(ClickSpan(null, (target as ConversationGuideFragment).requireContext(), 2131099866, R.font.chatbot_help, true), builder.getSpanStart(urlSpan), builder.getSpanEnd(urlSpan), 0)
        return Unit
      }
    }
  }

}
