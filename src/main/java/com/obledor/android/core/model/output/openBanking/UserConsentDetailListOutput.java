/*
 * Holds the consent list together with the envelope parts the caller already extracted, passing
 * those to BaseOutput unchanged. The list is stored and returned as the same ArrayList, with no
 * copying or filtering, so a null list stays null and later edits by the caller show through
 * getItems.
 */
package com.obledor.android.core.model.output.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.OpenBankConsentDetail;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The customer's open-banking consents.
 */
public class UserConsentDetailListOutput extends BaseOutput {

    private static final long serialVersionUID = 1187324347443890685L;

    private ArrayList<OpenBankConsentDetail> items;

    public UserConsentDetailListOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, ArrayList<OpenBankConsentDetail> items) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.items = items;
    }

    public ArrayList<OpenBankConsentDetail> getItems() {
        return items;
    }
}
