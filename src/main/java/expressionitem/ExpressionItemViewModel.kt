package expressionitem

import app.expression.ExpressionViewModel
import audio.AudioPlayerViewModel
import base.BaseView

/** The expression screen of a lesson: one expression, its star and its audio. */
interface ExpressionItemViewModel : BaseView, ExpressionViewModel, AudioPlayerViewModel {
    fun init(expressionId: Long)
}
