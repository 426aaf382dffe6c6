// Part of the bank server stand-in (see bankserver.BankServer): the customer's security settings --
// changing the password (the codes arrive encrypted with the app key bound to the session's
// interaction id, as security.FetchSecretTask.encryptPasswordInteractionID makes them), and the
// devices' biometric access codes (a device's public key per credential type: fingerprint login).
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;

import java.util.List;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;
import bankserver.Wire;

public final class SettingsArea implements Area {

    @Override
    public void register(BankServer server) {
        server.route("private/custom/customers/changeAccessCode", this::changeAccessCode);
        server.route("private/security/manageAccessCode", this::registerBiometricCode);
        server.route("private/security/deleteUserDeviceAccessCode", this::deleteBiometricCode);
    }

    /** Registers the device's public key for a biometric credential (ResponseRegisterNewBiometricAccessCode). */
    private JsonElement registerBiometricCode(Call call) {
        BankState.Customer customer = call.customer();
        String device = call.text("DeviceId");
        String key = call.text("SecurityKey");
        if (device == null || device.isEmpty() || key == null || key.isEmpty()) {
            throw new BankError("BIO:1", "The device could not be registered.");
        }
        customer.biometricKeys.put(device + "/" + (int) call.number("AccessCodetypeId"), key);
        return obj("Success", true, "Result", "");
    }

    /** Removes the device's biometric credential (ResponseGenericConfirmation: was there one). */
    private JsonElement deleteBiometricCode(Call call) {
        BankState.Customer customer = call.customer();
        String removed = customer.biometricKeys.remove(call.text("DeviceId") + "/" + (int) call.number("AccessCodeTypeId"));
        return obj("OperationResult", removed != null);
    }

    /**
     * Checks the current password and the new one; a simulation (ITSAPP-ISSIMULATION: true) only
     * checks, the execution changes the password the next login needs.
     */
    private JsonElement changeAccessCode(Call call) {
        BankState.Customer customer = call.customer();
        String key = Wire.appKey() + (call.sessionId() == null ? "" : call.sessionId());
        String current = call.text("OldAcessCode") == null ? null : Wire.decrypt(call.text("OldAcessCode"), key);
        String chosen = call.text("newAcessCode") == null ? null : Wire.decrypt(call.text("newAcessCode"), key);
        synchronized (customer) {
            if (current == null || !customer.passwordIs(current)) {
                throw new BankError("ACC:1", "The current password is not correct.");
            }
            if (chosen == null || chosen.length() < 8 || chosen.equals(current)) {
                throw new BankError("ACC:2", "The new password must have 8 characters or more and differ from the current one.");
            }
            if (!"true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"))) {
                customer.changePassword(chosen);
            }
        }
        return obj("Success", true, "Message", "", "Items", arr(List.of()));
    }
}
