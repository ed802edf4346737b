package app.di.injector

/** Injector of the view-model component; the view models here take everything through their constructors. */
interface ComponentInjector
