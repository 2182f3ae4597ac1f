/*
 * Integer constants for the two score types, plus a source-only annotation for parameters that
 * take them.
 */
package com.hk.calsario;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatisticsType {
    public static final int SIGN_IN = 1;
    public static final int NEWS_READ = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScoreType{}
}
