/*
 * Wraps the string that c.toString writes under the type key.
 */
package com.kwai.adclient.kscommerciallogger.model;

/**
 * The event's type.
 */
public final class d {
    public final String value;

    public d(String value) {
        this.value = value;
    }
}
