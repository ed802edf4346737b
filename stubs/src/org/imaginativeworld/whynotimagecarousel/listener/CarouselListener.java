// Stand-in for org.imaginativeworld.whynotimagecarousel's CarouselListener (the library is not served in a usable form).
package org.imaginativeworld.whynotimagecarousel.listener;

/**
 * Told about the carousel's items.
 */
public interface CarouselListener {
}
