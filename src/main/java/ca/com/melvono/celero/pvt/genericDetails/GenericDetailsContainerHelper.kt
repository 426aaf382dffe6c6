/*
 * Maps a details payload to the screen that shows it. buildDetailsContentsFragment picks a
 * GenericDetailsContainerFragment factory and a title for the object's runtime type.
 * buildDetailsContentsFragmentArgs copies the payload out of a Bundle under STATEMENT_TAG and adds
 * a title for a similar set of types. Both dispatch with when over a list of classes, so a type
 * given a branch in one gets no fragment or title from the other until it has a branch there too.
 */
package ca.com.melvono.celero.pvt.genericDetails

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import ca.com.melvono.celero.R
import ca.com.melvono.celero.interfaces.FavouritesInterface
import ca.com.melvono.celero.pvt.payments.bills.BillPaymentOperationHelper
import ca.com.melvono.celero.utils.FavouriteDetailsHelper
import ca.com.melvono.celero.utils.OperationHelper
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction
import com.obledor.android.core.model.network.objects.cards.CardTransaction
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem
import com.obledor.android.core.model.network.objects.cheques.ChequeBook
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie
import com.obledor.android.core.model.network.objects.loans.LoanPayment
import com.obledor.android.core.model.network.objects.operations.OperationDetail
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem
import java.io.Serializable

/**
 * GenericDetailsContainerHelper implements methods that help the creation of the details fragment
 * shown in the GenericDetailsContainerFragment and of its arguments, picking the action bar title
 * by the type of the details contents.
 *
 */

class GenericDetailsContainerHelper {

    companion object {
        /**
         * Default arguments are not visible to Java callers here, since there is no JvmOverloads,
         * so Java must pass every parameter. When contents is null or matches none of the
         * branches, both fields of the returned group stay null. Branches are tried top to bottom
         * and the first matching type wins, so an object that fits several listed types takes the
         * earlier branch.
         */
        @JvmStatic
        fun buildDetailsContentsFragment(
            contents: Any?,
            showTitleLayout: Boolean = false,
            showSignExecuteOperations: Boolean = true,
            fragmentTag: String?,
            details: List<ContactDetailValue?>?,
            resources: Resources,
            favouritesInterface: FavouritesInterface?
        ): GenericDetailsContentsGroup {

            var fragmentDestination: Fragment? = null
            var actionBarTitle: String? = null

            contents?.let {

                // Two distinct OperationHelper types are handled: the imported one from the utils
                // package and the fully qualified one from newbase.utils. Both get the same title
                // and the same factory call.
                when (it) {
                    is BillPaymentOperationHelper -> {
                        actionBarTitle = resources.getString(R.string.generic_transactions_details_title)
                        fragmentDestination =
                            GenericDetailsContainerFragment.newInstance(it, details, showTitleLayout, showSignExecuteOperations)
                    }

                    is OperationHelper -> {
                        actionBarTitle = resources.getString(R.string.generic_transactions_details_title)
                        fragmentDestination =
                            GenericDetailsContainerFragment.newInstance(it, details, showTitleLayout, showSignExecuteOperations)
                    }

                    is ca.com.melvono.celero.newbase.utils.OperationHelper -> {
                        actionBarTitle = resources.getString(R.string.generic_transactions_details_title)
                        fragmentDestination =
                            GenericDetailsContainerFragment.newInstance(it, details, showTitleLayout, showSignExecuteOperations)
                    }

                    is AccountTransaction -> {
                        actionBarTitle = resources.getString(R.string.generic_transactions_details_title)
                        fragmentDestination =
                            GenericDetailsContainerFragment.newInstance(it, details, showTitleLayout, showSignExecuteOperations)
                    }

                    is CardTransaction -> {
                        actionBarTitle = resources.getString(R.string.generic_transactions_details_title)
                        fragmentDestination =
                            GenericDetailsContainerFragment.newInstance(it, details, showTitleLayout, showSignExecuteOperations)
                    }

                    is CartTransactionItem -> {
                        actionBarTitle = resources.getString(R.string.generic_transactions_details_title)
                        fragmentDestination =
                            GenericDetailsContainerFragment.newInstance(it, details, showTitleLayout, showSignExecuteOperations)
                    }

                    is LoanPayment -> {
                        // Loan payments get the payment plan title instead of the generic
                        // transactions title; the factory call is the same.
                        actionBarTitle = resources.getString(R.string.payments_plan_details_title)
                        fragmentDestination =
                            GenericDetailsContainerFragment.newInstance(it, details, showTitleLayout, showSignExecuteOperations)
                    }

                    is ScheduledItem -> {
                        // The payment details title is chosen only when at least one extended
                        // property has an id equal to BillId ignoring case, so an id of billid
                        // also qualifies. A null property list or no match leaves the title null
                        // at this point.
                        actionBarTitle = it.extendedProperties?.filter { obj -> obj.getiD().equals("BillId", true) }
                            ?.takeIf { item -> item.isNotEmpty() }?.let {
                                resources.getString(R.string.payment_details_action_bar_title)
                            }
                        // The null title from the step above is replaced with the general details
                        // string, so this branch never returns a null title.
                        actionBarTitle ?: run { actionBarTitle = resources.getString(R.string.general_details) }
                        // A non-null details list selects the details-based factory. When details
                        // is null, the other factory receives showTitleLayout first, plus
                        // fragmentTag. This is the only branch that reads fragmentTag.
                        fragmentDestination = details?.let { contactDetailValues ->
                            GenericDetailsContainerFragment.newInstance(
                                it,
                                contactDetailValues,
                                showTitleLayout,
                                showSignExecuteOperations
                            )
                        } ?: run {
                            GenericDetailsContainerFragment.newInstance(showTitleLayout, it, fragmentTag, showSignExecuteOperations)
                        }
                    }

                    is ChequeBook -> {
                        actionBarTitle = resources.getString(R.string.cheques_consult_details)
                        fragmentDestination =
                            GenericDetailsContainerFragment.newInstance(it, details, showTitleLayout, showSignExecuteOperations)
                    }

                    is FavouriteDetailsHelper -> {
                        // Favourites use a separate factory that takes favouritesInterface and
                        // ignores both details and showSignExecuteOperations. This is the only
                        // branch that passes favouritesInterface on.
                        actionBarTitle = resources.getString(R.string.general_details)
                        fragmentDestination = GenericDetailsContainerFragment.newInstance(
                            it,
                            showTitleLayout,
                            favouritesInterface
                        )
                    }

                    is OperationDetail -> {
                        // Pending operation details reuse the dashboard pending operations string
                        // as their title.
                        actionBarTitle = resources.getString(R.string.dashboard_pending_operations)
                        fragmentDestination =
                            GenericDetailsContainerFragment.newInstance(it, details, showTitleLayout, showSignExecuteOperations)
                    }
                }
            }

            return GenericDetailsContentsGroup(fragmentDestination, actionBarTitle)
        }

        /**
         * Returns a new Bundle on every call. A null arguments bundle, or one with no
         * STATEMENT_TAG entry, yields an empty Bundle with no title key.
         */
        @JvmStatic
        fun buildDetailsContentsFragmentArgs(
            arguments: Bundle?,
            resources: Resources
        ): Bundle {
            return Bundle().also { bundleArgs ->
                arguments?.let { bundle ->
                    bundle.get(GenericDetailsConstants.STATEMENT_TAG)?.let {
                        // The payload is copied under the same key before any type check, so a
                        // type with no branch below is still passed on, just without a title. The
                        // cast throws ClassCastException if the stored value is not Serializable.
                        bundleArgs.putSerializable(GenericDetailsConstants.STATEMENT_TAG, it as Serializable)

                        // Unlike buildDetailsContentsFragment, this has no
                        // BillPaymentOperationHelper branch. Both OperationHelper types get the
                        // bulk operation title rather than the generic transactions one.
                        when (it) {
                            is OperationHelper -> {
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    resources.getString(R.string.bulkOperation_details_screen)
                                )
                            }

                            is ca.com.melvono.celero.newbase.utils.OperationHelper -> {
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    resources.getString(R.string.bulkOperation_details_screen)
                                )
                            }

                            is AccountTransaction -> {
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    resources.getString(R.string.generic_transactions_details_title)
                                )
                            }

                            is CardTransaction -> {
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    resources.getString(R.string.generic_transactions_details_title)
                                )
                            }

                            is CartTransactionItem -> {
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    resources.getString(R.string.generic_transactions_details_title)
                                )
                            }

                            is LoanPayment -> {
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    resources.getString(R.string.payments_plan_details_title)
                                )
                            }

                            is ScheduledItem -> {
                                // Applies the same BillId rule as the fragment builder, with the
                                // general details string as fallback, so the stored title for a
                                // scheduled item is never null.
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    it.extendedProperties?.filter { obj -> obj.getiD().equals("BillId", true) }
                                        ?.takeIf { item -> item.isNotEmpty() }?.let {
                                            resources.getString(R.string.payment_details_action_bar_title)
                                        } ?: run { resources.getString(R.string.general_details) }
                                )
                            }

                            is ChequeBook -> {
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    resources.getString(R.string.cheques_consult_details)
                                )
                            }

                            is FavouriteDetailsHelper -> {
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    resources.getString(R.string.general_details)
                                )
                            }

                            is OperationDetail -> {
                                bundleArgs.putString(
                                    GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE,
                                    resources.getString(R.string.dashboard_pending_operations)
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
