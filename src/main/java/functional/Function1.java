/*
 * Function type taking one Object argument and returning an Object.
 */
package functional;

import lambda.BaseFunction;

public interface Function1 extends BaseFunction {

    Object invoke(Object t);
}
