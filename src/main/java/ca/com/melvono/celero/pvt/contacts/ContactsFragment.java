package ca.com.melvono.celero.pvt.contacts;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.contacts.ContactsFormActivity;

import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;
import com.obledor.android.core.features.views.contacts.ContactsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import moxy.presenter.InjectPresenter;

/**
 * The bank's contacts (phones, emails, hours) as sent by the contents service, followed by the
 * way to write to the bank: the new message page inside ContactsFragmentManager, or the public
 * contact form before login.
 */
public class ContactsFragment extends NewBaseFragment implements ContactsView {

    private static final Integer COMPONENT_TAG = ContactsFragment.class.hashCode();

    @InjectPresenter
    ContactsPresenter contactsPresenter;

    private LinearLayout contentLayout;

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        // The page's own background: before login the activity's window is the bank's gradient.
        scrollView.setBackgroundColor(getResources().getColor(R.color.appBackgroundColor, null));
        contentLayout = new LinearLayout(inflater.getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        contentLayout.setPadding(padding, padding, padding, padding);
        scrollView.addView(contentLayout);
        contactsPresenter.getContacts(new BaseInput(COMPONENT_TAG, null));
        return scrollView;
    }

    @Override
    public void onGetContactsSuccess(ResponseContentGroup response) {
        contentLayout.removeAllViews();
        if (response != null && response.getResult() != null && response.getResult().getContent() != null) {
            for (ResponseContent.ResponseContentResult content : response.getResult().getContent()) {
                TextView title = new TextView(getContext());
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setText(content.getTitle());
                contentLayout.addView(title);

                TextView value = new TextView(getContext());
                value.setText(content.getValueAsHtml() != null
                        ? Html.fromHtml(content.getValueAsHtml(), Html.FROM_HTML_MODE_COMPACT)
                        : content.getValueAsText());
                value.setMovementMethod(LinkMovementMethod.getInstance());
                contentLayout.addView(value);
            }
        }

        Button writeButton = new Button(getContext());
        writeButton.setText(R.string.contacts_menu_entry_title);
        writeButton.setOnClickListener(view -> {
            if (getParentFragment() instanceof ContactsFragmentManager) {
                ((ContactsFragmentManager) getParentFragment()).nextPage();
            } else {
                startActivity(new Intent(getActivity(), ContactsFormActivity.class));
            }
        });
        contentLayout.addView(writeButton);
    }

    @Override
    public void onGetContactsFailed(String errorMessage, ErrorObj error) {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).showDialogTopErrorMessage(errorMessage, error);
        }
    }
}
