/*
 * Declares the listener interfaces for reading and writing configuration values, plus a static
 * routine that reconciles the cached fingerprint settings with the access code types in the
 * current login result. The instance fields only store listeners: the first constructor fills five
 * of them, and the second fills only configurationsListener and leaves the rest null.
 * updateFingerprintCredentialState works on shared state in SessionInformation and DataCacheData
 * and does nothing without a login result.
 */
package core;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import biometric.BiometricHelper;

import java.util.HashMap;
import java.util.List;

public final class ConfigurationModel extends BaseModel{
	public LanguageRegionListener languageRegionListener;
	public EndpointListener endpointListener;
	public OfflineModeListener offlineModeListener;
	public EncryptedBodyListener encryptedBodyListener;
	public OAuthListener oAuthListener;
	public ConfigurationsListener configurationsListener;


	public ConfigurationModel(LanguageRegionListener languageRegionListener, EndpointListener endpointListener, OfflineModeListener offlineModeListener, EncryptedBodyListener encryptedBodyListener, OAuthListener oAuthListener) {
		this.languageRegionListener = languageRegionListener;
		this.endpointListener = endpointListener;
		this.offlineModeListener = offlineModeListener;
		this.encryptedBodyListener = encryptedBodyListener;
		this.oAuthListener = oAuthListener;
	}

	public ConfigurationModel(ConfigurationsListener setConfigurationsListener) {
		this.configurationsListener = setConfigurationsListener;
	}


	public interface LanguageRegionListener {

		void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition language);

		void onSetLanguageRegionDefinitionSuccess(Boolean success);
	}

	public interface EndpointListener {

		void onGetEndpointSuccess(String endpoint);

		void onSetEndpointSuccess(Boolean success);
	}

	public interface OfflineModeListener {

		void onGetOfflineModeSuccess(boolean enabled);

		void onSetOfflineModeSuccess(Boolean success);
	}

	public interface EncryptedBodyListener {

		void onGetEncryptedBodySuccess(boolean enabled);

		void onSetEncryptedBodySuccess(Boolean success);
	}

	public interface OAuthListener {

		void onGetOAuthSuccess(boolean enabled);

		void onSetOAuthSuccess(Boolean success);
	}

	public interface ConfigurationsListener {

		void setConfigurationsResult();
	}

	/**
	 * First makes sure a biometric settings map is cached, then looks for the fingerprint entry
	 * among the access code types. A Locked status marks the cached item locked and inactive, any
	 * status other than Active or Locked resets the biometric, and a missing entry also resets it.
	 */
	public static void updateFingerprintCredentialState(){
		ResponseLogin.ResponseLoginResult loginResult = SessionInformation.getSingleton().getLoginResult();
		if(loginResult != null) {


			// The map is built only once. When fingerprint is unsupported or disabled in the
			// session, an empty map is cached, and later lookups find no fingerprint item.
			if(DataCacheData.getBiometricSettingsMap() == null){

				HashMap<CredentialType, BiometricSettingsItem> biometricSettingsMap = new HashMap<>();

				if (BiometricHelper.isFingerprintSupported() && SessionInformation.getSingleton().isFingerprintEnabled()){
					biometricSettingsMap.put(CredentialType.FINGERPRINT, new BiometricSettingsItem(CredentialType.FINGERPRINT, false, false, false));
				}
				DataCacheData.setBiometricSettingsMap(biometricSettingsMap);
			}

			List<AccessCodeTypes> accessCodeTypes = loginResult.getAccessCodeTypes();

			// getAccessCodeTypes() must not return null, since isEmpty() is called on it. An empty
			// list leaves the cached settings unchanged and skips the reset.
			if (!accessCodeTypes.isEmpty()) {

				CredentialType biometricType = CredentialType.FINGERPRINT;
				boolean isPresent = false;

				// Each entry whose id matches FINGERPRINT is handled in turn, so duplicate entries
				// are each processed.
				for (AccessCodeTypes accessCodeType : accessCodeTypes) {

					if (accessCodeType.getAccessCodeTypeId().intValue() == biometricType.getTypeId()) {
						isPresent = true;

						int statusId = accessCodeType.getAccessCodeStatusId();
						new BiometricModel();
						if (statusId == AccessCodeTypes.AccessCodeStatusIdType.Locked.getTypeId()) {

							HashMap<CredentialType, BiometricSettingsItem> biometricSettingsMap = DataCacheData.getBiometricSettingsMap();
							if (biometricSettingsMap != null && biometricSettingsMap.containsKey(biometricType)) {
								BiometricSettingsItem biometricSettingsItem = biometricSettingsMap.get(biometricType);
								if (biometricSettingsItem != null) {
									// Example: a cached fingerprint item that is the default, with
									// a Locked status, leaves the session default at PASSWORD. The
									// item becomes neither default nor active but locked, and the
									// map is then stored again.
									if (biometricSettingsItem.isDefault()) {
										// a locked default credential falls back to the password
										CredentialType credentialType = CredentialType.PASSWORD;
										SessionInformation.getSingleton().setDefaultLoginCredentialType(credentialType);
									}
									if (biometricType == CredentialType.FINGERPRINT) {
										biometricSettingsItem.setDefault(false);
										biometricSettingsItem.setActive(false);
										biometricSettingsItem.setLocked(true);
										DataCacheData.setBiometricSettingsMap(biometricSettingsMap);
									}

								}
							}

						} else if (statusId != AccessCodeTypes.AccessCodeStatusIdType.Active.getTypeId()) {
							BiometricModel.resetBiometric(biometricType);
						}
					}
				}

				if (!isPresent) {
					new BiometricModel();
					BiometricModel.resetBiometric(biometricType);
				}
			}
		}
	}

}
