package practice

/** What PracticeFragment builds its pages with; the pages are plain fragments that need nothing of it yet. */
class PracticePagerFragmentFactory
