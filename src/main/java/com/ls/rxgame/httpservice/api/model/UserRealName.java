package com.ls.rxgame.httpservice.api.model;

/**
 * The body of the real-name check.
 */
public class UserRealName {
    String name;
    String idCard;
    String oaid;

    public UserRealName(String name, String idCard, String oaid) {
        this.name = name;
        this.idCard = idCard;
        this.oaid = oaid;
    }
}
