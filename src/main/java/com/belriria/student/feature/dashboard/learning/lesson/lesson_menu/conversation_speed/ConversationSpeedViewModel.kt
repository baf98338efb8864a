/*
 * Exposes the chatbot's speed choices. Every ConversationSpeed entry is mapped to an item, flagged
 * when it equals the factory's current speed. Setting a speed goes straight to the factory, whose
 * flow then updates the items.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed

import androidx.lifecycle.viewModelScope
import app.speech.TextToSpeechSpeedFactory
import base.BaseView
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import speed.ConversationSpeed
import speed.ConversationSpeedItem
import user.UserRepository

interface ConversationSpeedViewModel : BaseView {
    /** Every speed, the chatbot's current one selected. */
    val items: StateFlow<List<ConversationSpeedItem>>

    fun setSpeed(speed: ConversationSpeed)
}

class ConversationSpeedViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val textToSpeechSpeedFactory: TextToSpeechSpeedFactory,
) : BaseViewModel(crashlytics, userRepository), ConversationSpeedViewModel {

    /**
     * Started eagerly with the items for the current value, so the list holds a full selection
     * before any screen collects it.
     */
    override val items: StateFlow<List<ConversationSpeedItem>> = textToSpeechSpeedFactory.speed
        .map(::itemsFor)
        .stateIn(viewModelScope, SharingStarted.Eagerly, itemsFor(textToSpeechSpeedFactory.speed.value))

    /**
     * If the current speed is the second entry, only the second item has its selected flag set.
     */
    private fun itemsFor(current: ConversationSpeed) = ConversationSpeed.entries.map { ConversationSpeedItem(it, it == current) }

    override fun setSpeed(speed: ConversationSpeed) = textToSpeechSpeedFactory.setSpeed(speed)
}
