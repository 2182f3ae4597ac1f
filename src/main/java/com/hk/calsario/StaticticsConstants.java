/*
 * Holds the shared log tag used when statistics setup fails.
 */
package com.hk.calsario;

public class StaticticsConstants {
    public static final String TAG = "STATISTICS-->";
}
