package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.ChoiceType

/** From the chatbot to the choice dialog showing [type]. */
data class ChatbotChoiceArgs(val type: ChoiceType) : NavDirections {
    override val actionId: Int get() = R.id.action_chatbotFragment_to_choiceFragment
    override val arguments: Bundle get() = Bundle().apply { putParcelable("args", type) }
}
