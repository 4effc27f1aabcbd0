package com.kwai.adclient.kscommerciallogger.a;

/**
 * Receives each logged event: its key and the event as JSON text.
 */
public interface b {
    void L(String key, String value);
}
