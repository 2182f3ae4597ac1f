package com.fendaria.sport.model.response;

/**
 * The generic response envelope: success flag, message and result code, the payload in
 * responseObj and, for paged lists, the total count.
 *
 * @param <T> the payload type
 */
public class BaseResponseBean<T> {

    private boolean success;
    private String message;
    private String code;
    private int count;
    private T responseObj;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public T getResponseObj() {
        return responseObj;
    }
}
