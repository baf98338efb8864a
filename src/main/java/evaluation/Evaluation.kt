package evaluation

/** The backend's verdict on the answers given to one exercise. */
interface Evaluation {
    val isCorrect: Boolean
}
