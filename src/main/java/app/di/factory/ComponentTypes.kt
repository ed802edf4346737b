package app.di.factory

/** The view-model component's parent: the singleton component. */
typealias ParentComponent = SingletonComponentImpl

/** The view-model component's activity-retained component. */
typealias ComponentState = ServiceComponentImpl
