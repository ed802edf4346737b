package com.belritra.datacapture.barcode;

/**
 * Posts a runnable for later execution.
 */
public interface RunnablePoster {

  /**
   * Single method, so it can be given as a lambda.
   */
  boolean post(Runnable runnable);
}
