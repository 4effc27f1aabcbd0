/*
 * Adds a typed data payload to BaseResponse's code and msg.
 */
package com.ls.rxhttp.response;

public class DetailResponse<T> extends BaseResponse {
    T data;

    public T getData() {
        return data;
    }
}
