package com.fendaria.sport.model.event;

/**
 * A coded EventBus message; receivers tell events apart by their code.
 *
 * @param <T> the payload type
 */
public class Event<T> {

    private int code;

    public Event(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
