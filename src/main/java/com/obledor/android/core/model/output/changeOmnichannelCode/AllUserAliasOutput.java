/*
 * Holds a user's main and alternative alias strings next to the common error, status,
 * extended-property and header values, which the constructor forwards to BaseOutput. The two
 * aliases are independent: neither is checked for null, and each can be replaced on its own
 * through its setter.
 */
package com.obledor.android.core.model.output.changeOmnichannelCode;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class AllUserAliasOutput extends BaseOutput {

    private String mainAlias;
    private String alternativeAlias;

    public AllUserAliasOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, String mainAlias, String alternativeAlias) {
        super(error, status, extendedProperties, headers);
        this.mainAlias = mainAlias;
        this.alternativeAlias = alternativeAlias;
    }

    public String getAlternativeAlias() {
        return alternativeAlias;
    }

    public String getMainAlias() {
        return mainAlias;
    }

    public void setAlternativeAlias(String alternativeAlias) {
        this.alternativeAlias = alternativeAlias;
    }

    public void setMainAlias(String mainAlias) {
        this.mainAlias = mainAlias;
    }

    /**
     * Each alias is wrapped in single quotes, so a null alias prints as 'null' and an empty one as
     * ''.
     */
    @Override
    public String toString() {
        return "AllUserAliasOutput{" +
                "mainAlias='" + mainAlias + '\'' +
                ", alternativeAlias='" + alternativeAlias + '\'' +
                '}';
    }
}
