package com.ls.rxhttp.response;

/**
 * The server's answer: code 200 is success, msg says why otherwise.
 */
public class BaseResponse {
    public static final int SUCCESS = 200;
    int code;
    String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
