package com.belriria.student.model.user

data class Payment(
    val isActive: Boolean,
    val origin: SubscriptionProvider,
    val productId: String
)
