/*
 * Wraps one LoginAccount as a BaseOutput result; both constructors store the account reference
 * exactly as given, with no null check or copy, and the setter can replace it later.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetNewAccountOutput extends BaseOutput {
    private LoginAccount loginAccount;

    /**
     * The four shared result values go to the BaseOutput constructor first, then the account is
     * stored; a null account is accepted.
     */
    public GetNewAccountOutput(ErrorObj error, String operationId, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, LoginAccount loginAccount) {
        super(error, operationId, extendedProperties, headers);
        this.loginAccount = loginAccount;
    }

    /**
     * Runs BaseOutput's no-argument constructor, so this class sets none of the error, operation
     * id, properties or headers.
     */
    public GetNewAccountOutput(LoginAccount loginAccount) {
        this.loginAccount = loginAccount;
    }

    public LoginAccount getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(LoginAccount loginAccount) {
        this.loginAccount = loginAccount;
    }

    /**
     * Prints only the account; inherited values are left out.
     */
    @Override
    public String toString() {
        return "GetNewAccountOutput{" +
                "loginAccount=" + loginAccount +
                '}';
    }
}
