/*
 * Unchecked exception thrown when statistics components are used before setup.
 */
package com.hk.calsario;

public class StatisticsException extends RuntimeException {

    public StatisticsException() {
    }

    public StatisticsException(String message) {
        super(message);
    }
}
