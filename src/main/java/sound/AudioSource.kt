package sound

import com.belriria.student.model.learning.exercise.Audio

/** Where a sound to play comes from. */
fun interface AudioSource {
    fun audio(): Audio
}
