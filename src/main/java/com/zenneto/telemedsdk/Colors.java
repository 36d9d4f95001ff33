package com.zenneto.telemedsdk;

/** The SDK's default remote-config colour (ConfigCache.getColor); a map onto R.color. */
public final class Colors {
    /**
     * Same colour as ColorRes.dialogButtonText and DrawableIds.notificationColor, so changing
     * colorPrimary changes all three.
     */
    public static final int tlmrc_colorPrimary = R.color.colorPrimary;

    private Colors() {
    }
}
