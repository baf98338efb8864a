package app.di

/** The study plan's module: where its view models come from (see its StudyPlanModule_* factories). */
class StudyPlanModule
