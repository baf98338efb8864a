package validation

import dagger.internal.Factory
import textinput.TextInserter

/** Gives each input view model its own [TextInserter]. */
class DefaultInputValidator_Factory : Factory<TextInserter> {
    override fun get(): TextInserter = TextInserter()

    object InstanceHolder {
        private val INSTANCE = DefaultInputValidator_Factory()

        @JvmStatic
        fun instance(): DefaultInputValidator_Factory = INSTANCE
    }
}
