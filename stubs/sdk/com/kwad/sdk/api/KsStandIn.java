// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): shared helpers for the other stand-ins.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

final class KsStandIn {

    static final int NO_AD_CODE = 40003;
    static final String NO_AD_MSG = "no ad for this placement";
    static final int ECPM = 120;

    private KsStandIn() {
    }

    static <T> List<T> listOf(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }
}
