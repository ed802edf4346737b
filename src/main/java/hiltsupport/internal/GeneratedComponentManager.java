package hiltsupport.internal;

/** components.GeneratedComponentManager for the injected fragments' base, whose component is an Object. */
public interface GeneratedComponentManager extends components.GeneratedComponentManager<Object> {
}
