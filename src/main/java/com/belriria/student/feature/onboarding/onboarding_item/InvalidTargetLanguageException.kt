package com.belriria.student.feature.onboarding.onboarding_item

/** A target language the picker has no step for. */
class InvalidTargetLanguageException : IllegalStateException("The picker has no step for this target language")
