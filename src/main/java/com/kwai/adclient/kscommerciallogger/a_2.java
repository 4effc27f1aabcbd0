package com.kwai.adclient.kscommerciallogger;

import com.kwai.adclient.kscommerciallogger.model.c;

import org.json.JSONObject;

/**
 * Process-wide logger settings holder: config, reporter, extra JSON and two flags, all set
 * together by a(...).
 */
public final class a_2 {
    private com.kwai.adclient.kscommerciallogger.a.a bcc;
    private com.kwai.adclient.kscommerciallogger.a.b bcd;
    private JSONObject bce;
    private boolean isDebug = false;
    private boolean bcf = false;

    /**
     * Package-visible so the holder class a can build the single instance through the private
     * constructor.
     */
    a_2(byte marker) {
        this();
    }

    private a_2() {
    }

    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static a_2 Sp() {
        return a.Sp();
    }

    /**
     * Replaces all five fields at once. Until this runs, the reporter is null and events are
     * dropped after b().
     */
    public final void a(com.kwai.adclient.kscommerciallogger.a.a logConfig, com.kwai.adclient.kscommerciallogger.a.b reporter,
            JSONObject extraData, boolean isDebug, boolean reportEnabled) {
        this.bcc = logConfig;
        this.bcd = reporter;
        this.bce = extraData;
        this.isDebug = isDebug;
        this.bcf = reportEnabled;
    }

    public final JSONObject Sq() {
        return this.bce;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    public final boolean Sr() {
        return this.bcf;
    }

    /**
     * A null event is ignored. Without a reporter, the event goes only through b().
     */
    public final void a(c logEvent) {
        if (logEvent == null) {
            return;
        }
        b(logEvent);
        com.kwai.adclient.kscommerciallogger.a.b reporter = this.bcd;
        if (reporter != null) {
            reporter.L(logEvent.Ss(), logEvent.toString());
        }
    }

    private void b(c logEvent) {
        if (bcc != null) {
            // A null St() or Su() becomes "" instead of throwing.
            Object[] values = {logEvent.St() == null ? "" : logEvent.St().value,
                    logEvent.Su() != null ? logEvent.Su().getValue() : "",
                    logEvent.Sx(), b.z(logEvent.Sv()),
                    b.z(logEvent.Sw())};
        }
    }

    // Lazily created singleton holder
    static final class a {
        private static a_2 bcg;

        public static a_2 Sp() {
            if (bcg == null) {
                bcg = new a_2((byte) 0);
            }
            return bcg;
        }
    }
}
