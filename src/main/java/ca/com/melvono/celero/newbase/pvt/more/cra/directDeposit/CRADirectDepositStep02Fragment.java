/*
 * Second step of the direct deposit flow: the standard headers step 2 screen plus a bottom
 * disclaimer loaded from Umbraco content. onCreateView lets the parent class build the view, keeps
 * it in rootView and then calls initUmbracoContent. That method fills the disclaimer from the
 * parent transaction manager's content group, choosing the entry by the selected profile's segment
 * id.
 */
package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.pvt.transactions.withHeaders.TransactionWithHeadersStep2Fragment;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.model.database.SessionInformation;

public class CRADirectDepositStep02Fragment extends TransactionWithHeadersStep2Fragment {
    NewBaseTransactionManagerFragment baseTransactionManagerFragment;
    private View rootView;

    protected void initUmbracoContent() {
        // The parent fragment must be a NewBaseTransactionManagerFragment; it holds the Umbraco
        // group content used below.
        baseTransactionManagerFragment = (NewBaseTransactionManagerFragment) getParentFragment();

        // Nothing is filled when there is no parent, no content group, or no root view yet. The
        // disclaimer view then keeps its layout state.
        if (baseTransactionManagerFragment != null && baseTransactionManagerFragment.getUmbracoGroupContent() != null && rootView != null) {
            // A segment id of 1 selects the INDIVIDUAL confirmation disclaimer, and any other id
            // selects the BUSINESS one.
            if (SessionInformation.getSingleton().getUserProfileSelected().getSegmentId() == 1) {
                UmbracoUtils.setUmbracoContentInView(baseTransactionManagerFragment,
                        rootView.findViewById(R.id.umbraco_disclaimer_bottom), UmbracoEnum.CRA_DIRECT_DEPOSIT_INDIVIDUAL_BOTTOM_CONFIRMATION_DISCLAIMER);
            } else {
                UmbracoUtils.setUmbracoContentInView(baseTransactionManagerFragment,
                        rootView.findViewById(R.id.umbraco_disclaimer_bottom), UmbracoEnum.CRA_DIRECT_DEPOSIT_BUSINESS_BOTTOM_CONFIRMATION_DISCLAIMER);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before initUmbracoContent, whose guard skips all work while
        // rootView is null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        initUmbracoContent();
        return rootView;
    }
}
