/*
 * Ignores its Boolean and suspends for 300 milliseconds.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.delay

class ShowAvatarDelayLambda : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        delay(300)
    }
}
