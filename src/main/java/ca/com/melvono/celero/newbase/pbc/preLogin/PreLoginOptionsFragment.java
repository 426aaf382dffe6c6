/*
 * Shows the pre-login options screen: a header whose text is fetched as HTML content, and a list
 * of two entries that open the contact and branch pages through the hosting LoginActivity.
 * onCreate captures the activity. onCreateView asks the injected ContentPresenter for the header
 * content and builds the list. The presenter reports back through onGetContentSuccess or
 * onGetContentFailed, and onDestroy resets the status bar appearance on the host window.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.pickerActionAdapters.PickerActionAdapter;
import ca.com.melvono.celero.newbase.components.pickerActionAdapters.PickerActionSetupInfo;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class PreLoginOptionsFragment extends NewBaseFragment implements ContentView {

    private TextView headerTv;
    private LoginActivity loginActivity;

    @InjectPresenter
    ContentPresenter contentPresenter;
    /**
     * Identifies this screen's content request; it is derived from the class object's hash, so it
     * is the same for every instance within one process run.
     */
    protected static Integer COMPONENT_TAG = PreLoginOptionsFragment.class.hashCode();

    public static PreLoginOptionsFragment newInstance() {
        return new PreLoginOptionsFragment();
    }

    /**
     * The click handlers read loginActivity only when tapped, so they rely on onCreate having run
     * first; the adapter receives contacts first, then branches.
     */
    private List<PickerActionSetupInfo> getOptions() {

        List<PickerActionSetupInfo> options = new ArrayList<>();

        options.add(new PickerActionSetupInfo(
                R.drawable.ic_menu_contacts,
                getString(R.string.contacts_menu_entry_title),
                item -> loginActivity.goToContactUs()
        ));
        options.add(new PickerActionSetupInfo(
                R.drawable.mm_find_us,
                getString(R.string.preLogin_branchesTitle),
                item -> loginActivity.goToBranches()
        ));
        return options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a LoginActivity or this cast throws; the option handlers call its
        // navigation methods through this field.
        loginActivity = (LoginActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_pre_login_options, container, false);

        // The header is not filled here; the requested text arrives later through
        // onGetContentSuccess, which writes into headerTv.
        contentPresenter.getContent(UmbracoUtils.createContentInput(
                COMPONENT_TAG,
                UmbracoEnum.PRELOGIN_OPTIONS,
                UmbracoEnum.PRELOGIN_OPTIONS_HEADER));
        headerTv = root.findViewById(R.id.pre_login_options_header_tv);

        RecyclerView optionsListView = root.findViewById(R.id.preLoginOptionsListView);
        optionsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        optionsListView.setAdapter(new PickerActionAdapter(getOptions()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment may already be detached, in which case there is no window to adjust.
        if (getActivity() != null) {
            NewBaseActivity.setStatusBarGradient(getActivity());
            View view = getActivity().getWindow().getDecorView();
            // Clearing only the light-status-bar bit keeps every other system UI flag as it was,
            // so the status bar icons switch back to their light form.
            view.setSystemUiVisibility(view.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    @Override
    public void onGetContentFailed(String type, ErrorObj errorObj) {
        showDialogTopErrorMessage(type, errorObj);
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // A null response, a null result or empty HTML leaves the header as laid out and reports
        // no error.
        if (responseContent != null && responseContent.getResult() != null &&
            StringUtils2.isNotEmpty(responseContent.getResult().getValueAsHtml())) {
            headerTv.setText(FormatterUtils.getHTMLText(responseContent.getResult().getValueAsHtml()));

            // Link handling is turned on only when the formatted text contains links; otherwise
            // the movement method is cleared.
            headerTv.setMovementMethod(FormatterUtils.hasLinksInString(headerTv.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }
}
