/*
 * Adapts a generic scroll-change callback with boxed arguments to the fragment's scroll-fade
 * update. The fragment and its view binding are bound at construction.
 */
package app.feature.containers;

import androidx.core.widget.NestedScrollView;

import app.functions.ScrollChangeCallback;

import choice.dialog.binding.FragmentLessonItemContainerBinding;

import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment;

import java.io.Serializable;

public final class ScrollChangeHandler implements ScrollChangeCallback {
    public final LessonItemContainerFragment fragment;
    public final FragmentLessonItemContainerBinding state;

    public ScrollChangeHandler(LessonItemContainerFragment fragment, FragmentLessonItemContainerBinding state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object onScrollChange(Object scrollView, Object scrollX, Object scrollY, Object oldScrollX, Serializable oldScrollY) {
        NestedScrollView view = (NestedScrollView) scrollView;
        ((Integer) scrollX).getClass();
        // The intValue() call unboxes, so a null scrollY throws NullPointerException.
        int newScrollY = ((Integer) scrollY).intValue();
        ((Integer) oldScrollX).getClass();
        Integer previousScrollY = (Integer) oldScrollY;
        // Only the new vertical offset is passed to updateScrollFade, together with the stored
        // binding and the scroll view.
        return LessonItemContainerFragment.updateScrollFade(this.fragment, state, view, newScrollY);
    }
}
