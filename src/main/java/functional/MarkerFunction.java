/*
 * Declares no methods; implementers gain only the BaseFunction type.
 */
package functional;

import lambda.BaseFunction;

public interface MarkerFunction extends BaseFunction {
}
