package com.belriria.student.model.learning.exercise

data class Audio(val url: String)
