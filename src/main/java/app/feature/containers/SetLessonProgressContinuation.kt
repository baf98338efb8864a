/*
 * Holds the saved state of a suspended setLessonProgress call. ContinuationImpl is internal to the
 * standard library, so this file suppresses the invisible-member checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feature.containers

import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.lesson.mapping.LessonProgress

// Saved state of the suspended setLessonProgress call.
class SetLessonProgressContinuation(
    private val owner2: LessonItemContainerViewModelImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var owner: LessonItemContainerViewModelImpl? = null

    @JvmField
    var progress: LessonProgress? = null

    @JvmField
    var lessonId: Long? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Stores the result and sets the sign bit of label. It then passes null for both arguments, so
     * the call can take its state only from these fields.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner2.setLessonProgress(null, null, this)
    }
}
