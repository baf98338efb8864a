/*
 * Dagger factory that makes a new ExpressionItemFragmentFactory on each get(). The holder keeps
 * the one instance of this factory that callers reach through instance().
 */
package expressionitem

import dagger.internal.Factory

/** Dagger's factory of the app's one expression fragment factory. */
class ExpressionItemFragmentFactoryInstance : Factory<ExpressionItemFragmentFactory> {
    override fun get(): ExpressionItemFragmentFactory = ExpressionItemFragmentFactory()

    object InstanceHolder {
        private val INSTANCE = ExpressionItemFragmentFactoryInstance()

        @JvmStatic
        fun instance(): ExpressionItemFragmentFactoryInstance = INSTANCE
    }
}
