package com.kwai.adclient.kscommerciallogger.a;

/**
 * The logger's config; a_2 only checks that one is set.
 */
public class a {
}
