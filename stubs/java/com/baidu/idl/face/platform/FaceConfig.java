// Stand-in for the Baidu face SDK's FaceConfig (com.baidu.idl.face.platform): the detection and
// liveness thresholds the app sets before initialising the SDK.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    /**
     * Every setting in this stub starts at zero, false or an empty list and has no getter. The
     * Baidu SDK's FaceConfig starts from its own default thresholds and exposes getters that the
     * detector reads.
     */
    private int minFaceSize;
    private float notFaceValue;
    private float blurnessValue;
    private float occlusionValue;
    private float brightnessValue;
    private int headPitchValue;
    private int headYawValue;
    private int headRollValue;
    private float eyeClosedValue;
    private int cacheImageNum;
    private boolean openMask;
    private float maskValue;
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom;
    private boolean sound;
    private float scale;
    private int cropHeight;
    private float enlargeRatio;
    private int secType;

    public void setMinFaceSize(int minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public void setNotFaceValue(float notFaceValue) {
        this.notFaceValue = notFaceValue;
    }

    public void setBlurnessValue(float blurnessValue) {
        this.blurnessValue = blurnessValue;
    }

    public void setOcclusionValue(float occlusionValue) {
        this.occlusionValue = occlusionValue;
    }

    public void setBrightnessValue(float brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public void setHeadPitchValue(int headPitchValue) {
        this.headPitchValue = headPitchValue;
    }

    public void setHeadYawValue(int headYawValue) {
        this.headYawValue = headYawValue;
    }

    public void setHeadRollValue(int headRollValue) {
        this.headRollValue = headRollValue;
    }

    public void setEyeClosedValue(float eyeClosedValue) {
        this.eyeClosedValue = eyeClosedValue;
    }

    public void setCacheImageNum(int cacheImageNum) {
        this.cacheImageNum = cacheImageNum;
    }

    public void setOpenMask(boolean openMask) {
        this.openMask = openMask;
    }

    public void setMaskValue(float maskValue) {
        this.maskValue = maskValue;
    }

    /** The actions are copied, so later changes to the caller's list do not reach the SDK. */
    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
        this.livenessTypeList = new ArrayList<>(livenessTypeList);
    }

    public void setLivenessRandom(boolean livenessRandom) {
        this.livenessRandom = livenessRandom;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public void setEnlargeRatio(float enlargeRatio) {
        this.enlargeRatio = enlargeRatio;
    }

    public void setSecType(int secType) {
        this.secType = secType;
    }
}
