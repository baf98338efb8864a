package wordpuzzle

import base.BaseView

/**
 * What the word puzzle screen needs of its view model. Its answer and solving-field lists, their
 * click handlers and the exercise members come with their item types.
 */
interface WordPuzzleViewModel : BaseView
