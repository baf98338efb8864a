package com.belriria.student.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import selection.Selection

/**
 * A course with [subCourses] is a group: one of its sub-courses is the one learned.
 */
@Parcelize
data class Course(
    val courseRes: CourseRes,
    val subCourses: List<Course>? = null
) : Parcelable, Selection
