/*
 * The object's create and the top-level function both pass the owning ViewModel to actionChannel
 * and return its channel.
 */
package events

import androidx.lifecycle.ViewModel
import channel.ActionChannel
import channel.actionChannel

object ActionChannelFactory {
    fun <A> create(owner: ViewModel): ActionChannel<A> = actionChannel(owner)
}

fun <A> createActionChannel(owner: ViewModel): ActionChannel<A> = actionChannel(owner)
