/*
 * Holds more drawable resource IDs under the names the SDK's notification, chat, FAQ and
 * language-list code reads, each copied from one R.drawable value. Some names also appear in
 * DrawableIds with different values, so which of the two classes a caller imports decides the
 * image it gets.
 */
package com.zenneto.telemedsdk;

/** Drawables of the SDK's notifications, buttons, chat bubbles, FAQs and language list. */
public final class DrawableIds2 {
    public static final int notificationIcon = R.drawable.ic_stat_name;
    /**
     * This placeholder differs from DrawableIds.placeholder, which points at another drawable.
     */
    public static final int placeholder = R.drawable.drawable_default;
    public static final int loadingAnimation = R.drawable.loading_animation;
    public static final int backIcon = R.drawable.tlm_icon_chat_back;
    /**
     * Both bubble fields point at the same drawable, so editing it changes the bubbles of both
     * sides of the chat.
     */
    public static final int bubbleMine = R.drawable.tlm_chat_bubble;
    public static final int bubbleOther = R.drawable.tlm_chat_bubble;
    public static final int answerShownIcon = R.drawable.icon_dropdown_rojo;
    public static final int answerHiddenIcon = R.drawable.icon_dropdown;
    public static final int configResource = R.drawable.tlm_sendcode_logo_image_small;
    /**
     * The plain and selected backgrounds, with and without icon, form two pairs that a language
     * row swaps between.
     */
    public static final int tlm_rv_language_background = R.drawable.tlm_rv_language_background;
    public static final int tlm_rv_language_background_selected = R.drawable.tlm_rv_language_background_selected;
    public static final int tlm_rv_language_background_icon = R.drawable.tlm_rv_language_background_icon;
    public static final int tlm_rv_language_background_icon_selected = R.drawable.tlm_rv_language_background_icon_selected;

    private DrawableIds2() {
    }
}
