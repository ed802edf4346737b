/*
 * Function type taking six Object arguments and returning an Object.
 */
package functional;

import lambda.BaseFunction;

public interface Function6 extends BaseFunction {

    Object invoke(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6);
}
