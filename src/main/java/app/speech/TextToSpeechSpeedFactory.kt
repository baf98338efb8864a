package app.speech

/** The pace of the chatbot's spoken messages, which its view model reads. */
class TextToSpeechSpeedFactory
