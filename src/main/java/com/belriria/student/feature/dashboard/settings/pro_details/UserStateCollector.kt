/*
 * Sets the button's text, style and click handler from user.isPro for each user it receives. A pro
 * user gets manage purchase in the secondary style, and anyone else gets become pro in the primary
 * style. It must run while the fragment's view exists, because fragment.binding throws otherwise.
 */
package com.belriria.student.feature.dashboard.settings.pro_details

import app.button.ButtonStyle
import com.belriria.student.R
import com.belriria.student.model.user.User

class UserStateCollector(
    private val fragment: ProDetailsFragment,
) : suspend (User) -> Unit {

    override suspend fun invoke(user: User) {
        val binding = fragment.binding

        val buttonText = fragment.requireContext().getString(if (user.isPro) R.string.manage_purchase else R.string.become_pro)
        binding.button.text = buttonText

        val buttonStyle = if (user.isPro) ButtonStyle.SECONDARY else ButtonStyle.PRIMARY
        binding.button.style = buttonStyle

        val action =
            if (user.isPro) ManagePurchaseAction(fragment.viewModel)
            else BecomeProAction(fragment.viewModel)

        binding.button.onClickHandler = action
    }

}
