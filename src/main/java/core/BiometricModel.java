/*
 * Resets a stored biometric credential. It looks up the cached settings item for a credential type
 * and moves the default login back to password if that item was the default. For fingerprint it
 * also clears the item's flags, deletes its keystore key and writes the map back to the cache. The
 * listener interface and constructors hold a callback for other biometric lookups, and the static
 * reset does not use them.
 */
package core;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.util.HashMap;

public final class BiometricModel extends BaseModel {

  public BiometricListener listener;

  public BiometricModel() {
  }

  public BiometricModel(BiometricListener listener) {
    this.listener = listener;
  }

  public static void resetBiometric(CredentialType credentialType) {
    HashMap<CredentialType, BiometricSettingsItem> map = DataCacheData.getBiometricSettingsMap();
    // Nothing happens if the cache has no map, has no entry for the type, or holds a null entry.
    if (map != null && map.containsKey(credentialType)) {
      BiometricSettingsItem item = map.get(credentialType);
      if (item != null) {
        // Runs for every credential type, before the fingerprint-only branch.
        if (item.isDefault()) {
          SessionInformation.getSingleton().setDefaultLoginCredentialType(CredentialType.PASSWORD);
        }
        if (credentialType == CredentialType.FINGERPRINT) {
          item.setDefault(false);
          item.setActive(false);
          item.setLocked(false);
          NewKeyStoreHelper instance = NewKeyStoreHelper.getInstance();
          /*
           * 1. If KS key or old FK do not exist procede with the reset.
           * 2. If KS key exist delete it, else delete FK key
           */
          if (!instance.keyExists(KeyStoreType.AUTHENTICATION_KEY)) {
            if (instance.keyExists(KeyStoreType.FINGERPRINT_KEY)) {
              instance.deleteKey(KeyStoreType.FINGERPRINT_KEY);
            }
          } else {
            instance.deleteKey(KeyStoreType.AUTHENTICATION_KEY);
          }
          // The item was edited in place, so storing the map back keeps the cleared flags; types
          // other than fingerprint skip this write.
          DataCacheData.setBiometricSettingsMap(map);
        }
      }
    }
  }

  public interface BiometricListener {

    void onGetBiometricSettingsItemMap(
        HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap);

    void onGetDefaultBiometric(CredentialType credentialType);
  }
}
