// Stand-in for io.sentry.transport.ICurrentDateProvider of Sentry, which is not in the build: the clock the error reporter reads.
package io.sentry.transport;

public interface ICurrentDateProvider {
    long currentTimeMillis();
}
