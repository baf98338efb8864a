package com.belriria.student.model.user

/**
 * A/B test assignments of the user, kept as JSON in the user row.
 */
class AbInfo
