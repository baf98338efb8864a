package selection

/** What a learner picks on a step of the language picker: a language, a course or a level. */
interface Selection
