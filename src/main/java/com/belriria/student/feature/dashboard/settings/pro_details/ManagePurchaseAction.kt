/*
 * Function object that forwards a click to the view model's manage-purchase handler; used for pro
 * users.
 */
package com.belriria.student.feature.dashboard.settings.pro_details

import prodetails.ProDetailsViewModel

class ManagePurchaseAction(
    private val viewModel: ProDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onManagePurchaseButtonClicked()
    }
}
