/*
 * Reports an outcome to its receiver: success() with no data, or error() with the Throwable that
 * caused the failure.
 */
package com.fendaria.sport.login.smssdk_mob;

public interface Callback {

     void success();

     void error(Throwable throwable);

}
