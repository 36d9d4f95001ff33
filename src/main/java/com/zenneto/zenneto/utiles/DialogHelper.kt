/*
 * Builds the app's custom AlertDialogs from view-binding layouts and runs the in-app review flow.
 * Some public entry points take plain strings and wrap them in SpannedString. Others take resource
 * ids, turn each into its entry name and ask ConfigCache.getSpanned for the text to display. Both
 * kinds feed private create functions, which inflate a layout, set texts and visibilities, make
 * the window background transparent and wire each button to a handler that dismisses the dialog
 * and runs the caller's lambda. Every dialog function returns null for a null context and
 * otherwise returns the dialog without calling show(), so the caller must show it. requestReview
 * chains two Play review tasks and reports back through a Boolean listener.
 */
package com.zenneto.zenneto.utiles

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import com.zenneto.zenneto.databinding.DialogAlert3OptionsBinding
import com.zenneto.zenneto.databinding.DialogAlertBinding
import com.zenneto.zenneto.databinding.DialogAlertPermisionBinding
import com.zenneto.zenneto.databinding.DialogSelectLanguageBinding
import com.zenneto.telemedsdk.ConfigCache
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Holds no state: each call builds a fresh builder, binding and dialog, and the click lambdas
 * capture that one dialog.
 */
object DialogHelper {

    /**
     * Used by single-button dialogs, it calls the optional lambda first and dismisses afterwards.
     * A null onClick makes the button a plain close, and if the lambda throws, dismiss() is not
     * reached.
     */
    private fun onNullableButtonClick(
        onClick: ((View) -> Unit)?,
        dialog: AlertDialog,
        it: View
    ) {
        onClick?.invoke(it)
        dialog.dismiss()
    }

    /**
     * Dismisses before running the lambda, so the callback runs after this dialog was told to
     * close, the reverse of onNullableButtonClick.
     */
    private fun onPositiveButtonClick(
        dialog: AlertDialog,
        onClick: (View) -> Unit,
        it: View
    ) {
        dialog.dismiss()
        onClick(it)
    }

    /**
     * Same dismiss-then-call order as onPositiveButtonClick, bound to the cancel button of
     * createTwoButtonDialog.
     */
    private fun onNegativeButtonClick(
        dialog: AlertDialog,
        onClick: (View) -> Unit,
        it: View
    ) {
        dialog.dismiss()
        onClick(it)
    }

    /**
     * Reuses the DialogAlertBinding layout in its image variant: image and confirm button shown,
     * message and both paired buttons hidden. Its caller in this object,
     * showImageDialogFromResources, passes no onClick, so the button then only dismisses.
     */
    private fun createImageDialog(
        context: Context?,
        title: Spanned?,
        imageRes: Int,
        buttonText: Spanned?,
        cancelable: Boolean,
        onClick: ((View) -> Unit)? = null
    ): AlertDialog? {

        // A null context yields null instead of a dialog, so every caller must handle a null
        // return.
        if (context == null)
            return null

        val builder = AlertDialog.Builder(context)
        val binding = DialogAlertBinding.inflate(LayoutInflater.from(context), null, false)
        builder.setView(binding.root)
        builder.setCancelable(cancelable)

        // A null title or one of only whitespace is set to GONE, so it takes no space instead of
        // leaving an empty line.
        if (!title.isNullOrBlank()) {
            binding.titleText.text = title
        } else {
            binding.titleText.visibility = View.GONE
        }

        binding.image.visibility = View.VISIBLE
        binding.image.setImageResource(imageRes)
        binding.messageText.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        binding.acceptButton.visibility = View.GONE
        binding.confirmButton.visibility = View.VISIBLE
        binding.confirmButton.text = buttonText

        val dialog = builder.create()
        // A ColorDrawable of color 0 is fully transparent, so the default window frame disappears
        // and the inflated layout's own background is what shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        // The listener is attached after create() because it has to capture the dialog it
        // dismisses.
        binding.confirmButton.setOnClickListener {
            onOptionalButtonClick(onClick, dialog, it)
        }

        return dialog
    }

    /**
     * Same call-then-dismiss order as onNullableButtonClick; this copy serves the image dialog's
     * confirm button.
     */
    private fun onOptionalButtonClick(
        onClick: ((View) -> Unit)?,
        dialog: AlertDialog,
        it: View
    ) {
        onClick?.invoke(it)
        dialog.dismiss()
    }

    /**
     * Offers three language buttons and a close button, each of which dismisses the dialog and
     * passes a code (en, es, pt) to onClickOptionListener. The dialog is not cancelable, so back
     * press or a touch outside cannot close it, and every exit goes through one of the four
     * handlers.
     */
    fun createLanguageDialog(
        context: Context?,
        onClickOptionListener: (String) -> Unit
    ): AlertDialog? {

        if (context == null)
            return null

        val builder = AlertDialog.Builder(context)
        val binding =
            DialogSelectLanguageBinding.inflate(LayoutInflater.from(context), null, false)

        builder.setView(binding.root)
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        binding.btnOptionEng.setOnClickListener {
            onEnglishSelected(dialog, onClickOptionListener, it)
        }

        binding.btnOptionEsp.setOnClickListener {
            onSpanishSelected(dialog, onClickOptionListener, it)
        }

        binding.btnOptionPor.setOnClickListener {
            onPortugueseSelected(dialog, onClickOptionListener, it)
        }

        binding.btnCerrar.setOnClickListener {
            onCloseSelected(dialog, onClickOptionListener, it)
        }

        return dialog
    }

    /**
     * The listener runs after dismiss(); the clicked View is accepted but not read, as in the
     * other language handlers.
     */
    private fun onSpanishSelected(
        dialog: AlertDialog,
        onClickOptionListener: (String) -> Unit,
        it: View?
    ) {
        dialog.dismiss()
        onClickOptionListener("es")
    }

    private fun onPortugueseSelected(
        dialog: AlertDialog,
        onClickOptionListener: (String) -> Unit,
        it: View?
    ) {
        dialog.dismiss()
        onClickOptionListener("pt")
    }

    // Closing without a choice reports an empty language code
    private fun onCloseSelected(
        dialog: AlertDialog,
        onClickOptionListener: (String) -> Unit,
        it: View?
    ) {
        dialog.dismiss()
        onClickOptionListener("")
    }

    private fun onEnglishSelected(
        dialog: AlertDialog,
        onClickOptionListener: (String) -> Unit,
        it: View?
    ) {
        dialog.dismiss()
        onClickOptionListener("en")
    }

    /**
     * Resolves each text id to its entry name and asks ConfigCache.getSpanned for the text under
     * that name. For example, an id declared as R.string.retry yields the name retry. iconResId is
     * not resolved and goes straight to the header image.
     */
    fun showTwoButtonIconDialogFromResources(
        context: Context?,
        iconResId: Int,
        iconTitleResId: Int,
        iconMesageResId: Int,
        iconButtonPositiveResId: Int,
        iconButtonNegativeResId: Int,
        onClickPossitiveListener: (View) -> Unit,
        onClickNegativeListener: (View) -> Unit
    ): AlertDialog? {

        if (context == null)
            return null

        // The title lookup runs only for an id above 0. Otherwise the title is null, and
        // createTwoButtonIconDialog hides the title view.
        val title =
            if (iconTitleResId > 0) {
                ConfigCache.getSpanned(context, context.resources.getResourceEntryName(iconTitleResId))
            } else {
                null
            }

        val message = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(iconMesageResId)
        )

        val textPositive = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(iconButtonPositiveResId)
        )

        val textNegative = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(iconButtonNegativeResId)
        )

        // Positive text and listener go to btnAccept, negative text and listener to btnCancel.
        return createTwoButtonIconDialog(
            context,
            iconResId,
            title,
            message,
            textPositive,
            textNegative,
            onClickPossitiveListener,
            onClickNegativeListener
        )
    }

    /**
     * Uses DialogAlertPermisionBinding, a separate layout with a header image. It never calls
     * setCancelable, so the builder's default applies and back press can close it without running
     * either lambda.
     */
    private fun createTwoButtonIconDialog(
        context: Context?,
        iconResId: Int,
        title: Spanned?,
        message: Spanned?,
        firstButtonText: Spanned?,
        secondButtonText: Spanned?,
        onFirstAction: (View) -> Unit,
        onSecondAction: (View) -> Unit
    ): AlertDialog? {

        if (context == null)
            return null

        val builder = AlertDialog.Builder(context)
        val binding = DialogAlertPermisionBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        builder.setView(binding.root)

        if (!title.isNullOrBlank()) {
            binding.titleLink.text = title
        } else {
            binding.titleLink.visibility = View.GONE
        }

        // Message and button texts are set even when null; a TextView shows null text as empty.
        binding.messageLink.text = message
        binding.btnCancel.text = secondButtonText
        binding.btnAccept.text = firstButtonText
        binding.imageTitle.setImageResource(iconResId)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        binding.btnAccept.setOnClickListener {
            onFirstActionClick(
                dialog,
                onFirstAction,
                it
            )
        }

        binding.btnCancel.setOnClickListener {
            onSecondActionClick(
                dialog,
                onSecondAction,
                it
            )
        }

        return dialog
    }

    /**
     * Both action handlers dismiss first and then run the caller's lambda with the clicked button.
     */
    private fun onFirstActionClick(
        dialog: AlertDialog,
        onFirstAction: (View) -> Unit,
        it: View
    ) {
        dialog.dismiss()
        onFirstAction(it)
    }

    private fun onSecondActionClick(
        dialog: AlertDialog,
        onSecondAction: (View) -> Unit,
        it: View
    ) {
        dialog.dismiss()
        onSecondAction(it)
    }

    // The listener gets false when the review flow could not be requested
    fun requestReview(
        activity: Activity,
        listener: (Boolean) -> Unit
    ) {

        // A new manager is created from the activity on every call; nothing is cached between
        // reviews.
        val manager = ReviewManagerFactory.create(activity)

        val request = manager.requestReviewFlow()

        // Fires when requestReviewFlow completes, whether it succeeded or failed.
        request.addOnCompleteListener {
            onReviewFlowComplete(
                manager,
                activity,
                listener,
                it
            )
        }
    }

    /**
     * The flow can only be launched with the ReviewInfo this first task produces, so launching has
     * to wait for this callback.
     */
    private fun onReviewFlowComplete(
        manager: ReviewManager,
        activity: Activity,
        listener: (Boolean) -> Unit,
        task: Task<ReviewInfo>
    ) {

        if (task.isSuccessful) {

            // The result is read only after isSuccessful, because reading the result of a failed
            // Task throws.
            val reviewInfo = task.result

            val flow = manager.launchReviewFlow(activity, reviewInfo)

            flow.addOnCompleteListener {
                onReviewFlowFinished(listener, it)
            }

        } else {
            listener(false)
        }
    }

    /**
     * Reports true as soon as the launch task completes. The task is not read, so true says only
     * that the launch finished, not whether it succeeded or what the user did.
     */
    private fun onReviewFlowFinished(
        listener: (Boolean) -> Unit,
        it: Task<Void>
    ) {
        listener(true)
    }

    /**
     * Same text resolution as the icon variant, but builds the plain DialogAlertBinding dialog and
     * passes 0 for both button icons, so no drawables are added.
     */
    fun showTwoButtonDialogFromResources(
        context: Context?,
        titleResId: Int,
        messageResId: Int,
        positiveButtonResId: Int,
        negativeButtonResId: Int,
        onClickPositive: (View) -> Unit,
        onClickNegative: (View) -> Unit
    ): AlertDialog? {

        if (context == null)
            return null

        val title =
            if (titleResId > 0) {
                ConfigCache.getSpanned(context, context.resources.getResourceEntryName(titleResId))
            } else {
                null
            }

        val message = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(messageResId)
        )

        val textPositive = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(positiveButtonResId)
        )

        val textNegative = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(negativeButtonResId)
        )

        return createTwoButtonDialog(
            context,
            title,
            message,
            textPositive,
            textNegative,
            0,
            0,
            onClickPositive,
            onClickNegative
        )
    }

    /**
     * Public, so callers with ready Spanned texts can also put an icon on each button. An icon id
     * above 0 is drawn on the left of its button, and 0 skips it. For example, positiveIcon = 0
     * with a drawable id for negativeIcon puts an icon only on the cancel button.
     */
    fun createTwoButtonDialog(
        context: Context?,
        title: Spanned?,
        message: Spanned?,
        positiveText: Spanned?,
        negativeText: Spanned?,
        positiveIcon: Int,
        negativeIcon: Int,
        onClickPositive: (View) -> Unit,
        onClickNegative: (View) -> Unit
    ): AlertDialog? {

        if (context == null)
            return null

        val builder = AlertDialog.Builder(context)
        val binding = DialogAlertBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        builder.setView(binding.root)

        if (!title.isNullOrBlank()) {
            binding.titleText.text = title
        } else {
            binding.titleText.visibility = View.GONE
        }

        binding.messageText.text = message
        // Hides the single confirm button and the image; accept and cancel keep the visibility the
        // layout gives them.
        binding.confirmButton.visibility = View.GONE
        binding.image.visibility = View.GONE

        if (negativeIcon > 0) {
            binding.cancelButton.setCompoundDrawablesWithIntrinsicBounds(negativeIcon, 0, 0, 0)
        }

        if (positiveIcon > 0) {
            binding.acceptButton.setCompoundDrawablesWithIntrinsicBounds(positiveIcon, 0, 0, 0)
        }

        binding.cancelButton.text = negativeText
        binding.acceptButton.text = positiveText

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        // Accept runs onClickPositive and cancel runs onClickNegative, each after the dialog is
        // dismissed.
        binding.acceptButton.setOnClickListener {
            onPositiveButtonClick(
                dialog,
                onClickPositive,
                it
            )
        }

        binding.cancelButton.setOnClickListener {
            onNegativeButtonClick(
                dialog,
                onClickNegative,
                it
            )
        }

        return dialog
    }

    /**
     * Only the title and button text are looked up; imageResId is handed on unchanged. No listener
     * is passed, so the button only closes the dialog.
     */
    fun showImageDialogFromResources(
        context: Context?,
        titleResId: Int,
        imageResId: Int,
        buttonTextResId: Int,
        cancelable: Boolean = true
    ): AlertDialog? {

        if (context == null)
            return null

        val title =
            if (titleResId > 0) {
                ConfigCache.getSpanned(context, context.resources.getResourceEntryName(titleResId))
            } else {
                null
            }

        val buttonText = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(buttonTextResId)
        )

        return createImageDialog(
            context,
            title,
            imageResId,
            buttonText,
            cancelable
        )
    }

    /**
     * Resolves the title, the message and three option texts, then passes 0 for all three icons,
     * so the options show text only.
     */
    fun showThreeOptionDialogFromResources(
        context: Context?,
        titleResId: Int,
        messageResId: Int,
        optionResId1: Int,
        optionResId2: Int,
        optionResId3: Int,
        onClickOption1Listener: (View) -> Unit,
        onClickOption2Listener: (View) -> Unit,
        onClickOption3Listener: (View) -> Unit
    ): AlertDialog? {

        if (context == null)
            return null

        val title =
            if (titleResId > 0) {
                ConfigCache.getSpanned(context, context.resources.getResourceEntryName(titleResId))
            } else {
                null
            }

        val message = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(messageResId)
        )

        val text1 = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(optionResId1)
        )

        val text2 = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(optionResId2)
        )

        val text3 = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(optionResId3)
        )

        return createThreeButtonDialog(
            context,
            title,
            message,
            text1,
            text2,
            text3,
            0,
            0,
            0,
            onClickOption1Listener,
            onClickOption2Listener,
            onClickOption3Listener,
        )
    }

    /**
     * Uses DialogAlert3OptionsBinding and is not cancelable, so the user has to pick one of the
     * three options. The layout's image view is hidden.
     */
    private fun createThreeButtonDialog(
        context: Context?,
        title: Spanned?,
        message: Spanned?,
        option1Text: Spanned?,
        option2Text: Spanned?,
        option3Text: Spanned?,
        option1Icon: Int,
        option2Icon: Int,
        option3Icon: Int,
        onOption1: (View) -> Unit,
        onOption2: (View) -> Unit,
        onOption3: (View) -> Unit
    ): AlertDialog? {

        if (context == null)
            return null

        val builder = AlertDialog.Builder(context)
        val binding =
            DialogAlert3OptionsBinding.inflate(LayoutInflater.from(context), null, false)

        builder.setView(binding.root)
        builder.setCancelable(false)

        if (!title.isNullOrBlank()) {
            binding.dialogTitle.text = title
        } else {
            binding.dialogTitle.visibility = View.GONE
        }

        binding.dialogMessage.text = message
        binding.dialogImage.visibility = View.GONE

        // An icon id above 0 is drawn on the left of its option button.
        // showThreeOptionDialogFromResources passes 0 for each, so none appear there.
        if (option1Icon > 0) binding.dialogBtnOption1.setCompoundDrawablesWithIntrinsicBounds(option1Icon, 0, 0, 0)
        if (option2Icon > 0) binding.dialogBtnOption2.setCompoundDrawablesWithIntrinsicBounds(option2Icon, 0, 0, 0)
        if (option3Icon > 0) binding.dialogBtnOption3.setCompoundDrawablesWithIntrinsicBounds(option3Icon, 0, 0, 0)

        binding.dialogBtnOption1.text = option1Text
        binding.dialogBtnOption2.text = option2Text
        binding.dialogBtnOption3.text = option3Text

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        // Button n is bound to onOption n, so the callback order matches the order of the option
        // texts.
        binding.dialogBtnOption1.setOnClickListener { view ->
            onFirstOptionClick(
                dialog,
                onOption1,
                view
            )
        }

        binding.dialogBtnOption2.setOnClickListener { view ->
            onSecondOptionClick(
                dialog,
                onOption2,
                view
            )
        }

        binding.dialogBtnOption3.setOnClickListener { view ->
            onThirdOptionClick(
                dialog,
                onOption3,
                view
            )
        }

        return dialog
    }

    /**
     * All three option handlers share one order: dismiss, then run the lambda with the clicked
     * button.
     */
    private fun onFirstOptionClick(
        dialog: AlertDialog,
        onOption1: (View) -> Unit,
        it: View
    ) {
        dialog.dismiss()
        onOption1(it)
    }

    private fun onSecondOptionClick(
        dialog: AlertDialog,
        onOption2: (View) -> Unit,
        it: View
    ) {
        dialog.dismiss()
        onOption2(it)
    }

    private fun onThirdOptionClick(
        dialog: AlertDialog,
        onOption3: (View) -> Unit,
        it: View
    ) {
        dialog.dismiss()
        onOption3(it)
    }

    /**
     * Passes no click listener, so the confirm button only dismisses; cancelable defaults to true
     * and the message is centered by default.
     */
    fun showMessageDialog(
        context: Context?,
        title: String?,
        message: String?,
        buttonText: String?,
        cancelable: Boolean = true,
        textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
    ): AlertDialog? {

        // The title becomes null when blank so the title view is hidden; message and button text
        // are wrapped only when not null.
        return createSingleButtonDialog(
            context,
            if (!title.isNullOrBlank()) SpannedString(title) else null,
            message?.let { SpannedString(it) },
            buttonText?.let { SpannedString(it) },
            cancelable,
            textAlignment
        )
    }

    /**
     * Resource counterpart of showMessageDialog, using the same title rule and ConfigCache lookup
     * as the other FromResources functions. With no listener, the button only closes the dialog.
     */
    fun showMessageDialogFromResources(
        context: Context?,
        titleResId: Int,
        messageResId: Int,
        buttonResId: Int,
        cancelable: Boolean = true,
        textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
    ): AlertDialog? {

        if (context == null)
            return null

        val title =
            if (titleResId > 0) {
                ConfigCache.getSpanned(context, context.resources.getResourceEntryName(titleResId))
            } else {
                null
            }

        val message = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(messageResId)
        )

        val button = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(buttonResId)
        )

        return createSingleButtonDialog(
            context,
            title,
            message,
            button,
            cancelable,
            textAlignment
        )
    }

    /**
     * Like showMessageDialogFromResources, but forwards onListener, which runs before the dialog
     * is dismissed.
     */
    fun showSingleButtonDialogFromResources(
        context: Context?,
        titleResId: Int,
        messageResId: Int,
        buttonResId: Int,
        cancelable: Boolean = true,
        textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
        onListener: (View) -> Unit
    ): AlertDialog? {

        if (context == null)
            return null

        val title =
            if (titleResId > 0) {
                ConfigCache.getSpanned(context, context.resources.getResourceEntryName(titleResId))
            } else {
                null
            }

        val message = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(messageResId)
        )

        val button = ConfigCache.getSpanned(
            context,
            context.resources.getResourceEntryName(buttonResId)
        )

        return createSingleButtonDialog(
            context,
            title,
            message,
            button,
            cancelable,
            textAlignment,
            onListener
        )
    }

    /**
     * String counterpart of showSingleButtonDialogFromResources. The listener comes last so Kotlin
     * callers can pass it as a trailing lambda.
     */
    fun showMessageDialogWithListener(
        context: Context?,
        title: String?,
        message: String?,
        buttonText: String?,
        cancelable: Boolean = true,
        textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
        onListener: (View) -> Unit
    ): AlertDialog? {

        return createSingleButtonDialog(
            context,
            if (!title.isNullOrBlank()) SpannedString(title) else null,
            message?.let { SpannedString(it) },
            buttonText?.let { SpannedString(it) },
            cancelable,
            textAlignment,
            onListener
        )
    }

    /**
     * Shared by all four single-button entry points: in the DialogAlertBinding layout it shows the
     * message and the confirm button and hides the image, accept and cancel. textAlignment takes a
     * View.TEXT_ALIGNMENT_* value and applies to the message only. onClick stays null for the
     * message-only variants.
     */
    private fun createSingleButtonDialog(
        context: Context?,
        title: Spanned?,
        message: Spanned?,
        buttonText: Spanned?,
        cancelable: Boolean,
        textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
        onClick: ((View) -> Unit)? = null
    ): AlertDialog? {

        if (context == null)
            return null

        val builder = AlertDialog.Builder(context)
        val binding = DialogAlertBinding.inflate(LayoutInflater.from(context), null, false)

        builder.setView(binding.root)
        // When cancelable is true, back press or a touch outside closes the dialog without running
        // onClick.
        builder.setCancelable(cancelable)

        if (!title.isNullOrBlank()) {
            binding.titleText.text = title
        } else {
            binding.titleText.visibility = View.GONE
        }

        binding.messageText.text = message
        binding.messageText.textAlignment = textAlignment
        binding.cancelButton.visibility = View.GONE
        binding.acceptButton.visibility = View.GONE
        binding.confirmButton.visibility = View.VISIBLE
        binding.image.visibility = View.GONE

        binding.confirmButton.text = buttonText

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        // Routes through onNullableButtonClick, so a null onClick still closes the dialog.
        binding.confirmButton.setOnClickListener {
            onNullableButtonClick(
                onClick,
                dialog,
                it
            )
        }

        return dialog
    }
}
