/*
 * Gives each layout without variables a binding whose only work is driving the data bindings of
 * its includes. PlainBinding sits on SlotBinding with no local fields and no views found by id.
 * SlotBinding's init fills bindings and includes first, and then PlainBinding's init calls
 * invalidateAll. Every later invalidate, pending check and execute walks includes in slot order.
 * So a binding with no includes, which covers every one-line class here, does nothing in any of
 * them, and subclasses with slots read their views from bindings once both inits have run.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding.IncludedLayouts
import com.belriria.student.R

/**
 * The binding of a layout without variables. [SlotBinding] maps the layout's [bindingCount] tagged slots, from which
 * the subclass takes its fields; with none (the default) it binds the root alone. The includes in the slots are
 * invalidated, checked and run along with this binding, which has no pending bindings of its own. Each layout gets its
 * own class, as the mapper builds them by name; the layouts whose views no code reads are the one-line classes below.
 */
abstract class PlainBinding protected constructor(
    component: DataBindingComponent?,
    root: View,
    bindingCount: Int = 0,
    includedLayouts: IncludedLayouts? = null
) : SlotBinding(component, root, 0, bindingCount, includedLayouts, null) {
    /**
     * This runs after SlotBinding's init, so includes is already filled. invalidateAll reads
     * nothing else, so it does not depend on the fields a subclass assigns after this block, such
     * as UserInfoHeaderBinding's views.
     */
    init {
        invalidateAll()
    }

    /**
     * No variable id is accepted. Returning false for every id tells the caller of setVariable
     * that nothing was set, because the layout declares no variables.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false

    /**
     * This is true only while some include still has pending bindings. On an empty includes list
     * any returns false, so a binding without includes never reports work.
     */
    override fun hasPendingBindings() = includes.any { it.hasPendingBindings() }

    override fun invalidateAll() {
        // With no includes there is nothing to rebind, so the method returns before requestRebind
        // and schedules no empty pass. This is the case for every binding built with zero slots.
        if (includes.isEmpty()) return
        // Each include is marked dirty first, so the rebind requested next finds work in it.
        includes.forEach { it.invalidateAll() }
        requestRebind()
    }

    /**
     * This binding registers no observed fields (localFieldCount is 0), and returning false asks
     * ViewDataBinding for no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // The binding applies nothing of its own and only runs each include's pending bindings, in
        // slot order. For example, UserInfoHeaderBinding's image_with_shimmer include in slot 1 is
        // executed here.
        includes.forEach { executeBindingsOn(it) }
    }
}

/**
 * Like each one-line class below, this keeps the default bindingCount of 0. SlotBinding then holds
 * the root alone as slot 0, clears its tag as a slot view, sets it again with setRootTag and finds
 * no includes. As a result, invalidateAll returns at once, hasPendingBindings is false and
 * executeBindings does nothing.
 */
class ActivityInstitutionalUserBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ActivityOnboardingBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class AuthenticationButtonBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class CompactAuthenticationButtonBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class FooterStudyPlanBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class FragmentOnboardingItemsContainerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemOnboardingHeaderBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ActivityDebugBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ActivitySearchLessonsBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class AppRatingBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class FragmentSearchLessonsBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemAppFeedbackBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemDebugLessonBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemExpressionBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemExpressionCategoryBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemExpressionCategoryShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemExpressionDividerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemExpressionEmptyBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemExpressionLoadingBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemExpressionShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemFunUpdateBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemImpressumBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemLearningProgressBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemLessonEmptyBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemLessonGroupBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemLessonGroupShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemLessonLoadingBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemLessonShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemLevelContentHeaderShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemLevelDropdownBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemNextLevelBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemSelectableShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemSkillBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class LearnTabsShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class SearchButtonBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemAssignmentEmptyBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemAssignmentGroupHeaderShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemClassroomClassShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class AnswerItemViewBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class AnswersViewBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)


class DropdownNotificationHudBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)



class HudShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemChatbotExpressionBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemChatbotGoalBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemConversationGroupBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemConversationGroupShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemExerciseMessageOptionBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemExerciseMessageTitleBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)


class ItemMemoryImageSolutionBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemBriviRiaAnswerCardBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemQuestionCardBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class TableCellBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class AnswerItemBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class FragmentConversationGuideBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class FragmentConversationSpeedBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)


class FooterSalesCardBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)


class GradientBadgeBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class HeaderSalesCardBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemProFeatureBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemSalesCardBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemSalesProFeatureBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemShopFaqBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemShopHeaderLayoutBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemShopSupportBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemTrialExplainerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ProCardBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class SalesTextShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class DragHandleBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class FullScreenLoadingBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

class ItemDividerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)

/**
 * This is the last of the one-line classes. A layout whose views are read from code gets its own
 * file with a bindingCount instead, as PracticeExpressionCounterBinding does with 2.
 */
class TooltipContentViewBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)
