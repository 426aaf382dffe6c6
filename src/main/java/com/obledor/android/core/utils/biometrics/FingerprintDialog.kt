/*
 * Shows a fingerprint prompt dialog that drives BiometricHelper and reports outcomes to a
 * FingerprintRecognizedListener. newInstance packs the title and button text into arguments,
 * onCreateDialog builds the dialog and captures its icon and status views, and onResume starts
 * authentication with the dialog itself as callback. Failures flash an error state that a delayed
 * runnable reverts to the hint, while success disables the buttons, shows a success state and,
 * after a pause, notifies the listener and dismisses. Cancelling stops authentication and forwards
 * a cancel to the listener.
 */
package com.obledor.android.core.utils.biometrics

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import biometric.BiometricListener
import biometric.BiometricHelper
import biometric.FailureReason
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.obledor.android.core.R

@Deprecated("")
class FingerprintDialog : DialogFragment(), BiometricListener {

    private var iconView: ImageView? = null
    private var statusView: TextView? = null
    private var recognizedListener: FingerprintRecognizedListener? = null
    /**
     * Last code from onFailure or onSuccess, reported again when the user cancels.
     */
    private var errorCode: Int = 0
    private var dialogTitle: String? = null
    private var negativeButtonText: String? = null

    /**
     * Set the Listener for the fingerprint helper
     * @param listener [FingerprintRecognizedListener] implementation
     * @return [FingerprintDialog]
     */
    fun addFingerprintRecognizedListener(listener: FingerprintRecognizedListener?): FingerprintDialog {
        this.recognizedListener = listener
        return this
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        BiometricHelper.cancelAuthentication()
        // Also fires for the negative button, since its click calls cancel().
        this.recognizedListener?.onCancel(FailureReason.UNKNOWN, false, resources.getString(R.string.fingerprint_error_canceled), errorCode, Integer.parseInt("6"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            dialogTitle = it.getString("fingerprintTitle")
            negativeButtonText = it.getString("fingerprintNegativeButtonText")
        }
        // Falls back to built-in strings when no arguments were given or a key was absent.
        dialogTitle = dialogTitle ?: requireContext().getString(R.string.fingerprint_sign_in)
        negativeButtonText =
            negativeButtonText ?: requireContext().getString(android.R.string.cancel)

        // noAutoDismiss keeps button clicks from closing the dialog on their own. The negative
        // button instead cancels, which routes through onCancel.
        val dialog = MaterialDialog(requireActivity())
            .customView(R.layout.fingerprint_dialog_container)
            .negativeButton(
                text = negativeButtonText,
                click = {
                    it.cancel()
                })
            .noAutoDismiss()
        dialog.setTitle(dialogTitle)
        dialog.getCustomView().let {
            iconView = it.findViewById<View>(R.id.fingerprint_icon) as ImageView
            statusView = it.findViewById<View>(R.id.fingerprint_status) as TextView
        }
        return dialog
    }

    override fun onFailure(
        failureReason: FailureReason,
        canRetry: Boolean,
        errorMessage: CharSequence,
        errorCode: Int,
        code: Int
    ) {
        this.errorCode = errorCode

        // The helper can call back after the fragment has left its activity. The code is still
        // recorded, but views and resources are left alone.
        if (activity == null) {
            return
        }
        iconView!!.setImageResource(R.drawable.ic_fingerprint_error)
        statusView!!.text = resources.getString(R.string.fingerprint_notRecognized)
        statusView!!.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.error
            )
        )
        // Removing before posting restarts the 1600 ms timer on each failure instead of queuing
        // several resets.
        statusView!!.removeCallbacks(mResetErrorTextRunnable)
        statusView!!.postDelayed(mResetErrorTextRunnable, 1600)
        recognizedListener?.run {
            this.onFailure()
            // Only a failure whose code matches FailureReason.UNKNOWN's ordinal ends the session:
            // the listener also gets onCancel and the dialog closes. Other failures leave it open
            // for another try.
            if (code == FailureReason.UNKNOWN.ordinal) {
                this.onCancel(failureReason, canRetry, errorMessage, errorCode, code)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //resume fingerprint callback
        BiometricHelper.startAuthentication(this)
    }

    override fun onSuccess(errorCode: Int) {
        this.errorCode = errorCode
        if (activity == null) {
            return
        }
        (dialog as MaterialDialog).let {
            it.setActionButtonEnabled(WhichButton.POSITIVE, false)
            it.setActionButtonEnabled(WhichButton.NEGATIVE, false)
        }
        // Cancels any pending hint reset so it cannot overwrite the success text during the 1300
        // ms before completeSuccess runs.
        statusView!!.removeCallbacks(mResetErrorTextRunnable)
        iconView!!.setImageResource(R.drawable.ic_fingerprint_success)
        statusView!!.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.success
            )
        )
        statusView!!.text = resources.getString(R.string.fingerprint_success)
        iconView!!.postDelayed(
            { completeSuccess(this) }, 1300
        )
    }

    /**
     * Shared by onFailure and onSuccess so that removeCallbacks finds the same instance that was
     * posted.
     */
    var mResetErrorTextRunnable: Runnable = Runnable { resetHint(this) }

    companion object {

        @JvmStatic
        fun newInstance(title: String?, negativeButtonText: String?): FingerprintDialog {
            // These keys must match the ones read in onCreateDialog.
            val size = Bundle()
            size.putString("fingerprintTitle", title)
            size.putString("fingerprintNegativeButtonText", negativeButtonText)
            val fragment = FingerprintDialog()
            fragment.arguments = size
            return fragment
        }

        /**
         * Restores the neutral hint colour, text and icon after an error display.
         */
        private fun resetHint(dialog: FingerprintDialog) {
            // Nothing to reset once the dialog is detached from its activity
            if (dialog.activity == null) {
                return
            }

            dialog.statusView!!.setTextColor(
                ContextCompat.getColor(
                    dialog.requireActivity(),
                    R.color.hint
                )
            )
            dialog.statusView!!.text = dialog.resources.getString(R.string.fingerprint_hint)
            dialog.iconView!!.setImageResource(R.drawable.ic_fp_40px)
        }

        private fun completeSuccess(dialog: FingerprintDialog) {
            // Callback is called when success icon is shown
            dialog.recognizedListener!!.onSuccess()
            dialog.dismissAllowingStateLoss()
        }
    }
}
