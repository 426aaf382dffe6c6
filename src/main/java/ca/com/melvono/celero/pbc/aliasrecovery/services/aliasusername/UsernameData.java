package ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername;

import bc.c_2;

import java.io.Serializable;

public class UsernameData implements Serializable {

    @c_2("AliasValue")
    private String aliasValue;

    @c_2("AliasValueObfuscated")
    private String aliasValueObfuscated;

    public String getAliasValue() {
        return aliasValue;
    }

    public String getAliasValueObfuscated() {
        return aliasValueObfuscated;
    }
}
