/*
 * Where a payment came from; BELRIRIA is the only value.
 */
package com.belriria.student.model.user

enum class SubscriptionProvider {
    BELRIRIA
}
