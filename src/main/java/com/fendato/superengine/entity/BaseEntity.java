package com.fendato.superengine.entity;

/**
 * The envelope of every server answer: code 200 is success; 402 means the user's VIP level does not
 * allow the call (message says why).
 */
public class BaseEntity<T> {
    private int code;
    private String message;
    private T result;

    public boolean isOk() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
