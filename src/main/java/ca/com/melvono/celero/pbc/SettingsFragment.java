/*
 * Settings screen for the endpoint, the identity (IDS) endpoint, the encrypted-body toggle and the
 * app language. onCreateView finds the views and asks the presenter for the stored options; the
 * presenter answers through the SettingsConfigurationView callbacks, which build the language
 * picker, set the toggle and choose the endpoint radio button. The confirm button writes the
 * toggles, endpoints and locale back through the presenter, then restarts the app at
 * SplashScreenActivity when the endpoints are valid. The cancel button finishes the activity
 * without saving. Change flags set by the radio listeners and popup callbacks decide whether a
 * predefined endpoint is saved on confirm.
 */
package ca.com.melvono.celero.pbc;

import android.content.Intent;
import android.content.res.Configuration;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.components.SpinnerOptionsPopUp;
import ca.com.melvono.celero.configs.MainConfigs;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.AllApplicationPages;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.CollectionUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.oauth.AuthManager;

import app.logging.AppLog;
import rules.ComparisonRule;
import validation.GenericValidator;
import validation.ValidationRule;

import java.util.ArrayList;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

public class SettingsFragment extends NewBaseFragment implements SpinnerOptionsPopUp.LoginOptionsPopUpInterface, SettingsConfigurationView {

    protected static final String TAG = "SettingsFragment";


    private static final Integer COMPONENT_TAG = SettingsFragment.class.hashCode();

    private View rootView;

    private SettingsFragmentInterface settingsFragmentInterface;

    private RadioGroup endpointTypeRg;
    private RadioGroup endpointIdsTypeRg;
    private TextView languageTV;
    private EbkEditTextView endpointCetv;
    private EbkEditTextView endPointIdsCetv;
    private EbkPickerView languagePicker;
    private EbkToggle useOfflineModeSw;
    private EbkToggle useEncryptedBodyCsb;
    private TextView endPointTV;
    /**
     * Set by getSelection when the endpoint popup reports a choice; the confirm handler saves a
     * predefined endpoint only when this or radioButtonWasChanged is true.
     */
    private boolean spinnerWasChanged;
    private boolean spinnerIdsWasChanged;
    private LanguageRegionDefinition languageRegionDefinition;
    private String endPointStr;
    private int languageSelectedIndex;
    /**
     * Set by getSelection when a language is picked from the popup.
     */
    private Boolean langIsChanged = false;
    private LinearLayout endPointLL;
    /**
     * Starts empty and is replaced by the value passed to onGetEndpointSuccess.
     */
    private String endpoint = "";
    /**
     * Filled from ConfigData in getEndpointIds.
     */
    private String endPointIds = "";

    /**
     * Assigned by the generated SettingsFragment$$PresentersBinder, and must be set before
     * onCreateView runs because that method calls getOptions on it.
     */
    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;
    private EbkPickerView endPointsPicker;
    private View endPointsSp;
    private View languageSp;
    /**
     * Predefined endpoint URLs. While this is null, onGetEndpointSuccess leaves both endpoint
     * radio buttons as they are.
     */
    private ArrayList<String> endPointsList;
    private ArrayList<String> endPointsIdsList;
    private EbkPickerView endPointsIdsPicker;
    private String endPointIdsStr;
    private EbkToggle arOfflineBundleSwitch;
    /**
     * Set by the endpoint radio listener; it is one of the two conditions that let confirm save a
     * predefined endpoint.
     */
    private boolean radioButtonWasChanged = false;
    private boolean radioButtonIdsWasChanged = false;
    private int oldEndpointposition = 0;
    private int oldEndpointIdsposition = 0;

    public static final String ARABIC_LANGUAGE = "ar";
    public static final String FRENCH_LANGUAGE = "fr";

    /**
     * The same list object as MainConfigs.APP_LOCALES. Language picker positions index into it,
     * because the picker items are built from it in the same order.
     */
    private final ArrayList<LanguageRegionDefinition> appLocales = MainConfigs.APP_LOCALES;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        endpointTypeRg = rootView.findViewById(R.id.options_endpoint_type_rg);
        endpointIdsTypeRg = rootView.findViewById(R.id.options_endpoint_ids_type_rg);
        endPointsPicker = rootView.findViewById(R.id.endpoint_picker);
        useOfflineModeSw = rootView.findViewById(R.id.settings_offline_mode_sw);
        arOfflineBundleSwitch = rootView.findViewById(R.id.ar_offline_bundle_switch);
        // The AR offline bundle switch is always hidden on this screen.
        arOfflineBundleSwitch.setVisibility(View.GONE);
        useEncryptedBodyCsb = rootView.findViewById(R.id.settings_use_encrypted_body_csb);

        // The stored values come back through the on...Success callbacks below, which fill the
        // views found above.
        settingsConfigurationsPresenter.getOptions(getActivity());

        // The IDS endpoint is read directly from ConfigData, not through the presenter.
        getEndpointIds();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance, and so its fields and change flags, across activity
        // recreation.
        setRetainInstance(true);
        setActionBarTitle(getString(R.string.main_menu_settings));
        // Both helpers look up views in rootView, so they depend on onCreateView having run first.
        formatAppVersion();
        formatButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            final boolean isNewBaseActivity = getActivity() instanceof NewBaseActivity;
        }
    }

    @Override
    public void formatToolbarIcons() {
        final AppCompatActivity baseActivity = (LoginActivity) MobileApplicationClass.getInstance().getTopActivity();
        try {
            // Any exception from finding or styling a toolbar view is caught and logged below, so
            // views hidden before a failure stay hidden.
            final Toolbar toolbar = baseActivity.findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(getContext().getColor(R.color.appBackgroundColor));

            // In right-to-left layouts a gradient drawable replaces the plain background color set
            // just above.
            if (CoreApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }

            toolbar.findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_container).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_container_send_message).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_container_close).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_map_ll).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_list_ll).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_settings_ll).setVisibility(View.GONE);
        } catch (Exception e) {
            AppLog.logError(TAG, "Error handling toolbar: " + e);
        }
    }

    @Override
    public void getSelection(int componentId, int position, String endPointStr) {
        if (componentId == languageSp.getId()) {
            this.languageTV.setText(endPointStr);
            this.languageSelectedIndex = position;
            this.langIsChanged = true;
        } else if (componentId == endPointsSp.getId()) {
            endPointTV.setText(endPointStr);
            this.endPointStr = endPointStr;
            spinnerWasChanged = true;
        }
    }

    public void setSettingsFragmentInterface(SettingsFragmentInterface settingsFragmentInterface) {
        this.settingsFragmentInterface = settingsFragmentInterface;
    }

    @Override
    public void onGetOfflineModeSuccess(boolean isOfflineMode) {
        // The offline toggle is hidden whatever value is reported, but confirm still passes its
        // checked state to setOfflineMode.
        useOfflineModeSw.setVisibility(View.GONE);
    }

    @Override
    public void onSetOfflineModeSuccess(Boolean aBoolean) {

    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        // formatChangeLanguage reads this field, so it must be stored before the call.
        this.languageRegionDefinition = languageRegionDefinition;
        formatChangeLanguage();
    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean aBoolean) {

    }

    @Override
    public void onGetOAuthSuccess(boolean isOAuth) {

    }

    @Override
    public void onSetOAuthSuccess(Boolean aBoolean) {
    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {
        this.endpoint = endpoint;
        formatEndpointSpinner();
        formatEndpointType();

        if(endPointsList != null) {
            for (String endpointItem : endPointsList) {
                if (endpointItem.equals(endpoint)) {
                    endpointTypeRg.check(R.id.options_pre_defined_endpoint_rb);
                    return;
                }
            }
            endpointTypeRg.check(R.id.options_custom_endpoint_rb);
        }
    }

    @Override
    public void onSetEndpointSuccess(Boolean aBoolean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetEncryptedBodySuccess(boolean isEncryptedBody) {
        useEncryptedBodyCsb.setChecked(isEncryptedBody);
    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean aBoolean) {
    }

    /**
     * Host-side confirm and cancel actions, supplied through setSettingsFragmentInterface.
     */
    public interface SettingsFragmentInterface {
        void actionConfirm();

        void actionCancel();
    }

    /**
     * languageIndex must be a valid index into appLocales; the Locale is built from that entry's
     * language and country.
     */
    private void changeLanguageAppConfig(int languageIndex) {
        Configuration config = new Configuration();
        config.setLocale(
                new Locale(
                        appLocales.get(languageIndex).getLanguage(),
                        appLocales.get(languageIndex).getCountry()
                )
        );
        requireActivity().getApplicationContext().createConfigurationContext(config);

        // Clean the cache and clear the page list
        NetworkService.cleanCache();
        AllApplicationPages.clearList();
    }

    private void formatAppVersion() {
        TextView versionTV = rootView.findViewById(R.id.options_version_tv);

        versionTV.setText(StringUtils.getAppVersion());
        // The content description repeats the version text so screen readers announce it.
        versionTV.setContentDescription(StringUtils.getAppVersion());
    }

    private void formatButtons() {
        final Button confirmBtn = rootView.findViewById(R.id.options_confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Registers pending work with the app's idling resource before the save and
                // restart steps run.
                UriIdlingResource.getUriIdlingResource().increment(this.getClass());
                // Shared by the endpoint section and the IDS section; if either section marks it
                // false, the restart at the end is skipped.
                Boolean isEndpointValid = true;

                // The offline and encrypted-body toggles are saved on every confirm, before any
                // endpoint validation.
                settingsConfigurationsPresenter.setOfflineMode(useOfflineModeSw.isChecked());
                settingsConfigurationsPresenter.setEncryptedBody(useEncryptedBodyCsb.isChecked());

                int currentEndpointSelected = endpointTypeRg.getCheckedRadioButtonId();
                if (currentEndpointSelected == R.id.options_pre_defined_endpoint_rb) {
                    // A predefined endpoint is saved only if the user changed the radio button or
                    // the popup. The first selected position must be below the list size: with 3
                    // endpoints, a selection of [2] saves the third entry, while [3] saves
                    // nothing.
                    if ((endPointsSp != null || endPointsPicker != null) && (radioButtonWasChanged || spinnerWasChanged)) {
                        if (CollectionUtils.isNotEmpty(endPointsPicker.getSelectedPositions()) && CollectionUtils.isNotEmpty(endPointsList) &&
                                endPointsList.size() > endPointsPicker.getSelectedPositions().get(0)) {
                            settingsConfigurationsPresenter.setEndpoint(endPointsList.get(endPointsPicker.getSelectedPositions().get(0)));
                        }
                    }

                } else if (currentEndpointSelected == R.id.options_custom_endpoint_rb) {
                    // validateText applies the GenericValidator set in formatEndpointType, which
                    // requires non-empty text; the text must then also match Patterns.WEB_URL.
                    if (endpointCetv.validateText()) {
                        if (Patterns.WEB_URL.matcher(endpointCetv.getText()).matches()) {
                            settingsConfigurationsPresenter.setEndpoint(endpointCetv.getText());
                        } else {
                            endpointCetv.showErrorMessage();
                            isEndpointValid = false;
                        }
                    } else {
                        isEndpointValid = false;
                    }
                    // The error dialog does not stop the handler; the IDS and language steps below
                    // still run, and only the restart is skipped.
                    if (!isEndpointValid) {
                        showDialogTopErrorMessage("INVALID URL", null);
                    }
                }

                int currentEndpointIDSSelected = endpointIdsTypeRg.getCheckedRadioButtonId();
                // The IDS section follows the same rules as the endpoint section, using the IDS
                // picker, list, flags and text field.
                if (currentEndpointIDSSelected == R.id.options_pre_defined_endpoint_ids_rb) {
                    if (endPointsIdsPicker != null && (radioButtonIdsWasChanged || spinnerIdsWasChanged)) {
                        if (CollectionUtils.isNotEmpty(endPointsIdsList) && CollectionUtils.isNotEmpty(endPointsIdsPicker.getSelectedPositions())
                                && endPointsIdsList.size() > endPointsIdsPicker.getSelectedPositions().get(0)) {
                            // setEndPointIDS stores the URL only when OAuth is enabled.
                            setEndPointIDS(endPointsIdsList.get(endPointsIdsPicker.getSelectedPositions().get(0)));
                        }
                    }

                } else if (currentEndpointIDSSelected == R.id.options_custom_endpoint_ids_rb) {
                    if (endPointIdsCetv.validateText()) {
                        if (Patterns.WEB_URL.matcher(endPointIdsCetv.getText()).matches()) {
                            setEndPointIDS(endPointIdsCetv.getText());
                        } else {
                            endPointIdsCetv.showErrorMessage();
                            isEndpointValid = false;
                        }
                    } else {
                        isEndpointValid = false;
                    }
                    if (!isEndpointValid) {
                        showDialogTopErrorMessage("INVALID IDS URL", null);
                    }
                }

                // The locale is applied whenever the picker reports a non-negative first
                // selection, and languagePicker stays null until
                // onGetLanguageRegionDefinitionSuccess has run. The saved definition and the
                // configuration change both use the same appLocales index.
                if (languagePicker != null &&
                        CollectionUtils.isNotEmpty(languagePicker.getSelectedPositions()) &&
                        languagePicker.getSelectedPositions().get(0) > -1) {
                    settingsConfigurationsPresenter.setLocale(getActivity(), appLocales.get(languagePicker.getSelectedPositions().get(0)));
                    changeLanguageAppConfig(languagePicker.getSelectedPositions().get(0));
                }

                if (isEndpointValid) {
                    // After recreating the current activity, the app is restarted at the splash
                    // screen. NEW_TASK together with CLEAR_TASK clears the existing task, so the
                    // splash screen becomes its only activity, and the current activity is then
                    // finished.
                    SettingsFragment.this.getActivity().recreate();

                    Intent intent = new Intent(getContext(), SplashScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SettingsFragment.this.startActivity(intent);
                    SettingsFragment.this.getActivity().finish();
                }
            }
        });
        final Button cancelBtn = rootView.findViewById(R.id.options_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel leaves without writing anything, so changes made in the views are
                // discarded.
                SettingsFragment.this.getActivity().finish();
            }
        });
    }

    private void formatChangeLanguage() {
        // Both lists follow the order of appLocales, so a position in languages is also an index
        // into appLocales.
        ArrayList<SelectionItem> languages = new ArrayList<>();
        ArrayList<String> languagesForEndpoint = new ArrayList<>();

        for (LanguageRegionDefinition e : appLocales) {
            languages.add(new SelectionItem(
                    e.getDisplayLanguage()
            ));
        }

        for (LanguageRegionDefinition e : appLocales) {
            languagesForEndpoint.add(e.getDisplayLanguage());
        }

        int languagePickerInitialIndex;

        int storedLanguageIndex = -1;
        // The stored language is matched by language code only, ignoring case and country, and the
        // first match wins.
        for (int i = 0; i < appLocales.size(); i++) {
            if (languageRegionDefinition.getLanguage().equalsIgnoreCase(appLocales.get(i).getLanguage())) {
                storedLanguageIndex = i;
                break;
            }
        }

        //verify if we have the locales;
        if (storedLanguageIndex > -1) {
            languagePickerInitialIndex = storedLanguageIndex;
        } else if (languageRegionDefinition.getLanguage().equalsIgnoreCase(FRENCH_LANGUAGE) && appLocales.contains(MainConfigs.frenchLRD)) {
            languagePickerInitialIndex = appLocales.indexOf(MainConfigs.frenchLRD);
        } else if (appLocales.contains(MainConfigs.englishLRD)) {
            languagePickerInitialIndex = appLocales.indexOf(MainConfigs.englishLRD);
        } else {
            languagePickerInitialIndex = 0;
        }

        // Assigned only here, which is why the confirm handler checks languagePicker for null.
        languagePicker = rootView.findViewById(R.id.language_picker);
        // The initial item is marked checked before the list is handed to the picker and redrawn.
        languages.get(languagePickerInitialIndex).isChecked = true;
        languagePicker.setListItems(languages);
        languagePicker.refreshUI();
    }

    private void formatEndpointSpinner() {
        // Hides the whole change-endpoint section of the layout.
        rootView.findViewById(R.id.options_change_endpoint).setVisibility(View.GONE);
    }

    private void formatEndpointType() {
        // The validator, current-endpoint label and radio listener are set up only while the
        // change-endpoint section is visible.
        if (rootView.findViewById(R.id.options_change_endpoint).getVisibility() == View.VISIBLE) {
            TextView currentEndpointTV = rootView.findViewById(R.id.current_endpoint_tv);
            currentEndpointTV.setText(endpoint);

    		endpointCetv = rootView.findViewById(R.id.endpoint_cetv);
    		
    		// This requires text length > 0. The null third argument is passed to ComparisonRule
    		// as given.
    		ComparisonRule minlength =
    				new ComparisonRule(
                            ValidationRule.ComparisonOperator.GreaterThan,
                            0,
                    null
            );
    		
    		// The single rule is the greater-than-zero comparison above, so validateText fails on
    		// empty input.
    		ArrayList<ValidationRule> validations = new ArrayList<>();
    		validations.add(minlength);
    		
    		GenericValidator validator = new GenericValidator(validations);
    		endpointCetv.setGenericValidator(validator);
    		
    		endpointCetv.refreshUI();

            endpointTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any change to the radio group, including a programmatic check(), allows
                    // confirm to save a predefined endpoint.
                    radioButtonWasChanged = true;
                    // Shows either the free-text field or the picker, matching the chosen endpoint
                    // type.
                    if (checkedId == R.id.options_custom_endpoint_rb) {
                        endPointsPicker.setVisibility(View.GONE);
                        endpointCetv.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.options_pre_defined_endpoint_rb) {
                        endPointsPicker.setVisibility(View.VISIBLE);
                        endpointCetv.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void formatEndpointIDSSpinner() {
        // Hides the same options_change_endpoint view that formatEndpointSpinner hides.
        rootView.findViewById(R.id.options_change_endpoint).setVisibility(View.GONE);
    }

    public void getEndpointIds() {
        // Stored as a field because formatEndpointIDSType shows this value and the loop below
        // compares against it.
        endPointIds = ConfigData.getProjectIDSEndPoint();
        formatEndpointIDSSpinner();
        formatEndpointIDSType();
        // With a null or empty endPointsIdsList, neither IDS radio button is checked. Otherwise an
        // exact string match checks the predefined button, and any other value checks the custom
        // button.
        if (CollectionUtils.isNotEmpty(endPointsIdsList)) {
            for (String endpointIDS : endPointsIdsList) {
                if (endpointIDS.equals(endPointIds)) {
                    endpointIdsTypeRg.check(R.id.options_pre_defined_endpoint_ids_rb);
                    return;
                }
            }
            endpointIdsTypeRg.check(R.id.options_custom_endpoint_ids_rb);
        }
    }

    private void setEndPointIDS(String identityUrl) {
        // When OAuth is disabled the URL is dropped. Otherwise it is stored through the presenter,
        // and AuthManager is reset right after.
        if (SessionInformation.getSingleton().isOauthEnable()) {
            settingsConfigurationsPresenter.setOauthIdentityBaseUrl(identityUrl);
            AuthManager.resetInstance();
        }
    }

    private void formatEndpointIDSType() {
        // Runs only while options_change_endpoint is visible, the same condition used by
        // formatEndpointType.
        if (rootView.findViewById(R.id.options_change_endpoint).getVisibility() == View.VISIBLE) {
            TextView currentEndpointIdsTV = rootView.findViewById(R.id.current_endpoint_ids_tv);
            currentEndpointIdsTV.setText(endPointIds);
            currentEndpointIdsTV.setVisibility(View.VISIBLE);

            endPointIdsCetv = rootView.findViewById(R.id.endpoint_ids_cetv);

            // This rule requires non-empty text, the same as for the main endpoint field.
            ComparisonRule minlength =
                    new ComparisonRule(
                            ValidationRule.ComparisonOperator.GreaterThan,
                            0,
                            null
                    );

            ArrayList<ValidationRule> validations = new ArrayList<>();
            validations.add(minlength);

            GenericValidator validator = new GenericValidator(validations);
            endPointIdsCetv.setGenericValidator(validator);

            endPointIdsCetv.refreshUI();

            endpointIdsTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Lets confirm save a predefined IDS endpoint; this also fires for
                    // programmatic checks made in getEndpointIds after this listener is set.
                    radioButtonIdsWasChanged = true;
                    if (checkedId == R.id.options_custom_endpoint_ids_rb) {
                        endPointsIdsPicker.setVisibility(View.GONE);
                        endPointIdsCetv.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.options_pre_defined_endpoint_ids_rb) {
                        endPointsIdsPicker.setVisibility(View.VISIBLE);
                        endPointIdsCetv.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
