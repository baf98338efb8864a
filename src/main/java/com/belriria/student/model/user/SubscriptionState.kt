package com.belriria.student.model.user

data class SubscriptionState(
    val payment: Payment,
    val promotion: Promotion
)
