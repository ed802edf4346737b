/*
 * Function type taking four Object arguments and returning an Object.
 */
package functional;

import lambda.BaseFunction;

public interface Function4 extends BaseFunction {

    Object invoke(Object t1, Object t2, Object t3, Object t4);
}
