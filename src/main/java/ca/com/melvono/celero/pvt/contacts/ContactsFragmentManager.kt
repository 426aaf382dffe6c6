/*
 * Sets up the contacts flow as a two-page transaction manager: ContactsFragment opens first and
 * MessagesNewReplyMessageFragment follows. Both the close action and the back key step back one
 * page through previousPage instead of leaving the flow.
 */
package ca.com.melvono.celero.pvt.contacts

import ca.com.melvono.celero.newbase.NewBaseFragment
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager
import ca.com.melvono.celero.pvt.messages.MessagesNewReplyMessageFragment
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput
import java.util.Date

/**
 * Subclasses NewBaseTransactionManagerFragment and supplies its page list and its navigation
 * handlers.
 */
class ContactsFragmentManager: NewBaseTransactionManagerFragment() {

    override fun getTransactionId(): Int {
        TODO("Not yet implemented")
    }

    override fun getTransactionTag(): String {
        TODO("Not yet implemented")
    }

    override fun setTransactionInput(contactDetailValues: MutableList<ContactDetailValue>?) {
        TODO("Not yet implemented")
    }

    override fun getHashMapForTransactionAuthentication(): HashMap<String, String> {
        TODO("Not yet implemented")
    }

    override fun getHashMapForSmsToken(): HashMap<String, String> {
        TODO("Not yet implemented")
    }

    override fun executeTransactionWithoutCredentials(
        transactionId: Int?,
        it: TransactionWorkflowObject?,
        transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>
    ) {
        TODO("Not yet implemented")
    }

    override fun executeTransactionWithCredentials(
        transactionId: Int?,
        hashCurrentUser: String?,
        sid: String?,
        transactionWorkflowObject: TransactionWorkflowObject?,
        transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>
    ) {
        TODO("Not yet implemented")
    }

    override fun addToStoreAndForward(
        transactionId: Int?,
        transactionWorkflowObject: TransactionWorkflowObject?,
        validTo: Date?,
        transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>
    ) {
        TODO("Not yet implemented")
    }

    override fun addToCart(
        transactionId: Int?,
        transactionWorkflowObject: TransactionWorkflowObject?,
        transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>
    ) {
        TODO("Not yet implemented")
    }

    override fun editCart(
        transactionId: Int?,
        transactionWorkflowObject: TransactionWorkflowObject?,
        transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Closing a selection is routed to the same page-back step as the back key, so both controls
     * behave alike.
     */
    override fun handleCloseSelect() {
        previousPage()
    }

    /**
     * Returning true tells the caller that the back press was consumed here after previousPage has
     * run.
     */
    override fun onBackPressed(): Boolean {
        previousPage()
        return true
    }

    /**
     * Page order follows insertion order in this list: index 0 is ContactsFragment and index 1 is
     * MessagesNewReplyMessageFragment, so reordering the adds changes which screen opens first. A
     * fresh list is built on each call, so a caller that changes the result does not affect later
     * calls.
     */
    override fun getPages(): List<Class<out NewBaseFragment>> {
        val pages: MutableList<Class<out NewBaseFragment>> = ArrayList()
        pages.add(ContactsFragment::class.java)
        pages.add(MessagesNewReplyMessageFragment::class.java)
        return pages
    }

    override fun getFloatingButtonOptions(): FloatingActionShortcutsManager {
        TODO("Not yet implemented")
    }
}
