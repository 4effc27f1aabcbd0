package com.ls.rxgame.httpservice.api.model;

/**
 * The answer of login and user check: the user with its token.
 */
public class UserModel {
    User user;

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "UserModel{" + "user=" + user + "}";
    }
}
