/*
 * Tells whether a chat message carries text or an image URL.
 */
package app.chatbot

enum class MessageType {
    Text,
    Image
}
