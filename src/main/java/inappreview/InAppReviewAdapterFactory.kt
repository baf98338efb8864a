/*
 * A Dagger factory whose get makes a new InAppReviewAdapter on each call, while InstanceHolder
 * shares one factory.
 */
package inappreview

import dagger.internal.Factory

class InAppReviewAdapterFactory : Factory<InAppReviewAdapter> {
    override fun get(): InAppReviewAdapter = InAppReviewAdapter()

    object InstanceHolder {
        private val INSTANCE = InAppReviewAdapterFactory()

        @JvmStatic
        fun instance(): InAppReviewAdapterFactory = INSTANCE
    }
}
