/*
 * Function type taking three Object arguments and returning an Object.
 */
package functional;

import lambda.BaseFunction;

public interface Function3 extends BaseFunction {

    Object invoke(Object t1, Object t2, Object t3);
}
