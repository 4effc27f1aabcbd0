/*
 * Checks a_2 through its public calls. Sp() must return one object, values passed to the
 * five-argument a(...) must read back, and each c given to a(c) must reach the recording lambda as
 * name|toString. Null is dropped, and nothing is recorded after reconfiguring.
 */
package com.kwai.adclient.kscommerciallogger;

import static org.junit.Assert.*;

import com.kwai.adclient.kscommerciallogger.model.c;
import com.kwai.adclient.kscommerciallogger.model.d;
import com.kwai.adclient.kscommerciallogger.model.e;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class A2Test {

    @Test
    public void configuredLoggerReportsEventsToReporterOnly() throws Exception {
        List<String> got = new ArrayList<>();
        JSONObject extra = new JSONObject().put("sdk", "1");
        a_2 logger = a_2.Sp();
        assertSame(logger, a_2.Sp());
        // The lambda records each reported pair as "key|value", so got shows what reached the
        // reporter.
        logger.a(new com.kwai.adclient.kscommerciallogger.a.a(), (k, v) -> got.add(k + "|" + v), extra, true, false);
        assertSame(extra, logger.Sq());
        assertTrue(logger.isDebug());
        assertFalse(logger.Sr());

        c full = new c("ad_show", new d("api"), new e("info"), "m", new JSONObject().put("id", 7), null);
        logger.a(full);
        logger.a((c) null);
        logger.a(new c("bare", null, null, null, null, null));
        // The null call adds nothing, so two of the three calls are recorded.
        assertEquals(2, got.size());
        assertEquals("ad_show|" + full, got.get(0));
        assertEquals("api", new JSONObject(full.toString()).getString("type"));
        assertTrue(got.get(1).startsWith("bare|{"));

        // With a null reporter, the later event must leave got at two entries.
        logger.a(new com.kwai.adclient.kscommerciallogger.a.a(), null, null, false, true);
        logger.a(full);
        assertEquals(2, got.size());
    }
}
