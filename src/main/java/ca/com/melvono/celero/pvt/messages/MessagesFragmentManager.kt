/*
 * Runs the messages flow as a transaction-manager page whose page list depends on the extra data
 * stored in the current page data. With no extra data the flow opens on the message list; with
 * extra data it skips the list and opens on the details page, followed in both cases by the reply
 * page. Close and back go to an optional listener, falling back to the first page or the base back
 * handling. When the view is destroyed the extra data is cleared from the page data.
 */
package ca.com.melvono.celero.pvt.messages

import ca.com.melvono.celero.newbase.NewBaseFragment
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput
import java.util.Date

class MessagesFragmentManager : NewBaseTransactionManagerFragment() {

    /**
     * Null means close and back use the default handling in handleCloseSelect and
     * onClickBackPressed.
     */
    private var onCloseOrBackListener: OnCloseOrBackListener? = null

    /**
     * Read on every access rather than cached, so it reflects any later change to the page data,
     * including the clearing done in onDestroyView.
     */
    val otherData: HashMap<String, Any>?
        get() = if (applicationPage.pageData != null) applicationPage.pageData.otherData else null


    // The message list page is only included when no other data was passed to this page
    override fun getPages(): MutableList<Class<out NewBaseFragment>> {
        // Page order matters: with otherData such as {MessageId=...}, the pages are details then
        // reply, so the details page becomes the first page.
        val pagesList = ArrayList<Class<out NewBaseFragment>>()
        if (otherData.isNullOrEmpty()) {
            pagesList.add(MessagesFragment::class.java)
        }
        pagesList.add(MessageDetailsFragment::class.java)
        pagesList.add(MessagesNewReplyMessageFragment::class.java)
        return pagesList
    }

    override fun getTransactionId(): Int {
        return TransactionIDs.MESSAGE_ID
    }

    /**
     * Does nothing if the message list page was not created, which happens whenever other data was
     * passed in.
     */
    override fun handleSearchSelect() {
        (fragments.find { it is MessagesFragment } as? MessagesFragment)?.handleSearchSelect()

    }

    /**
     * The safe call yields Unit, which is not null, when a listener is set, so goToFirstPage runs
     * only when no listener is registered.
     */
    override fun handleCloseSelect() {
        onCloseOrBackListener?.onCloseOrBack()
                ?: goToFirstPage()
    }

    /**
     * Same pattern as handleCloseSelect: a registered listener fully replaces the base back
     * behaviour.
     */
    override fun onClickBackPressed() {
        onCloseOrBackListener?.onCloseOrBack()
                ?: super.onClickBackPressed()
    }

    override fun getFloatingButtonOptions(): FloatingActionShortcutsManager? {
        return null
    }

    override fun setTransactionInput(inputData: MutableList<ContactDetailValue>?) {

    }

    override fun executeTransactionWithoutCredentials(transactionId: Int?, workflowObject: TransactionWorkflowObject?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {
    }

    override fun executeTransactionWithCredentials(transactionId: Int?, userName: String?, passwordOrToken: String?, workflowObject: TransactionWorkflowObject?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {
    }

    override fun addToCart(transactionId: Int?, workflowObject: TransactionWorkflowObject?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {

    }

    override fun editCart(transactionId: Int?, workflowObject: TransactionWorkflowObject?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {

    }

    override fun addToStoreAndForward(transactionId: Int?, workflowObject: TransactionWorkflowObject?, userLoggedDate: Date?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {

    }

    override fun getHashMapForTransactionAuthentication(): HashMap<String, String>? {
        return null
    }

    override fun getHashMapForSmsToken(): HashMap<String, String>? {
        return null
    }

    override fun getTransactionTag(): String? {
        return null
    }

    /**
     * Passing null restores the default close and back handling.
     */
    fun setOnCloseOrBackListener(onCloseOrBackListener: OnCloseOrBackListener?) {
        this.onCloseOrBackListener = onCloseOrBackListener
    }

    interface OnCloseOrBackListener {
        fun onCloseOrBack()
    }

    /**
     * Clearing otherData after the view is gone means a later getPages call on the same page data
     * sees no extra data and includes the list page again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (applicationPage.pageData != null) {
            applicationPage.pageData.otherData = null
        }
    }

    /**
     * Constants are reachable without an instance; the two request codes hold different values (45
     * and 55).
     */
    companion object {
        const val MESSAGE_ID_TAG = "MessageId"
        const val NEW_MESSAGE_REQUEST_CODE = 45
        const val MESSAGE_IS_REPLY_TAG = "isReply"
        const val MESSAGE_MESSAGE_TAG = "messageMessage"
        const val MESSAGE_SUBJECT_TAG = "messageSubject"
        const val MESSAGE_TYPE_TAG = "messageType"
        const val MESSAGE_TYPE_CONTACT_TAG = "messageTypeContact"
        const val MESSAGE_DATE_TAG = "Date"
        const val MESSAGE_TYPE_ARRAY_TAG = "messageTypeArray"
        const val MESSAGE_PAGE_TO_GO = "messagePageToGo"
        const val MESSAGE_CAN_DELETE_TAG = "canDelete"
        const val MESSAGE_CAN_REPLY_TAG = "canReply"
        const val MESSAGE_REPLY_TAG = "messageReply"
        const val MESSAGE_NEW_TAG = "messageNew"
        const val MESSAGE_READ = "messageRead"
        const val MESSAGE_DATE_HOUR_TAG = "messageDateHour"
        const val SELECTED_TAG = "SELECTED_TAG"
        const val MESSAGE_DETAILS_REQUEST_CODE = 55
    }
}
