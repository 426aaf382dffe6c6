/*
 * Holds a tab's fixed page id and a page number that can change, so a tab can request other pages
 * while keeping its identity and tab position.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

/**
 * One tab of PendingOperationsFragment: its page id (also its index in the tab bar) and the page
 * of operations it asks the server for.
 */
public class PendingOperationsTabInfo {

    private int pageNumber;
    private final int pageId;

    public PendingOperationsTabInfo(int pageNumber, int pageId) {
        this.pageNumber = pageNumber;
        this.pageId = pageId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageId() {
        return pageId;
    }
}
