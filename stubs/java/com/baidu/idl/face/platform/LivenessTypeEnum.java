// Stand-in for the Baidu face SDK's LivenessTypeEnum (com.baidu.idl.face.platform): the liveness actions.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth
}
