package app.chatbot

import java.util.UUID
import uniqueid.UniqueIdGenerator

/** Makes random ids, such as the app instance id and chatbot session ids. */
class ChatbotDataSource : UniqueIdGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
