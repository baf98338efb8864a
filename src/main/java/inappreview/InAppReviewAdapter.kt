package inappreview

/** Asks for a store review inside the app. Stand-in: no store is reached here (README). */
class InAppReviewAdapter
