package work

import workmodel.WorkId

/** Stands for one start of a piece of work. */
class WorkToken(@JvmField val id: WorkId)
