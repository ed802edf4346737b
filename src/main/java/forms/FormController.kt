package forms

/** A form whose follow-up actions go on [queue] (an ActionQueue; RunnableTask kind 7). */
class FormController(@JvmField val queue: Any?)
