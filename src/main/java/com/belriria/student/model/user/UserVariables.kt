package com.belriria.student.model.user

/**
 * Backend-defined variables of the user, kept as JSON in the user row.
 */
class UserVariables
