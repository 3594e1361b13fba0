package dialog

import android.content.DialogInterface
import android.os.Bundle
import app.permissions.DismissDialogListener
import app.ui.InputDialogFragment

/**
 * Builds the app-wide message dialog (app/ui/InputDialogFragment): a title, a plain or HTML
 * message, an OK and a cancel button (each shown only when its text is non-empty) and, when the
 * caller sets an input callback on the returned dialog, a text field. An action given for a button
 * runs after the dialog is dismissed; a button without an action just dismisses.
 *
 * The first ten parameters of [create] are the full form, in the order the callers pass them
 * positionally. The screens call the factory under several names and name the same few things in
 * many ways, so each function also takes those names (after the full form, by name only): all
 * names of one thing map onto the same dialog argument.
 */
object AlertDialogFactory {

    @JvmStatic
    @JvmOverloads
    fun create(
        title: String? = null,
        message: String? = null,
        hint: String? = null,
        oldValue: String? = null,
        okText: String? = null,
        cancelText: String? = null,
        okAction: Runnable? = null,
        cancelAction: Runnable? = null,
        cancelable: Boolean = false,
        isHtml: Boolean = false,
        // the message
        description: String? = null, desc: String? = null, content: String? = null,
        // the OK text
        positiveText: String? = null, positiveLabel: String? = null, positiveButton: String? = null,
        positiveString: String? = null, positiveBtnLabel: String? = null, btnPositiveName: String? = null,
        buttonOneText: String? = null, opt1: String? = null,
        // the cancel text
        negativeText: String? = null, negativeButton: String? = null, negativeString: String? = null,
        negativeBtnLabel: String? = null, btnNegativeName: String? = null, opt2: String? = null,
        // the OK action
        onPositive: Runnable? = null, onPositiveClick: Runnable? = null, positiveListener: Runnable? = null,
        functionPositive: Runnable? = null, positiveBtnListener: Runnable? = null, confirmAction: Runnable? = null,
        okListener: Runnable? = null, callback: Runnable? = null,
        // cancelable
        isCancellable: Boolean = false
    ): InputDialogFragment {
        val dialog = InputDialogFragment()
        dialog.arguments = Bundle().apply {
            putString(InputDialogFragment.BUNDLE_ARGS_DIALOG_TITLE, title)
            putString(InputDialogFragment.BUNDLE_ARGS_DIALOG_ERROR_MSG, message ?: description ?: desc ?: content)
            putString(InputDialogFragment.BUNDLE_ARGS_DIALOG_HINT, hint)
            putString(InputDialogFragment.BUNDLE_ARGS_DIALOG_OLD_VALUE, oldValue)
            putString(InputDialogFragment.BUNDLE_ARGS_DIALOG_OK, okText ?: positiveText ?: positiveLabel
                ?: positiveButton ?: positiveString ?: positiveBtnLabel ?: btnPositiveName ?: buttonOneText ?: opt1)
            putString(InputDialogFragment.BUNDLE_ARGS_DIALOG_CANCEL, cancelText ?: negativeText ?: negativeButton
                ?: negativeString ?: negativeBtnLabel ?: btnNegativeName ?: opt2)
            putBoolean(InputDialogFragment.BUNDLE_ARGS_DIALOG_CANCELABLE, cancelable || isCancellable)
            putBoolean(InputDialogFragment.BUNDLE_ARGS_DIALOG_IS_HTML_MESSAGE, isHtml)
        }
        val ok = okAction ?: onPositive ?: onPositiveClick ?: positiveListener ?: functionPositive
            ?: positiveBtnListener ?: confirmAction ?: okListener ?: callback
        if (ok != null) dialog.okListener = DismissDialogListener(dialog, ok)
        if (cancelAction != null) dialog.cancelListener = DismissDialogListener(dialog, cancelAction)
        return dialog
    }

    /** isErrorHandle is taken for its caller; the dialog has no use for it. */
    @JvmStatic
    fun newInstance(
        title: String? = null, message: String? = null, hint: String? = null, oldValue: String? = null,
        okText: String? = null, cancelText: String? = null, okAction: Runnable? = null,
        cancelAction: Runnable? = null, cancelable: Boolean = false, isHtml: Boolean = false,
        titleText: String? = null, bodyText: String? = null,
        positiveButton: String? = null, positiveLabel: String? = null, dismissBtnText: String? = null,
        btnNo: String? = null, btnText1: String? = null,
        negativeButton: String? = null, btnText2: String? = null,
        positiveListener: Runnable? = null, onDismiss: Runnable? = null, btnListener: Runnable? = null,
        action1: Runnable? = null, action2: Runnable? = null,
        isCancelable: Boolean = false, isCancellable: Boolean = false, isErrorHandle: Boolean = false
    ) = create(
        title ?: titleText, message ?: bodyText, hint, oldValue,
        okText ?: positiveButton ?: positiveLabel ?: dismissBtnText ?: btnNo ?: btnText1,
        cancelText ?: negativeButton ?: btnText2,
        okAction ?: positiveListener ?: onDismiss ?: btnListener ?: action1,
        cancelAction ?: action2, cancelable || isCancelable || isCancellable, isHtml
    )

    @JvmStatic
    fun createDialog(
        title: String? = null, message: String? = null, hint: String? = null, oldValue: String? = null,
        okText: String? = null, cancelText: String? = null, okAction: Runnable? = null,
        cancelAction: Runnable? = null, cancelable: Boolean = false, isHtml: Boolean = false,
        desc: String? = null, leftBtnText: String? = null, positiveButtonLabel: String? = null,
        rightBtnText: String? = null, leftButtonCb: Runnable? = null, onPositivePressed: Runnable? = null,
        rightButtonCb: Runnable? = null, isCancelable: Boolean = false
    ) = create(
        title, message ?: desc, hint, oldValue, okText ?: leftBtnText ?: positiveButtonLabel,
        cancelText ?: rightBtnText, okAction ?: leftButtonCb ?: onPositivePressed,
        cancelAction ?: rightButtonCb, cancelable || isCancelable, isHtml
    )

    @JvmStatic
    fun newDialog(
        title: String? = null, message: String? = null, hint: String? = null, oldValue: String? = null,
        okText: String? = null, cancelText: String? = null, okAction: Runnable? = null,
        cancelAction: Runnable? = null, cancelable: Boolean = false, isHtml: Boolean = false,
        header: String? = null, body: String? = null, positiveLabel: String? = null,
        negativeLabel: String? = null, onPositiveButtonClick: Runnable? = null
    ) = create(
        title ?: header, message ?: body, hint, oldValue, okText ?: positiveLabel, cancelText ?: negativeLabel,
        okAction ?: onPositiveButtonClick, cancelAction, cancelable, isHtml
    )

    @JvmStatic
    fun showAlert(title: String?, message: String?, positiveText: String?, runnable: Runnable? = null) =
        create(title, message, okText = positiveText, okAction = runnable)

    /** isPositiveYellow is taken for its callers; the dialog has one button colour. */
    @JvmStatic
    fun makeDialog(
        title: String?, message: String?, positiveText: String?, negativeText: String? = null,
        positiveClickListener: Runnable? = null, isPositiveYellow: Boolean = false
    ) = create(title, message, okText = positiveText, cancelText = negativeText, okAction = positiveClickListener)

    /** OK text under button or action1, cancel text under action2. */
    @JvmStatic
    fun createAlertDialog(
        title: String?, message: String?, button: String? = null, dialogClickListener: DialogInterface.OnClickListener? = null,
        action1: String? = null, action1Result1: Runnable? = null, action2: String? = null
    ): InputDialogFragment {
        val dialog = create(title, message, okText = button ?: action1, cancelText = action2, okAction = action1Result1)
        if (dialogClickListener != null) dialog.okListener = DismissDialogListener(dialog) {
            dialogClickListener.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE)
        }
        return dialog
    }

    /** The input variant: inputText fills the text field, shown once an input callback is set. */
    @JvmStatic
    fun createInputDialog(
        title: String?, msgBody: String?, inputText: String? = null, positiveBtnText: String? = null,
        negativeBtnText: String? = null, positiveBtnCallback: Runnable? = null
    ) = create(title, msgBody, oldValue = inputText, okText = positiveBtnText, cancelText = negativeBtnText, okAction = positiveBtnCallback)

    @JvmStatic
    fun build(title: String?, message: String?, positiveText: String?, positiveClickListener: DialogInterface.OnClickListener? = null): InputDialogFragment {
        val dialog = create(title, message, okText = positiveText)
        if (positiveClickListener != null) dialog.okListener = DismissDialogListener(dialog) {
            positiveClickListener.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE)
        }
        return dialog
    }
}
