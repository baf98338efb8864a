package feature.userinput

import com.belriria.student.model.core.TargetLanguage

/**
 * Configuration for initializing UserInput.
 */
data class UserInputArgs(
    val targetLanguage: TargetLanguage,
    val isSrEnabled: Boolean,
    val characterLimit: Int?
)
