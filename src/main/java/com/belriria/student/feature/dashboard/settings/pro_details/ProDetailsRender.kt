package com.belriria.student.feature.dashboard.settings.pro_details

import kotlinx.coroutines.flow.StateFlow

/** Draws [state]'s value: the button shows its progress until the user is loaded. */
fun ProDetailsFragment.render(state: StateFlow<Boolean>) {
    binding.button.isLoading = state.value
}
