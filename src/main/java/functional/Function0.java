/*
 * Function type taking no arguments and returning an Object result.
 */
package functional;

import lambda.BaseFunction;

public interface Function0 extends BaseFunction {

    Object invoke();
}
