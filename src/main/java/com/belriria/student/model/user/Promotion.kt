package com.belriria.student.model.user

data class Promotion(val isActive: Boolean)
