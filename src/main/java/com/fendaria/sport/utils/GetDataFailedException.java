/*
 * Defines a checked exception that carries no message or cause.
 */
package com.fendaria.sport.utils;

public class GetDataFailedException extends Exception {
    public GetDataFailedException() {
        super();
    }
}
