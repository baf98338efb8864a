package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import app.lesson.mapping.LessonItem
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.learning.exercise.Audio
import content.ContentItem
import kotlinx.parcelize.Parcelize
import lessoncontent.LessonContentType
import lessoncontent.LessonMediaType

/**
 * The explanation part of a lesson: [mainItems] always shown, [extraItems] on request, with the
 * lesson's video or audio as [type] says.
 */
@Parcelize
data class LessonContent(
    val mainItems: List<ContentItem>,
    val extraItems: List<ContentItem>?,
    val type: LessonMediaType,
    val video: YouTubeVideo?,
    val audio: Audio?,
    val contentType: LessonContentType
) : LessonItem, Parcelable
