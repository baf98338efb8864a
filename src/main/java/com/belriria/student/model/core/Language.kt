package com.belriria.student.model.core

/** A language to learn or to learn in, known by the [code] the backend uses. */
interface Language {
    val code: String
}
