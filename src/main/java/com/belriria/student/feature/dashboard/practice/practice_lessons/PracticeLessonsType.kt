/*
 * Names the two practice lesson kinds, each with its string value.
 */
package com.belriria.student.feature.dashboard.practice.practice_lessons

import com.google.android.gms.common.annotation.KeepName

@KeepName
enum class PracticeLessonsType(val value : String) {
    GRAMMAR("grammar"),
    CONVERSATION("chatbot");
}
