/*
 * Works out which pages the user may open from a list of page identifiers, then answers page
 * lookups against that result. The constructor keeps a page only if its identifier is in the list
 * and at least one of its transaction ids passes checkTransactionIdAuthorization, which reads the
 * session's configuration ids and transaction items from the SessionInformation singleton.
 * getApplicationPage applies role checks first, then the kept pages, and otherwise falls back to
 * the shared no-access page. Static helpers start activities with optional extras and flags.
 */
package ca.com.melvono.celero.newbase.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.newbase.genericfragment.noaccess.NoAccessFragment;
import ca.com.melvono.celero.objects.PageData;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplicationPageManager implements Serializable {

    /**
     * Filled only in the constructor, so changes to session configuration affect which pages are
     * valid only once a new manager is built.
     */
    @NonNull
    private final HashMap<ApplicationPageTag, NewApplicationPage> validApplicationPageList;

    public ApplicationPageManager(List<String> identifiersList) {

        HashMap<ApplicationPageTag, NewApplicationPage> allApplicationPageList = AllApplicationPages.getAllApplicationPageMap();

        validApplicationPageList = new HashMap<>();

        for (ApplicationPageTag key : allApplicationPageList.keySet()) {

            // Identifiers are compared with ApplicationPageTag.value(), so the list needs the
            // exact, case-sensitive strings, such as "dashboardPage".
            if(!identifiersList.contains(key.value())){
                continue;
            }

            NewApplicationPage applicationPage = allApplicationPageList.get(key);

            if(applicationPage == null) {
                continue;
            }

            int[] transactionsIds = applicationPage.getTransactionIds();

            // One authorized id is enough: for ids {5, 0} the 0 passes and the page is kept, while
            // an empty array never adds the page.
            for (int transactionsId : transactionsIds) {

                if (checkTransactionIdAuthorization(transactionsId)) {
                    validApplicationPageList.put(key, allApplicationPageList.get(key));
                    break;
                }
            }
        }
    }

    /**
     * Id 0 always passes. Any other id must be among the session's configuration ids and have a
     * transaction item with the same contact transaction id, and the first such item's enable flag
     * decides. Example: with configuration ids [12, 15] and an item for 12 with enable false, id
     * 12 gives false and id 20 fails the first check. A null list from the session gives false.
     */
    private boolean checkTransactionIdAuthorization(int transactionId) {

        if (transactionId == 0) {
            return true;
        }

        ArrayList<Integer> configurationIds = SessionInformation.getSingleton().getConfigsIds();

        if (configurationIds == null) {
            return false;
        }

        if (!configurationIds.contains(transactionId)) {
            return false;
        }

        //Check if transaction is not in the configuration list. If this is the case, it means he is disabled.
        ArrayList<TransactionConfigurationItem> transactionsConfiguration = SessionInformation.getSingleton().getTransactionConfigurationItems();

        if (transactionsConfiguration == null) {
            return false;
        }

        for (TransactionConfigurationItem transactionConfiguration : transactionsConfiguration) {

            if (transactionConfiguration.getContactTransactionID().equals(transactionId)) {
                return transactionConfiguration.getEnable();
            }
        }

        return false;
    }

    /**
     * Looks in the full page map, not the authorized pages, so this can be true for a page the
     * user cannot open.
     */
    public static Boolean existApplicationPage(ApplicationPageTag applicationPageTag) {

        return AllApplicationPages.getApplicationPage(applicationPageTag) != null;
    }

    /**
     * Returns null when access is allowed, otherwise a PageData whose map carries the page title
     * and the denial type for NoAccessFragment. The account check runs first, so a page with both
     * flags set reports NEED_ACCOUNT when the user has no products.
     */
    private PageData hasRoleAccessDenied(NewApplicationPage applicationPage) {

        HashMap<String, Object> pageDataMap = new HashMap<>();

        pageDataMap.put(NoAccessFragment.TITLE_TAG, applicationPage.getToolbarPageConfigs().getTitle());

        if (applicationPage.isNeedAccount() && !SessionInformation.getSingleton().isUserHasProducts()) {
            pageDataMap.put(NoAccessFragment.ACCESS_DENIED_STATE_TAG, NoAccessFragment.AccessDeniedType.NEED_ACCOUNT);
            return new PageData(null, null, null, null, pageDataMap);
        }

        if (applicationPage.isAdherentNotAllowed()) {

            // A null customer id is what triggers IS_ADHERENT here; with any customer id set, the
            // page passes this check.
            if (SessionInformation.getSingleton().getCustomerId() == null) {

                pageDataMap.put(NoAccessFragment.ACCESS_DENIED_STATE_TAG, NoAccessFragment.AccessDeniedType.IS_ADHERENT);
                return new PageData(null, null, null, null, pageDataMap);
            }
        }

        return null;
    }

    public static void navigateToActivity(Activity fromActivity, Class clivityClass, Bundle extras, ArrayList<Integer> intentFlags) {
        navigateToActivityForResult(fromActivity, clivityClass, extras, intentFlags, -1);
    }

    /**
     * A null activity class does nothing. The flags are combined through Intent.addFlags, and a
     * requestCode of -1, which navigateToActivity passes, starts the activity without expecting a
     * result.
     */
    public static void navigateToActivityForResult(Activity fromActivity, Class clivityClass, Bundle extras, ArrayList<Integer> intentFlags, int requestCode) {

        if (clivityClass != null) {

            Intent intent = new Intent(fromActivity, clivityClass);

            if (extras != null) {
                intent.putExtras(extras);
            }

            if (intentFlags != null && !intentFlags.isEmpty()) {

                for (int i = 0; i<intentFlags.size(); i++) {
                    intent.addFlags(intentFlags.get(i));
                }
            }

            if(requestCode == -1) {
                fromActivity.startActivity(intent);
            } else  {
                fromActivity.startActivityForResult(intent,requestCode);
            }
        }
    }

    public void clearApplicationPageList() {
        AllApplicationPages.clearList();
    }

    /**
     * Role denial is checked for any page known to AllApplicationPages before the authorized map,
     * so a denied page returns the no-access page with a denial reason even when it is authorized.
     * A null tag, or one missing from the authorized map, gives the no-access page with its page
     * data cleared.
     */
    public NewApplicationPage getApplicationPage(@Nullable ApplicationPageTag applicationPageTag) {

        if (applicationPageTag == null) {
            return getPlainNoAccessPage();
        }

        NewApplicationPage applicationPage = AllApplicationPages.getApplicationPage(applicationPageTag);

        if (applicationPage != null) {

            PageData pageData = hasRoleAccessDenied(applicationPage);

            if (pageData != null) {

                // This sets page data on the shared no-access page instance; plain no-access
                // lookups clear it again.
                applicationPage = AllApplicationPages.getApplicationPage(ApplicationPageTag.NO_ACCESS_PAGE_TAG);
                applicationPage.setPageData(pageData);
                return applicationPage;
            }
        }

        if (validApplicationPageList.containsKey(applicationPageTag)) {
            return validApplicationPageList.get(applicationPageTag);
        } else return getPlainNoAccessPage();
    }

    /**
     * Clearing the page data removes any denial reason an earlier denied lookup left on the shared
     * instance.
     */
    private NewApplicationPage getPlainNoAccessPage() {
        NewApplicationPage noAccessPage = AllApplicationPages.getApplicationPage(ApplicationPageTag.NO_ACCESS_PAGE_TAG);
        noAccessPage.setPageData(null);
        return noAccessPage;
    }

    /**
     * HashMap iteration order is unspecified, so when two authorized pages list the same id, which
     * tag comes back is not fixed. Null means no authorized page lists the id.
     */
    public ApplicationPageTag getApplicationPageTagFromTransactionId(int transactionId) {

        for (NewApplicationPage page : validApplicationPageList.values()) {

            int[] transactionIds = page.getTransactionIds();

            for (int pageTransactionId : transactionIds) {

                if (pageTransactionId == transactionId) {
                    return page.getPageTag();
                }
            }
        }

        return null;
    }

    public boolean hasGeneralAccess(ApplicationPageTag transaction) {

        return validApplicationPageList.containsKey(transaction);
    }
}
