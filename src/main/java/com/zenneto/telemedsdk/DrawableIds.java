/*
 * Holds drawable and colour resource IDs under the names the SDK's input, image and chat code
 * reads. Each field copies one R value, so pointing a name at another resource means changing only
 * its right-hand side.
 */
package com.zenneto.telemedsdk;

/** Drawables of the SDK's inputs, images and chat; bubbleTint* and notificationColor are colours. */
public final class DrawableIds {
    public static final int BACKGROUND_TEXT_INPUT_EMPTY = R.drawable.icon_asterisco_rojo;
    public static final int BACKGROUND_TEXT_INPUT_FILLED = R.drawable.icon_asterisco_gris;
    public static final int ICON_CLEAR = R.drawable.ic_cancel;
    /**
     * placeholder and imagePlaceholder point at the same drawable, so changing one R entry changes
     * both.
     */
    public static final int placeholder = R.drawable.icon_image_file;
    public static final int imagePlaceholder = R.drawable.icon_image_file;
    public static final int callerPlaceholder = R.drawable.tlm_caller_placeholder;
    public static final int bubbleTintMine = R.color.tlm_bubble_tint_mine;
    public static final int bubbleTintOther = R.color.tlm_bubble_tint_other;
    public static final int notificationColor = R.color.colorPrimary;

    private DrawableIds() {
    }
}
