package app.tooltip

import androidx.fragment.app.Fragment

/**
 * Creates the fragment's [TooltipController] on first use; the config is read at that moment,
 * not when the delegate is declared.
 */
class TooltipLauncher(
    private val fragment: Fragment,
    private val config: () -> Any?,
) : Lazy<TooltipController> {
    private var controller: TooltipController? = null

    override val value: TooltipController
        get() = controller ?: TooltipController(fragment, config() as TooltipConfig).also { controller = it }

    override fun isInitialized(): Boolean = controller != null
}
