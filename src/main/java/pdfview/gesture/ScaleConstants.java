/*
 * LIMIT is 7 squared, computed as a double and cast to int: 49.
 */
package pdfview.gesture;

public interface ScaleConstants {

    int LIMIT = (int) Math.pow(7, 2);

}
