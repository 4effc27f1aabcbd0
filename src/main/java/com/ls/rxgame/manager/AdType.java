/*
 * Ad type keys for the manager package; kssplash is the only value.
 */
package com.ls.rxgame.manager;

public enum AdType {
    kssplash
}
