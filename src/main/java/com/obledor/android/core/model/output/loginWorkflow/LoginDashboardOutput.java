/*
 * Gathers the chosen profile's dashboard data into one object whose constructor takes all
 * twenty-three values in a fixed positional order and which exposes only getters. Lists and nested
 * objects are stored and returned by reference, so whoever built them can still change what a
 * reader sees.
 */
package com.obledor.android.core.model.output.loginWorkflow;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.generic.SubscriptionObject;
import com.obledor.android.core.model.network.objects.generic.TransactionPermissions;
import com.obledor.android.core.model.network.objects.kyc.Kyc;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.LoginAccounts;
import com.obledor.android.core.model.network.objects.login.UserType;

import java.io.Serializable;
import java.util.List;

/**
 * The selected profile's data the dashboard opens with, handed to the screens as JSON.
 */
public class LoginDashboardOutput implements Serializable {

    private static final long serialVersionUID = -4093652403687458834L;

    /**
     * List fields keep exactly what was passed, null included; no empty-list default is
     * substituted, so readers must check for null before iterating.
     */
    private List<AccessCodeTypes> accessCodeTypes;
    private LoginAccounts accounts;
    /**
     * No ordering or uniqueness is enforced on these id lists here.
     */
    private List<Integer> configIds;
    private List<TransactionPermissions> transactionsPermissions;
    private List<Integer> operationsIds;
    private String corporateName;
    private String customerId;
    private String defaultAccount;
    private String defaultAccountCurrency;
    private String interactionId;
    private String lastSignonData;
    private String name;
    private String shortName;
    private String token;
    /**
     * Message counts are boxed, so an absent count stays null rather than zero; nothing here
     * checks that unreadMessages is at most totalMessages.
     */
    private Integer totalMessages;
    private Integer unreadMessages;
    private UserType userType;
    /**
     * Boxed, so it has three states, true, false and null, unlike userNeedReset.
     */
    private Boolean wasMigrated;
    private String profileType;
    private List<SubscriptionObject> subscriptionObjects;
    private Kyc kyc;
    /**
     * ExtendedProperty is a different type from the ExtendedPropertie lists that BaseOutput
     * subclasses take, so one list cannot be passed in place of the other.
     */
    private List<ExtendedProperty> extendedProperties;
    /**
     * Primitive, so it can never be null and every caller must supply true or false.
     */
    private boolean userNeedReset;

    /**
     * Many parameters share a type, such as the ten String values, the two Integer counts and the
     * two Integer lists, so swapping neighbours compiles and silently stores values in the wrong
     * fields.
     */
    public LoginDashboardOutput(List<AccessCodeTypes> accessCodeTypes, LoginAccounts accounts, List<Integer> configIds, List<TransactionPermissions> transactionsPermissions, List<Integer> operationsIds, String corporateName, String customerId, String defaultAccount, String defaultAccountCurrency, String interactionId, String lastSignonData, String name, String shortName, String token, Integer totalMessages, Integer unreadMessages, UserType userType, Boolean wasMigrated, String profileType, List<SubscriptionObject> subscriptionObjects, Kyc kyc, List<ExtendedProperty> extendedProperties, boolean userNeedReset) {
        this.accessCodeTypes = accessCodeTypes;
        this.accounts = accounts;
        this.configIds = configIds;
        this.transactionsPermissions = transactionsPermissions;
        this.operationsIds = operationsIds;
        this.corporateName = corporateName;
        this.customerId = customerId;
        this.defaultAccount = defaultAccount;
        this.defaultAccountCurrency = defaultAccountCurrency;
        this.interactionId = interactionId;
        this.lastSignonData = lastSignonData;
        this.name = name;
        this.shortName = shortName;
        this.token = token;
        this.totalMessages = totalMessages;
        this.unreadMessages = unreadMessages;
        this.userType = userType;
        this.wasMigrated = wasMigrated;
        this.profileType = profileType;
        this.subscriptionObjects = subscriptionObjects;
        this.kyc = kyc;
        this.extendedProperties = extendedProperties;
        this.userNeedReset = userNeedReset;
    }

    public List<AccessCodeTypes> getAccessCodeTypes() {
        return accessCodeTypes;
    }

    public LoginAccounts getAccounts() {
        return accounts;
    }

    public List<Integer> getConfigIds() {
        return configIds;
    }

    public List<TransactionPermissions> getTransactionsPermissions() {
        return transactionsPermissions;
    }

    public List<Integer> getOperationsIds() {
        return operationsIds;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public String getDefaultAccountCurrency() {
        return defaultAccountCurrency;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getLastSignonData() {
        return lastSignonData;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Returned exactly as stored; this class does not check it.
     */
    public String getToken() {
        return token;
    }

    public Integer getTotalMessages() {
        return totalMessages;
    }

    public Integer getUnreadMessages() {
        return unreadMessages;
    }

    public UserType getUserType() {
        return userType;
    }

    /**
     * May return null, so unboxing it directly in a condition throws NullPointerException;
     * Boolean.TRUE.equals is the null-safe check.
     */
    public Boolean getWasMigrated() {
        return wasMigrated;
    }

    public String getProfileType() {
        return profileType;
    }

    public List<SubscriptionObject> getSubscriptionObjects() {
        return subscriptionObjects;
    }

    public Kyc getKyc() {
        return kyc;
    }

    /**
     * Returns the list instance passed to the constructor, so edits made through it change this
     * output too.
     */
    public List<ExtendedProperty> getExtendedProperties() {
        return extendedProperties;
    }

    public boolean isUserNeedReset() {
        return userNeedReset;
    }
}
