package com.fendaria.sport.utils;

/**
 * Smoothing of a recorded running track; intensity is how many passes of smoothing run
 * (the run screens use 4).
 */
public class PathSmoothTool {

    private int intensity = 3;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }
}
