package eu.garlatra.data.net;

/**
 * Custom unauthorized exception
 */
public final class Custom401Exception extends Exception {
}
