package com.zenneto.telemedsdk;

/** Styles of the fields the SDK's forms build. */
public final class StyleRes {
    /**
     * All three names point at InputAC, so changing that style restyles every form field.
     */
    public static final int formFieldStyle = R.style.InputAC;
    public static final int formInput = R.style.InputAC;
    public static final int formField = R.style.InputAC;

    private StyleRes() {
    }
}
