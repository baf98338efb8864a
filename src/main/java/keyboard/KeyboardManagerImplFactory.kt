/*
 * A Dagger factory that builds a new KeyboardManagerImpl around the input method manager its
 * provider gives.
 */
package keyboard

import app.di.InputMethodManagerProvider
import dagger.internal.Factory

class KeyboardManagerImplFactory(
    private val inputMethodManagerProvider: InputMethodManagerProvider
) : Factory<KeyboardManagerImpl> {
    override fun get(): KeyboardManagerImpl = KeyboardManagerImpl(inputMethodManagerProvider.get())
}
