package io.sentry

/** The app's own class (shrunk name): a scope's breadcrumbs, oldest first; safe to use from several threads. */
class B1_2 : java.util.concurrent.ConcurrentLinkedQueue<Any?>()
