package actions

import channel.ActionChannel

/** A view model whose screen collects one-off actions from [actions]. */
interface ActionsProvider<A> {
    val actions: ActionChannel<A>

    fun actions(): ActionChannel<A> = actions
}
