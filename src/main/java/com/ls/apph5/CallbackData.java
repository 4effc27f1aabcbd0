/*
 * One reply to the game page. Gson turns it into an object with callBackKey, val and type.
 */
package com.ls.apph5;

public class CallbackData {
    String callBackKey;
    /**
     * The senders set it to "1" for completed and "0" otherwise.
     */
    String val;
    String type;

    public CallbackData(String callBackKey, String val, String type) {
        this.callBackKey = callBackKey;
        this.val = val;
        this.type = type;
    }

    public String getCallBackKey() {
        return callBackKey;
    }

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public void setCallBackKey(String callBackKey) {
        this.callBackKey = callBackKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
