/*
 * Function type taking two Object arguments and returning an Object.
 */
package functional;

import lambda.BaseFunction;

public interface Function2 extends BaseFunction {

    Object invoke(Object t1, Object t2);
}
