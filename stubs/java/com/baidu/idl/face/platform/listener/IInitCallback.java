// Stand-in for the Baidu face SDK's IInitCallback (com.baidu.idl.face.platform.listener): the outcome
// of the licence check at initialisation.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {

    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
