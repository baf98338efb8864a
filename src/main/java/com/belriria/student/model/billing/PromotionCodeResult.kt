package com.belriria.student.model.billing

/**
 * The outcome of redeeming a promotion code, kept as JSON in the user row.
 */
class PromotionCodeResult
