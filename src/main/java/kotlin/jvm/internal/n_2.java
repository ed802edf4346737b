package kotlin.jvm.internal;

import functional.Function2;

/** An apply observer (moved here by the shrinker): told of the changed objects and the snapshot applied. */
public abstract class n_2 implements Function2 {
}
