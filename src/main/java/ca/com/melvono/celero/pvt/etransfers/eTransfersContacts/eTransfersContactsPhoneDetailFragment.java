/*
 * Shows one phone contact picked earlier in the flow and lets the user choose at most one email
 * and one phone number from it. It finds the manager as its parent fragment in onCreate and reads
 * the manager's selected phone contact when the view is built. Continue stays disabled until
 * either list has a selection. Continue then replaces the manager's selected contact with a copy
 * holding only the chosen values and returns to the edit page. Back discards the selection
 * instead.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.eTransfers.eTransfersContactsEmailNumberAdapter;
import ca.com.melvono.celero.newbase.BaseCoordinator;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.pvt.phoneContactManager.PhoneContactObject;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;

import java.util.ArrayList;

import textutils.StringUtils2;

public class eTransfersContactsPhoneDetailFragment extends NewBaseFragment implements View.OnClickListener, eTransfersContactsEmailNumberAdapter.ETransferContactDetailListener {
    /**
     * Taken from the manager when the view is created; the lists and addContacts index into its
     * emails and phone numbers.
     */
    private PhoneContactObject contact;

    private eTransfersContactsManager manager;

    private View rootView;
    private RecyclerView emailsListView;
    private RecyclerView phoneNumbersListView;
    private eTransfersContactsEmailNumberAdapter emailsAdapter;
    private eTransfersContactsEmailNumberAdapter phoneNumbersAdapter;
    /**
     * Page number passed to resetGoToPage for both back and continue.
     */
    private static int PAGE_EDIT = 2;
    private EbkButton cancelBtn;
    private EbkButton continueBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_etransfers_contacts_phone_detail, container, false);
        BaseCoordinator baseCoordinator = this.baseCoordinator;
        // The bottom navigation is hidden only under a PrivateCoordinator; other coordinators are
        // left alone.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }

        // Needs the manager from onCreate and a selected phone contact; if either is null, view
        // creation throws.
        contact = manager.getSelectedPhoneContact();
        TextView nameValue = (TextView) rootView.findViewById(R.id.etransfers_contact_name_value_tv);

        //setName
        nameValue.setText(contact.getName());

        //footer
        TextView footerTV = (TextView) rootView.findViewById(R.id.etransfers_contact_phone_detail_footer_tv);
        // The footer shows the manager's disclaimer as HTML and is removed from layout when the
        // disclaimer is empty.
        if (StringUtils2.isNotEmpty(manager.getLogoDisclaimer())) {
            footerTV.setText(FormatterUtils.getHTMLText(manager.getLogoDisclaimer()));
        } else {
            footerTV.setVisibility(View.GONE);
        }

        emailsListView = (RecyclerView) rootView.findViewById(R.id.etransfers_contact_phone_detail_emails_lv);
        phoneNumbersListView = (RecyclerView) rootView.findViewById(R.id.etransfers_contact_phone_detail_phones_lv);
        formatListViews();

        continueBtn = (EbkButton) rootView.findViewById(R.id.etransfers_contact_phone_detail_continue_btn);
        // Starts disabled; onClickItem turns it on once an adapter reports a selection.
        continueBtn.setEnabled(false);
        continueBtn.setOnClickListener(this);

        cancelBtn = (EbkButton) rootView.findViewById(R.id.etransfers_contact_phone_detail_cancel_btn);
        // Cancel goes through the cancel message rather than navigating directly.
        cancelBtn.setOnClickListener(view -> showMessageCancel());

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be an eTransfersContactsManager or the cast fails; registering as base
        // view makes this page the manager's current view.
        manager = (eTransfersContactsManager) getParentFragment();
        if (manager != null) {
            manager.setBaseView(this);
        }
    }

    @Override
    public void onClickBackPressed() {
        // Clearing the selection means returning to the edit page carries no phone contact from
        // this screen.
        manager.setSelectedPhoneContact(null);
        manager.resetGoToPage(PAGE_EDIT);
    }

    @Override
    public void onResume() {
        manager.setCustomTitle(getString(R.string.etransfers_contacts_phone_detail_title));
        // The toolbar's navigation arrow takes the same path as back, clearing the selection.
        toolbar.setNavigationOnClickListener(view -> onClickBackPressed());
        super.onResume();
    }


    @Override
    public void onClick(View view) {
        // With nothing selected, the click does nothing.
        if (isContactSelected()) {
            // The button is re-enabled 3000 ms later.
            continueBtn.setEnabled(false); //disabling the button so that the user doesn't spam the button
            addContacts();
            continueBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueBtn.setEnabled(true);
                }
            }, 3000);
            // Navigation happens right after the trimmed contact is stored, without waiting for
            // the delay.
            manager.resetGoToPage(PAGE_EDIT);
        }
    }

    @Override
    public void onClickItem() {
        continueBtn.setEnabled(isContactSelected());
    }

    /**
     * A selected index of -1, or a missing adapter, means nothing is chosen in that list. For
     * example, emails -1 and phone 0 gives true; both -1 gives false.
     */
    private boolean isContactSelected() {
        if (emailsAdapter == null || emailsAdapter.getSelectedItem() == -1) {
            if (phoneNumbersAdapter == null || phoneNumbersAdapter.getSelectedItem() == -1) {
                return false;
            }
        }
        return true;
    }

    private void formatListViews(){
        emailsListView.setNestedScrollingEnabled(false);
        phoneNumbersListView.setNestedScrollingEnabled(false);
        // Adapters exist only for non-empty lists; an empty list hides its view and header and
        // leaves its adapter null, which counts as no selection.
        if (CollectionUtils.isNotEmpty(contact.getEmails())) {
            emailsListView.setVisibility(View.VISIBLE);
            emailsAdapter = new eTransfersContactsEmailNumberAdapter(contact.getEmails(), this);
            emailsListView.setAdapter(emailsAdapter);
        } else {
            emailsListView.setVisibility(View.GONE);
            rootView.findViewById(R.id.etransfers_contact_phone_detail_emails_header).setVisibility(View.GONE);
        }

        if (CollectionUtils.isNotEmpty(contact.getPhoneNumbers())) {
            phoneNumbersListView.setVisibility(View.VISIBLE);
            phoneNumbersAdapter = new eTransfersContactsEmailNumberAdapter(contact.getPhoneNumbers(), this);
            phoneNumbersListView.setAdapter(phoneNumbersAdapter);
        } else {
            phoneNumbersListView.setVisibility(View.GONE);
            rootView.findViewById(R.id.etransfers_contact_phone_detail_phones_header).setVisibility(View.GONE);
        }
    }

    private void addContacts(){
        ArrayList<String> finalPhoneNumbersList = new ArrayList<>();
        ArrayList<String> finalEmailsList = new ArrayList<>();
        // Each result list holds zero or one entry, taken by the adapter's selected index from the
        // contact's own list.
        if (phoneNumbersAdapter != null && phoneNumbersAdapter.getSelectedItem() != -1){
            finalPhoneNumbersList.add(contact.getPhoneNumbers().get(phoneNumbersAdapter.getSelectedItem()));
        }
        if (emailsAdapter != null && emailsAdapter.getSelectedItem() != -1){
            finalEmailsList.add(contact.getEmails().get(emailsAdapter.getSelectedItem()));
        }

        // The new object keeps the contact's name but only the chosen email and number, and it
        // replaces the contact the manager held.
        manager.setSelectedPhoneContact(new PhoneContactObject(contact.getName(), finalPhoneNumbersList, finalEmailsList));
    }

    public static eTransfersContactsPhoneDetailFragment newInstance() {
        eTransfersContactsPhoneDetailFragment eTransfersContactsDetailFragment = new eTransfersContactsPhoneDetailFragment();
        return eTransfersContactsDetailFragment;
    }
}
