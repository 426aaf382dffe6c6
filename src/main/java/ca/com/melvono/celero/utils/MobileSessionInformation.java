/*
 * Holds one process-wide instance of session state shared across screens: account and party
 * identifiers, profile flags, pre-login widgets, the flattened menu list, transaction rules and an
 * inactivity timer. Callers obtain it through getSingleton and then read or write fields with
 * plain getters and setters. Values persist until they are overwritten, and this class never
 * resets them. The timer setter is the only member with real behavior, because it cancels any
 * earlier timer before building a replacement.
 */
package ca.com.melvono.celero.utils;

import android.os.CountDownTimer;

import ca.com.melvono.celero.components.CustomCountDownTimer;
import ca.com.melvono.celero.interfaces.TimeoutInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRule;

import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton Class to keep Session Information across components
 */

public class MobileSessionInformation {
    private static MobileSessionInformation mobileSessionInformation;
    private String accountNumber;
    /**
     * Boxed so it stays null when the profile status was never set, which is distinct from an
     * explicit false.
     */
    private Boolean hasInteracProfile;
    private PreLoginWidgets preLoginWidgets;
    private String partyID;
    /**
     * Starts false and changes only through setSessionTimeout.
     */
    private boolean sessionTimeout = false;
    private boolean isSmallBusiness;
    private List<MobileMenu> menusFlatList;
    private CustomCountDownTimer inactivityTimer;
    private ArrayList<TransactionRule> transactionRules;

    /**
     * Default Constructor
     */
    private MobileSessionInformation() {
        // Blocks a second instance once the singleton exists; because the constructor is private,
        // only this class or reflection can reach it.
        if (mobileSessionInformation != null) {
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
        }
    }

    /**
     * @return the MobileSessionInformation instance
     */
    public static MobileSessionInformation getSingleton() {
        // Lazy creation: the first call builds the instance, and the lock with a second null check
        // keeps two threads that both saw null from each creating one.
        if (mobileSessionInformation == null) {
            synchronized (MobileSessionInformation.class) {
                if (mobileSessionInformation == null)
                    mobileSessionInformation = new MobileSessionInformation();
            }
        }
        return mobileSessionInformation;
    }

    /**
     * @return the accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public CountDownTimer getCountDownTimer() {
        return inactivityTimer;
    }

    public List<MobileMenu> getMenusFlatList() {
        return menusFlatList;
    }

    public String getPartyID() {
        return partyID;
    }

    /**
     * Retrieve {@link PreLoginWidgets}
     */
    public PreLoginWidgets getPreLoginWidgets() {
        return preLoginWidgets;
    }

    public ArrayList<TransactionRule> getTransactionRules() {
        return transactionRules;
    }

    /**
     * Returns null when the flag was never set, so unboxing the result into a boolean would throw
     * a NullPointerException.
     */
    public Boolean hasInteracProfile() {
        return this.hasInteracProfile;
    }

    public boolean isSessionTimeout() {
        return sessionTimeout;
    }

    public boolean isSmallBusiness() {
        return isSmallBusiness;
    }

    /**
     * @param accountNumber the accountNumber to set
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public CountDownTimer setCountDownTimer(long period, TimeoutInterface timeOutInterface, NewBaseActivity newBaseActivity) {
        // Cancelling first keeps an earlier timer from firing a timeout after it has been
        // replaced.
        if(inactivityTimer != null) {
            inactivityTimer.cancel();
        }
        // Ticks every 1000 ms for the given period; the timer is returned without being started
        // here, so the caller must call start on it.
        inactivityTimer = new CustomCountDownTimer(period, 1000L, timeOutInterface, newBaseActivity);
        return inactivityTimer;
    }

    public void setHasInteracProfile(Boolean hasInteracProfile) {
        this.hasInteracProfile = hasInteracProfile;
    }

    public void setMenusFlatList(List<MobileMenu> flatList) {
        this.menusFlatList = flatList;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    /**
     * Sets {@link PreLoginWidgets}
     */
    public void setPreLoginWidgets(PreLoginWidgets preLoginWidgets) {
        this.preLoginWidgets = preLoginWidgets;
    }

    public void setSessionTimeout(boolean sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public void setSmallBusiness(boolean smallBusiness) {
        isSmallBusiness = smallBusiness;
    }

    public void setTransactionRules(ArrayList<TransactionRule> transactionRules) {
        this.transactionRules = transactionRules;
    }
}
