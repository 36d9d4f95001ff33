/*
 * Collects the string resource IDs the SDK shows to users under short names, each copied from one
 * R.string value. Callers pass these IDs on rather than the text. For example, PhoneLoginFragment
 * hands genericError to the submit button's stopLoading when a code request fails, and passes 0 on
 * success instead.
 */
package com.zenneto.telemedsdk;

/** String resources the SDK shows (titles, dialogs, toasts, button errors). */
public final class ResourceIds {
    public static final int beneficiariesLoadFailed = R.string.tlm_beneficiaries_load_failed;
    public static final int chatTitle = R.string.tlm_chat_title;
    public static final int defaultTitle = R.string.tlm_default_title;
    public static final int downloadStarted = R.string.tlm_download_started;
    public static final int emailChooserTitle = R.string.tlm_email_chooser_title;
    public static final int finishButton = R.string.tlm_finish_button;
    public static final int formFieldsError = R.string.tlm_form_fields_error;
    /**
     * PhoneLoginFragment shows this text when the host reports that sending the code failed.
     */
    public static final int genericError = R.string.tlm_generic_error;
    public static final int imageLoadError = R.string.tlm_image_load_error;
    public static final int loadingError = R.string.tlm_loading_error;
    /**
     * These three strings make up one dialog: its button, message and title.
     */
    public static final int noLineDialogButton = R.string.tlm_no_line_dialog_button;
    public static final int noLineDialogMessage = R.string.tlm_no_line_dialog_message;
    public static final int noLineDialogTitle = R.string.tlm_no_line_dialog_title;
    /**
     * The ongoing and WhatsApp screens each have a plain title and a separate information title.
     */
    public static final int ongoingInformationTitle = R.string.tlm_ongoing_information_title;
    public static final int ongoingTitle = R.string.tlm_ongoing_title;
    public static final int permissionsRationale = R.string.tlm_permissions_rationale;
    public static final int rateErrorMessage = R.string.tlm_rate_error_message;
    public static final int resendLabel = R.string.tlm_resend_label;
    public static final int updateErrorText = R.string.tlm_update_error_text;
    public static final int whatsAppInformationTitle = R.string.tlm_whats_app_information_title;
    public static final int whatsAppTitle = R.string.tlm_whats_app_title;

    private ResourceIds() {
    }
}
