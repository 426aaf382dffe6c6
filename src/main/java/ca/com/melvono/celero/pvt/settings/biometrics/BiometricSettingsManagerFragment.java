/*
 * Shows the biometric login settings screen: a sorted list of credential types, a picker for the
 * default login method, and a child frame that hosts a details fragment for one type. Requests go
 * to the injected presenter tagged with COMPONENT_TAG, and its success or failure callbacks fill
 * biometricSettingsItemHashMap, which the list, the picker and the details navigation all read.
 * The isSettingsFragment and isEnrolFragment flags record which of three states is shown (list,
 * details, enrolment) and decide where onBackPressed and onResume go. The item map must be loaded
 * before the list, picker or details screen is built, so the list path requests it when it is
 * missing.
 */
package ca.com.melvono.celero.pvt.settings.biometrics;

import android.content.Intent;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.biometrics.BiometricSettingsAuthenticationTypeListViewAdapter;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.BiometricSettingsManagerPresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.settings.NewDefaultBiometricInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class BiometricSettingsManagerFragment extends NewBaseFragment implements BiometricSettingsManagerView {

    private static final String TAG = BiometricSettingsManagerFragment.class.getSimpleName();
    /**
     * The same value goes into every presenter input this fragment builds.
     */
    private static final Integer COMPONENT_TAG = BiometricSettingsManagerFragment.class.hashCode();

    /**
     * Filled in by the presenter binder, which casts and writes this field directly, so it must
     * stay non-private.
     */
    @InjectPresenter
    BiometricSettingsManagerPresenter biometricSettingsManagerPresenter;

    private ConstraintLayout biometricSettingsMainLayout;
    private RecyclerView authenticationTypesRv;
    private CeleroPickerView defaultLoginPickerView;
    private SuperRelativeLayout rootView;
    private FrameLayout biometricFrameLayout;

    /**
     * Together the two flags encode three states: list shown (true, false), details shown (false,
     * false) and enrolment running (false, true); the pair (true, true) is never set.
     */
    private boolean isSettingsFragment = true;
    private boolean isEnrolFragment = false;

    /**
     * Null until the first item map arrives; face and voice entries are removed on load, so
     * neither appears in the list or the picker.
     */
    private HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemHashMap;
    /**
     * Options currently in the default-login picker, in sorted order, so a picker position indexes
     * straight into it; its size is compared with getNumberOfActiveBiometrics to decide whether
     * the picker needs rebuilding.
     */
    private ArrayList<SelectionItem> pickerActiveBiometricsItemList = new ArrayList<>();

    /**
     * Type whose details screen is open or was last opened; the success messages and the cancel
     * and back paths use it to find the item to reopen.
     */
    private CredentialType selectedCredential;
    private CredentialType selectedDefaultCredential;

    /**
     * Builds the callbacks through which the details fragment reports back; a new instance is
     * attached each time a details fragment is created.
     */
    private BiometricSettingsDetailsFragment.BiometricSettingsDetailsInterface getDetailsInterface()
    {
        return new BiometricSettingsDetailsFragment.BiometricSettingsDetailsInterface()
        {
            @Override
            public void onCancel()
            {
                // Clearing the frame and then reopening details for the selected type takes the
                // user from enrolment back to the details screen.
                biometricFrameLayout.removeAllViews();
                goToDetailsFragment(biometricSettingsItemHashMap.get(selectedCredential));
            }

            @Override
            public void onEnrolmentProcessStarted()
            {
                // Marks the enrolment state so a back press returns to the details screen rather
                // than to the list.
                isEnrolFragment = true;
                isSettingsFragment = false;
            }

            @Override
            public void onActivateWithSuccess()
            {
                showActivateSuccessMessage();
                // Reloads the item map so the list and picker reflect the new active state; the
                // success callback then rebuilds the list.
                getBiometricSettingsItemMap();
            }

            @Override
            public void onDeactivateWithSuccess()
            {
                showDeactivateSuccessMessage();
                getBiometricSettingsItemMap();
            }

            @Override
            public void onFingerprintNotRegistered()
            {
                showFingerprintAlertView();
            }

            @Override
            public void onDeclineTerms()
            {
                // Both calls are needed, because updateSettingsUI rebuilds the picker only when
                // its option count changed, while here the picker is always rebuilt.
                updateSettingsUI();
                setDefaultLoginPickerUI();
            }
        };
    }

    private void showFingerprintAlertView()
    {
        CeleroDialogBuilder celeroDialogBuilder = new CeleroDialogBuilder();
        celeroDialogBuilder.setTitle(getString(R.string.biometricFingerprintEnrolment_beforeStartTitle));
        celeroDialogBuilder.setMessage(getString(R.string.biometricFingerprintEnrolment_beforeStartDescription));
        celeroDialogBuilder.setNegativeButtonText(getString(R.string.dialog_button_cancel));
        celeroDialogBuilder.setPositiveButtonText(getString(R.string.main_menu_settings));
        celeroDialogBuilder.setPositiveListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the device's general settings screen.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });

        celeroDialogBuilder.build().show(getChildFragmentManager(), AlertDialogFragment.TAG);
    }

    private void showActivateSuccessMessage()
    {
        String message = null;
        // Any type other than the three listed, including PASSWORD, shows no message because the
        // default branch returns before the dialog.
        switch (selectedCredential)
        {
            case FACE_RECOGNITION:
                message = getResources().getString(R.string.biometricFacialRecognitionEnrolment_activateSuccessMessage);
                break;
            case VOICE_RECOGNITION:
                message = getResources().getString(R.string.biometricVoiceIdEnrolment_activateSuccessMessage);
                break;
            case FINGERPRINT:
                message = getResources().getString(R.string.biometricFingerprintEnrolment_activateSuccessMessage);
                break;
            default:
                return;
        }
        showDialogTopSuccessMessage(message);
    }

    private void showDeactivateSuccessMessage()
    {
        String message = null;
        // Same rule as the activate message: types outside the three cases return without showing
        // anything.
        switch (selectedCredential)
        {
            case FACE_RECOGNITION:
                message = getResources().getString(R.string.biometricFacialRecognitionEnrolment_deactivateSuccessMessage);
                break;
            case VOICE_RECOGNITION:
                message = getResources().getString(R.string.biometricVoiceIdEnrolment_deactivateSuccessMessage);
                break;
            case FINGERPRINT:
                message = getResources().getString(R.string.biometricFingerprintEnrolment_deactivateSuccessMessage);
                break;
            default:
                return;
        }
        showDialogTopSuccessMessage(message);
    }

    /**
     * Gives the list adapter a click callback that records the tapped type before opening its
     * details, so later cancel and back paths can find it in the map.
     */
    private BiometricSettingsItemAdapterInterface getAdapterInterface()
    {
        return new BiometricSettingsItemAdapterInterface()
        {
            @Override
            public void onClick(BiometricSettingsItem biometricSettingsItem)
            {
                selectedCredential = biometricSettingsItem.getBiometricType();
                goToDetailsFragment(biometricSettingsItem);
            }
        };
    }

    /**
     * Switches from the list to the details state: the flags become (false, false), the details
     * fragment replaces whatever is in biometric_frame_layout, the list is hidden, the frame
     * shown, and the toolbar title set to the type's display name. The item must be non-null,
     * since its type is read for the title.
     */
    private void goToDetailsFragment(BiometricSettingsItem biometricSettingsItem)
    {
        isSettingsFragment = false;
        isEnrolFragment = false;

        formatToolbarIcons();
        BiometricSettingsDetailsFragment biometricSettingsDetailsFragment = BiometricSettingsDetailsFragment.newInstance(biometricSettingsItem);
        biometricSettingsDetailsFragment.setBiometricSettingsDetailsInterface(getDetailsInterface());
        getChildFragmentManager().beginTransaction().replace(R.id.biometric_frame_layout, biometricSettingsDetailsFragment).commit();
        biometricSettingsMainLayout.setVisibility(View.GONE);
        biometricFrameLayout.setVisibility(View.VISIBLE);
        setActionBarTitle(getNameByCredentialType(biometricSettingsItem.getBiometricType()));
    }

    /**
     * Shows the list state; with no map loaded yet it only requests one, and the success callback
     * comes back here once the map arrives.
     */
    private void updateSettingsUI()
    {
        if(biometricSettingsItemHashMap == null || biometricSettingsItemHashMap.isEmpty())
        {
            getBiometricSettingsItemMap();
        }
        else
        {
            isSettingsFragment = true;
            isEnrolFragment = false;

            formatToolbarIcons();
            ArrayList<BiometricSettingsItem> biometricSettingsItemArrayList = new ArrayList<>(biometricSettingsItemHashMap.values());

            // Sorting by display name gives a fixed order, since HashMap values have none; a type
            // without a name maps to an empty string and sorts first.
            Collections.sort(biometricSettingsItemArrayList, new Comparator<BiometricSettingsItem>()
            {
                @Override
                public int compare(BiometricSettingsItem o1, BiometricSettingsItem o2)
                {
                    String credential1 = getNameByCredentialType(o1.getBiometricType());
                    String credential2 = getNameByCredentialType(o2.getBiometricType());
                    return credential1.compareToIgnoreCase(credential2);
                }
            });

            final BiometricSettingsAuthenticationTypeListViewAdapter adapter =
                    new BiometricSettingsAuthenticationTypeListViewAdapter(getContext(), biometricSettingsItemArrayList,
                            getAdapterInterface());
            authenticationTypesRv.setAdapter(adapter);

            // Example: only fingerprint active gives 2 options (fingerprint plus password); a
            // picker already holding 2 is kept, any other size is rebuilt. Only the count is
            // compared, so a change of default with the same count leaves the picker as it was.
            final boolean needToUpdatePicker = getNumberOfActiveBiometrics() != pickerActiveBiometricsItemList.size();
            if(needToUpdatePicker)
            {
                setDefaultLoginPickerUI();
            }

            biometricSettingsMainLayout.setVisibility(View.VISIBLE);
            biometricFrameLayout.setVisibility(View.GONE);
            biometricFrameLayout.removeAllViews();
            biometricFrameLayout.invalidate();
            // Re-enables touches on the window in case a loading state had blocked them.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Example: a map where only fingerprint is active gives 2. The map must already be loaded, or
     * the loop dereferences null.
     */
    private int getNumberOfActiveBiometrics()
    {
        // starts at 1 because the password option is always listed in the picker
        int numberOfElements = 1;
        for(BiometricSettingsItem item: biometricSettingsItemHashMap.values())
        {
            if(item.isActive())
            {
                numberOfElements++;
            }
        }
        return numberOfElements;
    }

    /**
     * Maps a type to its display string, giving an empty string for types outside the four cases.
     * getCredentialTypeByPickerName matches these same strings back, so the two methods must stay
     * in step.
     */
    private String getNameByCredentialType(CredentialType credentialType)
    {
        String credential = "";
        switch (credentialType)
        {
            case FACE_RECOGNITION:
                credential = getResources().getString(R.string.biometricSettings_facialRecognition);
                break;
            case FINGERPRINT:
                credential = getResources().getString(R.string.biometric_settings_fingerprint);
                break;
            case VOICE_RECOGNITION:
                credential = getResources().getString(R.string.biometric_settings_voice_id);
                break;
            case PASSWORD:
                credential = getResources().getString(R.string.fingerprint_password);
                break;
            default:
                break;
        }
        return credential;
    }

    /**
     * Rebuilds the picker from the map: every active item becomes an option, preselected when it
     * is the default, and password is always added, preselected only when no active item is
     * default. Example: fingerprint active and default gives fingerprint (selected) plus password;
     * nothing active gives password alone, selected. The map must be non-null.
     */
    private void setDefaultLoginPickerUI()
    {
        pickerActiveBiometricsItemList = new ArrayList<>();
        boolean isPasswordDefaultLogin = true;
        for(BiometricSettingsItem item: biometricSettingsItemHashMap.values())
        {
            if(item.isActive())
            {
                if(item.isDefault())
                {
                    pickerActiveBiometricsItemList.add(new SelectionItem(getNameByCredentialType(item.getBiometricType()), true));
                    isPasswordDefaultLogin = false;
                }
                else
                {
                    pickerActiveBiometricsItemList.add(new SelectionItem(getNameByCredentialType(item.getBiometricType())));
                }
            }
        }

        if(isPasswordDefaultLogin)
        {
            pickerActiveBiometricsItemList.add(new SelectionItem(getNameByCredentialType(CredentialType.PASSWORD), true));
        }
        else
        {
            pickerActiveBiometricsItemList.add(new SelectionItem(getNameByCredentialType(CredentialType.PASSWORD)));
        }

        // Sorting by display name, ignoring case, fixes the order that picker positions refer to
        // in onTextChanged below.
        Collections.sort(pickerActiveBiometricsItemList, new Comparator<SelectionItem>()
        {
            @Override
            public int compare(SelectionItem o1, SelectionItem o2)
            {
                return o1.description.compareToIgnoreCase(o2.description);
            }
        });

        defaultLoginPickerView.setListItems(pickerActiveBiometricsItemList);
        defaultLoginPickerView.refreshUI();

        // with a single option the picker gets a no-op click listener instead of the default one
        if(pickerActiveBiometricsItemList.size() == 1)
        {
            defaultLoginPickerView.setPickerLayoutClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                }
            });
        }
        else
        {
            defaultLoginPickerView.setPickerLayoutClickListener(null);
        }

        // When the user picks an option, the first selected position is mapped back through its
        // display name to a credential type and sent to the presenter as the new default.
        defaultLoginPickerView.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener()
        {
            @Override
            public void onTextChanged()
            {
                // Requires at least one selected position, since get(0) reads the first one.
                selectedDefaultCredential = getCredentialTypeByPickerName(pickerActiveBiometricsItemList.get(defaultLoginPickerView.getSelectedPositions().get(0)).description);
                setNewDefaultLoginCredential(selectedDefaultCredential);
            }
        });
    }

    /**
     * Reverse of getNameByCredentialType; a name that matches none of the three biometric strings,
     * including the password name, yields PASSWORD.
     */
    private CredentialType getCredentialTypeByPickerName(String nameSelected)
    {
        CredentialType selectedCredential = CredentialType.PASSWORD;
        if(nameSelected.equals(getResources().getString(R.string.biometricSettings_facialRecognition)))
        {
            selectedCredential = CredentialType.FACE_RECOGNITION;
        }
        if(nameSelected.equals(getResources().getString(R.string.biometric_settings_fingerprint)))
        {
            selectedCredential = CredentialType.FINGERPRINT;
        }
        if(nameSelected.equals(getResources().getString(R.string.biometric_settings_voice_id)))
        {
            selectedCredential = CredentialType.VOICE_RECOGNITION;
        }
        return selectedCredential;
    }

    private void getDefaultLoginCredential()
    {
        // The reply arrives in onGetDefaultBiometricSuccess or onGetDefaultBiometricFailed.
        biometricSettingsManagerPresenter.getDefaultBiometric(new BaseInput(COMPONENT_TAG, null));
    }

    private void setNewDefaultLoginCredential(CredentialType credentialType)
    {
        // The reply arrives in onSetNewDefaultBiometricSuccess, which does nothing, or in the
        // failure callback, which shows an error.
        biometricSettingsManagerPresenter.setNewDefaultBiometric(new NewDefaultBiometricInput(COMPONENT_TAG, null,
                credentialType));
    }

    private void getBiometricSettingsItemMap()
    {
        // The reply arrives in onGetBiometricSettingsItemMapSuccess, which stores the map and then
        // shows either the list or fingerprint details.
        biometricSettingsManagerPresenter.getBiometricSettingsItemMap(new BaseInput(COMPONENT_TAG, null));
    }

    @Override
    public void formatToolbarIcons()
    {
        super.formatToolbarIcons();
    }

    /**
     * Handles back by state: in the list state the base class decides; during enrolment it returns
     * to the selected type's details; in details it returns to the list and rebuilds the picker.
     * Only the list state can return false, through the base class.
     */
    @Override
    public boolean onBackPressed()
    {
        boolean isRunningSettings = false;

        if(isSettingsFragment)
        {
            isRunningSettings = super.onBackPressed();
        }
        else if(isEnrolFragment)
        {
            goToDetailsFragment(biometricSettingsItemHashMap.get(selectedCredential));
            isRunningSettings = true;
        }
        else
        {
            updateSettingsUI();
            setDefaultLoginPickerUI();
            isRunningSettings = true;
        }

        return isRunningSettings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_biometric_settings_manager, container, false);
        rootView.hideLoadingView();
        biometricSettingsMainLayout = (ConstraintLayout) rootView.findViewById(R.id.biometric_settings_manager_layout);
        authenticationTypesRv = (RecyclerView) rootView.findViewById(R.id.authentication_types_rv);
        defaultLoginPickerView = rootView.findViewById(R.id.default_login_option_picker);
        defaultLoginPickerView.setBoxBackground(getContext().getColor(R.color.transparent));
        biometricFrameLayout = rootView.findViewById(R.id.biometric_frame_layout);
        authenticationTypesRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both requests start together and their replies can come back in either order, which is
        // why the default-credential callback checks the map for null.
        getBiometricSettingsItemMap();
        getDefaultLoginCredential();
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void hideLoading()
    {
        rootView.hideLoadingView();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Blocks all touches on the activity window while loading; hideLoading and updateSettingsUI
     * clear the flag again.
     */
    @Override
    public void showLoading()
    {
        rootView.showLoadingView();
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The title is reset only in the list state, so resuming while details are shown keeps the
        // type's title.
        if(isSettingsFragment)
        {
            setActionBarTitle(getTitleCurrentPage());
        }
    }

    @Override
    public void onGetBiometricSettingsItemMapSuccess(BiometricSettingsItemMapOutput biometricSettingsItemMapOutput)
    {
        hideLoading();
        biometricSettingsItemHashMap = biometricSettingsItemMapOutput.getBiometricSettingsItemMap();

        // Dropping face and voice here means only the remaining types are listed and offered in
        // the picker.
        biometricSettingsItemHashMap.remove(CredentialType.FACE_RECOGNITION);
        biometricSettingsItemHashMap.remove(CredentialType.VOICE_RECOGNITION);
        if(SessionInformation.getSingleton().isFirstLogin())
        {
            // The flag is cleared before navigating, so fingerprint details open automatically
            // only once per session.
            SessionInformation.getSingleton().setFirstLogin(false);
            selectedCredential = CredentialType.FINGERPRINT;
            goToDetailsFragment(biometricSettingsItemHashMap.get(CredentialType.FINGERPRINT));
        }
        else
        {
            updateSettingsUI();
        }
    }

    @Override
    public void onGetBiometricSettingsItemMapFailed(String message, ErrorObj errorObj)
    {
        hideLoading();
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onGetDefaultBiometricSuccess(DefaultBiometricLoginOutput defaultBiometricLoginOutput)
    {
        hideLoading();
        // The picker is built from each item's isDefault flag in the map, not from this output;
        // without a map nothing happens here, and the picker is built when the list is first
        // shown, since its empty option list never matches a count of at least 1.
        if(biometricSettingsItemHashMap != null)
        {
            setDefaultLoginPickerUI();
        }
    }

    @Override
    public void onGetDefaultBiometricFailed(String message, ErrorObj errorObj)
    {
        hideLoading();
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onSetNewDefaultBiometricSuccess()
    {
        //ignore
    }

    @Override
    public void onSetNewDefaultBiometricFailed(String message, ErrorObj errorObj)
    {
        // Clears any loading state before the error is shown.
        hideLoading();
        showDialogTopErrorMessage(message, errorObj);
    }

    /**
     * Callback through which the list adapter reports a tapped item to this fragment.
     */
    public interface BiometricSettingsItemAdapterInterface extends Serializable
    {
        void onClick(BiometricSettingsItem biometricSettingsItem);
    }
}
