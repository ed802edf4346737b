package app.di.factory;

/** Injector of the application class, implemented by the singleton component. */
public interface PickingEndContinuation {
}
