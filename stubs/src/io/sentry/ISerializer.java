// Stand-in for io.sentry.ISerializer of the Sentry SDK, which is not in the build: only the type the app passes on.
package io.sentry;

public interface ISerializer {
}
