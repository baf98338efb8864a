package classroomparent

/** The scope in which ClassroomActivity builds the pages of its tabs. */
class ClassroomPagerFragmentFactory
