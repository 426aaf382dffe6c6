/*
 * Holds one page's definition: its tag, fragment class, transaction ids, toolbar configuration and
 * access flags, plus page data that can be replaced at run time. ApplicationPageManager reads the
 * ids and flags to decide access, and it sets or clears page data on the no-access page.
 */
package ca.com.melvono.celero.newbase.application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.newbase.toolbar.ToolbarPageConfigs;
import ca.com.melvono.celero.objects.PageData;

import java.io.Serializable;
import java.util.List;

public class NewApplicationPage implements Serializable {

    @NonNull
    private ApplicationPageTag pageTag;
    @NonNull
    private Class fragmentClass;
    /**
     * Any single authorized id makes the page available, and an empty array never does. The array
     * is stored and returned without copying, so a caller's later changes to it show up here.
     */
    @NonNull
    private int[] transactionIds;
    @NonNull
    private ToolbarPageConfigs toolbarPageConfigs;
    /**
     * When true, ApplicationPageManager denies the page with NEED_ACCOUNT if the session user has
     * no products.
     */
    private boolean needAccount;
    /**
     * When true, the page is denied with IS_ADHERENT if the session has no customer id.
     */
    private boolean adherentNotAllowed;
    private List<ApplicationPageTag> listAuthorizedChildTags;

    /**
     * Changed through setPageData. ApplicationPageManager sets a denial reason here on the
     * no-access page and clears it for plain no-access lookups.
     */
    @Nullable
    private PageData pageData;
    @Nullable
    private Class pageArgsClass;

    public NewApplicationPage(@NonNull ApplicationPageTag pageTag,
                              @NonNull Class fragmentClass,
                              @NonNull int[] transactionIds,
                              @NonNull ToolbarPageConfigs toolbarPageConfigs,
                              boolean needAccount,
                              boolean adherentNotAllowed,
                              List<ApplicationPageTag> listAuthorizedChildTags,
                              @Nullable PageData pageData,
                              @Nullable Class pageArgsClass) {

        this.pageTag = pageTag;
        this.fragmentClass = fragmentClass;
        this.transactionIds = transactionIds;
        this.toolbarPageConfigs = toolbarPageConfigs;
        this.needAccount = needAccount;
        this.adherentNotAllowed = adherentNotAllowed;
        this.listAuthorizedChildTags = listAuthorizedChildTags;
        this.pageData = pageData;
        this.pageArgsClass = pageArgsClass;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public PageData getPageData() {
        return pageData;
    }

    public ApplicationPageTag getPageTag() {
        return pageTag;
    }

    public ToolbarPageConfigs getToolbarPageConfigs() {
        return toolbarPageConfigs;
    }

    public int[] getTransactionIds() {
        return transactionIds;
    }

    public boolean isAdherentNotAllowed() {

        return adherentNotAllowed;
    }

    public boolean isNeedAccount() {

        return needAccount;
    }

    public void setPageArgsClass(@Nullable Class pageArgsClass) {
        this.pageArgsClass = pageArgsClass;
    }

    public void setPageData(@Nullable PageData pageData) {
        this.pageData = pageData;
    }

    public void setToolbarPageConfigs(@NonNull ToolbarPageConfigs toolbarPageConfigs) {
        this.toolbarPageConfigs = toolbarPageConfigs;
    }

    public void setTransactionIds(@NonNull int[] transactionIds) {
        this.transactionIds = transactionIds;
    }
}
