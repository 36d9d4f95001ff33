package com.zenneto.telemedsdk;

/** Fonts of the FAQ list: bold while the answer is shown. */
public final class FontIds {
    /**
     * Bold goes with DrawableIds2.answerShownIcon and regular with answerHiddenIcon.
     */
    public static final int answerShownFont = R.font.montserrat_bold;
    public static final int answerHiddenFont = R.font.montserrat_regular;

    private FontIds() {
    }
}
