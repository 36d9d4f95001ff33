package com.zenneto.zenneto.assist;

/**
 * Contract for a host that names the assistance being requested, shown as the screen title.
 */
public interface LocationPaxListener {
    /**
     * The returned text is shown as it is, as the screen title.
     */
    String getSelectedCountry();
}
