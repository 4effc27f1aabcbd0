/*
 * Holds logging setup in one instance that is created on first use and shared after that, and
 * passes log events on to a reporter. One call to a with five arguments stores the config,
 * reporter, extra JSON and two flags, and the getters read them back. a(c) ignores a null event.
 * For any other event it forwards the event's Ss() value and its string form to the reporter when
 * one is set.
 */
package com.kwai.adclient.kscommerciallogger;

import com.kwai.adclient.kscommerciallogger.model.c;

import org.json.JSONObject;

public final class a_2 {
    private com.kwai.adclient.kscommerciallogger.a.a logConfig;
    private com.kwai.adclient.kscommerciallogger.a.b reporter;
    private JSONObject extraData;
    private boolean isDebug = false;
    private boolean reportEnabled = false;

    private a_2() {
    }

    public static a_2 Sp() {
        return Holder.Sp();
    }

    /**
     * Replaces all five settings together. Until this runs, reporter is null, so a(c) forwards
     * nothing and both flags read false.
     */
    public final void a(com.kwai.adclient.kscommerciallogger.a.a logConfig, com.kwai.adclient.kscommerciallogger.a.b reporter,
            JSONObject extraData, boolean isDebug, boolean reportEnabled) {
        this.logConfig = logConfig;
        this.reporter = reporter;
        this.extraData = extraData;
        this.isDebug = isDebug;
        this.reportEnabled = reportEnabled;
    }

    public final JSONObject Sq() {
        return this.extraData;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    public final boolean Sr() {
        return this.reportEnabled;
    }

    /**
     * The event reaches the reporter only after b has run on it. A missing reporter drops the
     * event without any error.
     */
    public final void a(c logEvent) {
        if (logEvent == null) {
            return;
        }
        b(logEvent);
        if (reporter != null) {
            reporter.L(logEvent.Ss(), logEvent.toString());
        }
    }

    private void b(c logEvent) {
        if (logConfig != null) {
            Object[] values = {logEvent.St() == null ? "" : logEvent.St().value,
                    logEvent.Su() != null ? logEvent.Su().getValue() : "",
                    logEvent.Sx(), b.z(logEvent.Sv()),
                    b.z(logEvent.Sw())};
        }
    }

    // Lazily created singleton holder
    static final class Holder {
        /**
         * Set by the first Sp() call and returned unchanged by every later call.
         */
        private static a_2 instance;

        public static a_2 Sp() {
            if (instance == null) {
                instance = new a_2();
            }
            return instance;
        }
    }
}
