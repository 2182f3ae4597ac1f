/*
 * Generic callback that delivers one result value of type T to the implementer.
 */
package com.fendaria.sport.listener;

public interface OnCallBackListener<T>{

    void onDataBack(T data);
}
