/*
 * Ad types that KuaishouManager.isEmpty can check; ksplash is the only one.
 */
package com.ls.rxgame.kuaishou;

public enum Tpye {
    ksplash
}
