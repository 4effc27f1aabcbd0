/*
 * Holds the level string that c.toString reads through getValue and writes under level.
 */
package com.kwai.adclient.kscommerciallogger.model;

/**
 * The event's level.
 */
public final class e {
    private final String value;

    public e(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
