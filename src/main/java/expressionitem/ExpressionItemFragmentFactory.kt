package expressionitem

import androidx.fragment.app.FragmentFactory

/** Makes the expression fragments that the user progress summary holds. */
class ExpressionItemFragmentFactory : FragmentFactory()
