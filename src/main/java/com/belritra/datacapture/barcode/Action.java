/*
 * Declares a callback with one method, run, that takes no arguments and returns nothing, so a
 * piece of work can be handed around and invoked by whoever holds it.
 */
package com.belritra.datacapture.barcode;

public interface Action {

  void run();

}
