/*
 * Maps the layout names used across the SDK's fragments, adapters and bindings onto R.layout
 * entries, one field per layout. Some fields take a camelCase alias and others repeat the file
 * name. Several look-alike names point at different files, so the right-hand side, not the field
 * name, decides what is inflated.
 */
package com.zenneto.telemedsdk;

/**
 * The SDK's layouts under the names its code and bindings use; a map onto R.layout.
 */
public final class LayoutIds {
    public static final int beneficiaryItem = R.layout.beneficiary_item;
    public static final int bottom_navigation = R.layout.bottom_navigation;
    public static final int buttons_image_links = R.layout.buttons_image_links;
    public static final int cardLayout = R.layout.card_layout;
    public static final int caseDetailItem = R.layout.case_detail_item;
    public static final int confirmation = R.layout.confirmation;
    public static final int dashboard = R.layout.dashboard;
    public static final int detailScreen = R.layout.detail_screen;
    public static final int documentItem = R.layout.document_item;
    /**
     * ACOptionsInput builds its ArrayAdapter with this layout, so it must be a row layout an
     * ArrayAdapter can bind a plain text to.
     */
    public static final int dropdownItem = R.layout.item_dropdown_simple;
    public static final int form_screen = R.layout.form_screen;
    public static final int formLayout = R.layout.form_layout;
    public static final int frame = R.layout.frame;
    /**
     * frame and frame2 are separate files, as are frameHolder and frameHolder2 below.
     */
    public static final int frame2 = R.layout.frame_2;
    public static final int frameContainer = R.layout.frame_container;
    public static final int frameHolder = R.layout.frame_holder;
    public static final int frameHolder2 = R.layout.frame_holder_2;
    public static final int frameRoot = R.layout.frame_root;
    public static final int imageButtons = R.layout.image_buttons;
    public static final int itemImageMessage = R.layout.item_image_message;
    public static final int itemTextMessage = R.layout.item_text_message;
    public static final int link_list = R.layout.link_list;
    public static final int listLayout = R.layout.list_layout;
    public static final int listProgress = R.layout.list_progress;
    public static final int loadingButtons = R.layout.loading_buttons;
    public static final int logo = R.layout.logo;
    /**
     * PhoneLoginFragment inflates this layout through its generated PhoneInputBinding, whose view
     * names it uses directly.
     */
    public static final int phoneInput = R.layout.phone_input;
    public static final int photoView = R.layout.photo_view;
    public static final int pin_screen = R.layout.pin_screen;
    public static final int radio_options = R.layout.radio_options;
    public static final int ratingForm = R.layout.rating_form;
    /**
     * scroll_form and scrollForm differ by case only but point at different files (scroll_form and
     * scroll_form_2).
     */
    public static final int scroll_form = R.layout.scroll_form;
    public static final int scroll_image = R.layout.scroll_image;
    public static final int scrollForm = R.layout.scroll_form_2;
    public static final int scrollList = R.layout.scroll_list;
    public static final int scrollRecycler = R.layout.scroll_recycler;
    public static final int searchList = R.layout.search_list;
    public static final int simpleFormLayout = R.layout.simple_form_layout;
    public static final int tlm_rv_language_item = R.layout.tlm_rv_language_item;
    public static final int tlm_rv_language_item_icon = R.layout.tlm_rv_language_item_icon;
    public static final int toolbarHeader = R.layout.toolbar_header;
    /**
     * two_buttons_link and two_buttons_links differ by one letter and point at different layouts.
     */
    public static final int two_buttons_link = R.layout.two_buttons_link;
    public static final int two_buttons_links = R.layout.two_buttons_links;
}
