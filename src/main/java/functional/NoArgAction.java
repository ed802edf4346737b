/*
 * Method-less BaseFunction subtype, usable only as a type tag.
 */
package functional;

import lambda.BaseFunction;

public interface NoArgAction extends BaseFunction {
}
