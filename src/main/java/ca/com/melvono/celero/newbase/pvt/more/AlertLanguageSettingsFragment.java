/*
 * Lets the user choose the language for alert notifications and save it. On view creation it asks
 * CulturesPresenter for the enabled cultures, and on success their texts fill the picker and
 * AlertCustomerDataPresenter is asked for the saved culture, which fillLanguagePicker preselects.
 * Saving checks that a row is selected, maps the picker position back to a Culture in
 * culturesList, and sends that culture's description. A failed load offers a retry or a return to
 * the root page, and the result of a save appears as a top banner.
 */
package ca.com.melvono.celero.newbase.pvt.more;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.obledor.android.core.features.presenters.cultures.CulturesPresenter;
import com.obledor.android.core.features.presenters.generalSettings.AlertCustomerDataPresenter;
import com.obledor.android.core.features.views.cultures.CulturesView;
import com.obledor.android.core.features.views.generalSettings.AlertCustomerDataView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generalSettings.InsertAlertCustomerDataInput;
import com.obledor.android.core.model.network.objects.cultures.Culture;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cultures.CulturesOutput;
import com.obledor.android.core.model.output.generalSettings.AlertCustomerDataOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class AlertLanguageSettingsFragment extends NewBaseFragment implements CulturesView, AlertCustomerDataView
{
    @InjectPresenter
    CulturesPresenter culturesPresenter;

    @InjectPresenter
    AlertCustomerDataPresenter alertCustomerDataPresenter;

    /**
     * Null until onCreateView runs, which is why showLoading and hideLoading check it before use.
     */
    private SuperRelativeLayout rootView;
    private EbkPickerView notificationsLanguagePicker;

    /**
     * Runs parallel to the picker rows, so picker row i is culturesList.get(i); both
     * fillLanguagePicker and the save handler depend on this index mapping. It stays null until
     * the first successful cultures load.
     */
    private List<Culture> culturesList;
    /**
     * Set on each valid save tap and then read by insertAlertCustomerData.
     */
    private Culture culture;

    /**
     * Hashes the Class object, so the value is fixed for the process and shared by every instance;
     * it is the first argument of every request input built here.
     */
    private static final Integer COMPONENT_TAG = AlertLanguageSettingsFragment.class.hashCode();

    public static AlertLanguageSettingsFragment newInstance() {
        return new AlertLanguageSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_alert_language_settings, container, false);
        // The page starts with no loading overlay; showLoading and hideLoading switch it
        // afterwards.
        rootView.hideLoadingView();
        // The picker has to be found before the cultures request is made, because the request's
        // callbacks fill it.
        initializeElementsFromUI();
        requestInitialData();
        return rootView;
    }

    private void initializeElementsFromUI() {

        notificationsLanguagePicker = (EbkPickerView) rootView.findViewById(R.id.notificationsLanguagePicker);

        EbkButton generalSettings_saveButton = (EbkButton) rootView.findViewById(R.id.generalSettingsSaveBt);
        generalSettings_saveButton.setOnClickListener(view -> {
            if (validateAllFields()) {
                // Only the first selected position is used, and it indexes culturesList directly,
                // relying on the picker rows being in list order.
                culture = culturesList.get(notificationsLanguagePicker.getSelectedPositions().get(0));
                insertAlertCustomerData();
            } else {
                // On a failed check the picker keeps the error marker that validateAllFields set,
                // and nothing is sent.
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        });

    }

    private void requestInitialData() {
        getCultures();
    }

    private void getCultures() {
        // Tag plus two null arguments; every request in this class uses this same shape.
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null, null);
        culturesPresenter.getEnabledCultures(baseInput);
    }

    private void callGetCulturesPopupError(String errorMessage) {
        // Retry repeats the whole load, and on success that load chains into getAlertCustomerData
        // again.
        AlertButtonClickListener leftClickListener = () -> AlertLanguageSettingsFragment.this.getCultures();
        AlertButtonClickListener rightClickListener = () -> AlertLanguageSettingsFragment.this.navigateToRoot();

        showAlertWithTwoButtons(getString(R.string.general_alert), errorMessage,
                new AlertButtonObject(getResources().getString(R.string.error_retry), leftClickListener),
                new AlertButtonObject(getResources().getString(R.string.error_handling_go_back), rightClickListener),
                AlertDialogFragment.AlertType.ERROR.getValue(), false);
    }

    private void getAlertCustomerData() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null, null);
        alertCustomerDataPresenter.getAlertCustomerData(baseInput);
    }

    private void insertAlertCustomerData() {
        // A null description would be sent as the text "null", because String.valueOf does not
        // throw on null.
        InsertAlertCustomerDataInput input = new InsertAlertCustomerDataInput(COMPONENT_TAG, null, null, String.valueOf(culture.getDescription()));
        alertCustomerDataPresenter.insertAlertCustomerData(input);
    }

    /**
     * Preselects in three steps: the saved culture if a description matches it exactly, else the
     * device language code, else row 0. Example: a saved value of "fr" that is not in the list
     * [en, es], on a device set to Spanish, ends on row 1.
     */
    private void fillLanguagePicker(String language) {

        if (language != null) {
            for (int i = 0; i < culturesList.size(); i++) {
                if (culturesList.get(i).getDescription().equals(language)) {
                    notificationsLanguagePicker.selectOption(i);
                    return;
                }
            }
        }
        // Only the language code of the current locale is compared; the country part is ignored.
        String currentCulture = LocaleUtils.getCurrentLocale().getLanguage();
        for (int i = 0; i < culturesList.size(); i++) {
            if (culturesList.get(i).getDescription().equals(currentCulture)) {
                notificationsLanguagePicker.selectOption(i);
                return;
            }
        }
        // Row 0 exists here because this method is reached only after onGetCulturesSuccess has
        // filled the picker from a non-empty list.
        notificationsLanguagePicker.selectOption(0);
    }

    //region Cultures View
    @Override
    public void onGetCulturesSuccess(CulturesOutput output) {
        // A null output and an empty list both fall through to the same generic server error popup
        // that a failed call produces.
        if (output != null) {
            culturesList = output.getCultureList();

            ArrayList<SelectionItem> selectionItems = new ArrayList<>();

            if (!culturesList.isEmpty()) {
                for (int i = 0; i < culturesList.size(); i++) {
                    selectionItems.add(new SelectionItem(culturesList.get(i).getText()));
                }
                notificationsLanguagePicker.setListItems(selectionItems);
                notificationsLanguagePicker.refreshUI();
                // The saved culture is requested only after the picker has rows, so
                // fillLanguagePicker can index culturesList.
                getAlertCustomerData();
                // Returning here skips the error popup below, which is reached only when there is
                // no usable list.
                return;
            }
        }
        callGetCulturesPopupError(getResources().getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void onGetCulturesFailed(String errorMessage, ErrorObj error) {
        callGetCulturesPopupError(errorMessage);
    }
    //endregion

    //region Get Alert Customer Data View
    @Override
    public void onGetAlertCustomerDataSuccess(AlertCustomerDataOutput output) {
        // A null output counts as no saved culture, so the device language fallback applies.
        fillLanguagePicker(output != null ? output.getCulture() : null);
    }

    @Override
    public void onGetAlertCustomerDataFailed(String errorMessage, ErrorObj error) {
        // Retry repeats only the saved-culture request, because the cultures are already loaded
        // into the picker.
        AlertButtonClickListener leftClickListener = () -> AlertLanguageSettingsFragment.this.getAlertCustomerData();
        AlertButtonClickListener rightClickListener = () -> AlertLanguageSettingsFragment.this.navigateToRoot();

        showAlertWithTwoButtons(getString(R.string.general_alert), errorMessage,
                new AlertButtonObject(getResources().getString(R.string.error_retry), leftClickListener),
                new AlertButtonObject(getResources().getString(R.string.error_handling_go_back), rightClickListener),
                AlertDialogFragment.AlertType.ERROR.getValue(), false);
    }
    //endregion

    //region Insert Alert Customer Data View
    @Override
    public void onInsertAlertCustomerDataSuccess(GenericOutput output) {
        // A call can arrive here and still report isResult false; that case shows the same error
        // text as a failed call, but without an ErrorObj.
        if (output != null && output.isResult()) {
            showDialogTopSuccessMessage(getResources().getString(R.string.alert_language_settings_notification_language_service_success_message));
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.alert_language_settings_notification_language_service_error_message), null);
        }
    }

    @Override
    public void onInsertAlertCustomerDataFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessage(getResources().getString(R.string.alert_language_settings_notification_language_service_error_message), error);
    }
    //endregion

    @Override
    public void showLoading() {
        // These callbacks can arrive before the view exists, so a null rootView is skipped.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }


    //region Validation

    private boolean validateAllFields() {
        // Valid only when the picker has at least one selected item; a null selection counts as
        // nothing selected.
        boolean successful = true;
        // Clears the previous error marker first, so a later valid tap removes a stale one.
        cleanAllErrors();

        if (notificationsLanguagePicker.getSelectedItems() == null || notificationsLanguagePicker.getSelectedItems().isEmpty()) {
            notificationsLanguagePicker.showError();
            successful = false;
        }

        return successful;
    }

    private void cleanAllErrors() {
        notificationsLanguagePicker.hideError();
    }

    //endregion
}
