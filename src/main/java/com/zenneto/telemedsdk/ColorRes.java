package com.zenneto.telemedsdk;

/** Colours of the SDK's dialogs and code input. */
public final class ColorRes {
    /**
     * Dialog buttons share colorPrimary with Colors.tlmrc_colorPrimary and
     * DrawableIds.notificationColor.
     */
    public static final int dialogButtonText = R.color.colorPrimary;
    public static final int codeValid = R.color.tlm_code_valid;
    public static final int codeInvalid = R.color.tlm_code_invalid;

    private ColorRes() {
    }
}
