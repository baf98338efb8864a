package destination

import app.deeplink.DeeplinkTarget

/** Where an action of type [T] takes the user. */
interface DestinationResolver<T> {
    suspend fun resolve(action: T): DeeplinkTarget
}
