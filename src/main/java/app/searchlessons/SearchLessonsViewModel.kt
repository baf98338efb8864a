package app.searchlessons

import base.BaseView

/** What SearchLessonsActivity asks of its view model: nothing beyond being one; its fragment does the search. */
interface SearchLessonsViewModel : BaseView
