package app.components

/** What a component factory creates. */
interface Component
