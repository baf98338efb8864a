/*
 * Packs three callbacks into one Function1. The constructor used sets kind and stores a receiver
 * and payload, and invoke casts its argument to the type that kind expects before calling the
 * matching handler. Kinds 0 and 1 take an EventChannelListener and launch jobs on it, while kind 2
 * takes a String. An argument of the wrong type for the kind throws ClassCastException.
 */
package app.dashboard.learn

import android.text.style.URLSpan
import base.BaseViewModel.EventChannelListener
import app.exercise.WhatIsOnThePictureViewModel
import app.exercise.WhatIsOnThePictureViewModel.ExpressionGroup.ExpressionClickStart
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl.PromotionCodeGroup.RedeemPromotionCode
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl.PromotionCodeGroup.RedeemPromotionStart
import com.belriria.student.model.learning.expression.Expression

// Several lambdas merged into one class; kind selects which body runs.
class ClickLambda : Function1<Any?, Unit> {

    constructor(`this$0`: LearnViewModelImpl, `$promotionCode`: String) {
        this.kind = 0
        this.receiver = `this$0`
        this.payload = `$promotionCode`
    }

    constructor(
        `$expression`: Expression,
        `$this_onGesture`: WhatIsOnThePictureViewModel,
    ) {
        this.kind = 1
        this.receiver = `$this_onGesture`
        this.payload = `$expression`
    }

    constructor(`$urlSpan`: URLSpan, onLinkClick: Function1<String, Unit>) {
        this.kind = 2
        this.receiver = onLinkClick
        this.payload = `$urlSpan`
    }

    override operator fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> return handle0(p1 as EventChannelListener)
            1 -> return handle1(p1 as EventChannelListener)
            2 -> return handle2(p1 as String)
        }
        // Reached only for a kind outside 0 to 2, and none of the three constructors sets such a
        // value.
        error("Unreachable")
    }

    // Group for onPromotionCodeRedeemed
    private fun handle0(`$this$group`: EventChannelListener): Unit {
        `$this$group`.launch(
            RedeemPromotionStart(receiver as LearnViewModelImpl, null)
        )
        // Launched after the start job; this named job carries the promotion code held in payload.
        `$this$group`.launchNamed(
            "onPromotionCodeRedeemed",
            RedeemPromotionCode(receiver as LearnViewModelImpl, payload as String, null)
        )
    }

    // Group started for an expression
    private fun handle1(`$this$group`: EventChannelListener): Unit {
        `$this$group`.launch(
            ExpressionClickStart(receiver as WhatIsOnThePictureViewModel, payload as Expression, null)
        )
    }

    // Lambda: onLinkClick
    private fun handle2(it: String): Unit {
        // The URL forwarded to the callback is read from the stored span, not from the String
        // passed to invoke.
        val url: String = (payload as URLSpan).url
        (receiver as Function1<String, Unit>).invoke(url)
    }

    private val kind: Int

    /**
     * For kind 0 this holds the view model and payload the code; for kind 1 the view model and the
     * expression; for kind 2 the link callback and the span. Each handler casts both back to these
     * types.
     */
    private val receiver: Any?

    private val payload: Any?
}
