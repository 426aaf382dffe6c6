/*
 * Groups what a transaction detail screen is given: the transaction object, a title, a list of
 * contact details, two display flags, a class reference and an optional cancel callback. Being
 * Serializable, the holder can only be serialized when every non-null field value it holds is
 * serializable at that moment.
 */
package ca.com.melvono.celero.newbase.genericDetails.objects;

import ca.com.melvono.celero.newbase.interfaces.CancelOperationInterface;

import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;

import java.io.Serializable;
import java.util.List;

public class GenericTransactionDetailObject implements Serializable {

    private Object receivedTransaction;
    private String pageTitle;
    /**
     * The caller's list is kept by reference with no copy, so later changes to that list show
     * through the getter.
     */
    private List<ContactDetailValue> contactDetailValueList;
    private boolean color;
    private boolean withBottomBar;
    /**
     * Only the Class reference is stored; nothing here creates an instance of it.
     */
    private Class fragmentClass;
    /**
     * Stays null unless the seven-argument constructor or the setter supplies it, so callers of
     * the getter must allow for null.
     */
    private CancelOperationInterface cancelOperationInterface;

    /**
     * Leaves cancelOperationInterface null; the other fields are set exactly as given.
     */
    public GenericTransactionDetailObject(Object receivedTransaction, String pageTitle, List<ContactDetailValue> contactDetailValueList, boolean color, boolean withBottomBar, Class fragmentClass) {
        this.receivedTransaction = receivedTransaction;
        this.pageTitle = pageTitle;
        this.contactDetailValueList = contactDetailValueList;
        this.color = color;
        this.withBottomBar = withBottomBar;
        this.fragmentClass = fragmentClass;
    }


    /**
     * Same as the six-argument constructor, plus the cancel callback, which must also be
     * serializable for the holder to serialize.
     */
    public GenericTransactionDetailObject(Object receivedTransaction, String pageTitle, List<ContactDetailValue> contactDetailValueList, boolean color, boolean withBottomBar, Class fragmentClass, CancelOperationInterface cancelOperationInterface) {
        this.receivedTransaction = receivedTransaction;
        this.pageTitle = pageTitle;
        this.contactDetailValueList = contactDetailValueList;
        this.color = color;
        this.withBottomBar = withBottomBar;
        this.fragmentClass = fragmentClass;
        this.cancelOperationInterface = cancelOperationInterface;
    }

    public CancelOperationInterface getCancelOperationInterface() {
        return cancelOperationInterface;
    }

    public List<ContactDetailValue> getContactDetailValueList() {
        return contactDetailValueList;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public Object getReceivedTransaction() {
        return receivedTransaction;
    }

    public boolean isColor() {
        return color;
    }

    public boolean isWithBottomBar() {
        return withBottomBar;
    }

    public void setCancelOperationInterface(CancelOperationInterface cancelOperationInterface) {
        this.cancelOperationInterface = cancelOperationInterface;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public void setContactDetailValueList(List<ContactDetailValue> contactDetailValueList) {
        this.contactDetailValueList = contactDetailValueList;
    }

    public void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setReceivedTransaction(Object receivedTransaction) {
        this.receivedTransaction = receivedTransaction;
    }

    public void setWithBottomBar(boolean withBottomBar) {
        this.withBottomBar = withBottomBar;
    }

    @Override
    public String toString() {
        // Embeds the toString of the list and of the callback, so the output depends on those
        // types' own text.
        return "GenericTransactionDetailObject{" +
                "receivedTransaction=" + receivedTransaction +
                ", pageTitle='" + pageTitle + '\'' +
                ", contactDetailValueList=" + contactDetailValueList +
                ", color=" + color +
                ", withBottomBar=" + withBottomBar +
                ", fragmentClass=" + fragmentClass +
                ", cancelOperationInterface=" + cancelOperationInterface +
                '}';
    }
}
