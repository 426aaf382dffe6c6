/*
 * Serializable bundle of arguments that configures a products page: the page type, the product
 * list and selected index, a position listener, a title, corporate group selection and list, an
 * account number to remove, product status codes, a visibility flag and a transaction id. Every
 * field can be replaced through its setter after construction. Serializing the object needs the
 * list elements and the listener passed in to be serializable at run time.
 */
package ca.com.melvono.celero.newbase.pvt.products;

import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;

import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyProductsPageArgs implements Serializable {

    /**
     * Decides which of the four PageType values the page is built for; a null here is kept as is,
     * because nothing checks it.
     */
    private PageType pageType;
    /**
     * The constructor and setter store the reference they are given, so later changes to the
     * caller's list show through here.
     */
    private List<CustomerProduct> listProducts;
    /**
     * A plain int, so it is always present and defaults to 0, unlike selectedCorporateGroupId and
     * transactionId, which are Integer and may be null.
     */
    private int productIndex;
    /**
     * Also printed by toString, so its own toString shows up in log output of this object.
     */
    private ProductListItemPositionInterface productListItemPositionInterface;
    private String title;
    private Integer selectedCorporateGroupId;
    private ArrayList<CorporateCustomGroup> corporateCustomGroupsList;
    private String accountNumberToRemoveFromList;
    private ArrayList<Integer> productStatus;
    /**
     * With the is prefix on the field, the accessors follow bean naming as isProductVisible and
     * setProductVisible.
     */
    private boolean isProductVisible;
    private Integer transactionId;

    /**
     * All eleven values are positional, and several share a type (title and
     * accountNumberToRemoveFromList are both String; selectedCorporateGroupId and transactionId
     * are both Integer), so swapped arguments still compile. For example, title is the fifth
     * argument and the account number is the eighth.
     */
    public MyProductsPageArgs(PageType pageType, List<CustomerProduct> listProducts, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, String title, Integer selectedCorporateGroupId, ArrayList<CorporateCustomGroup> corporateCustomGroupsList, String accountNumberToRemoveFromList, ArrayList<Integer> productStatus, boolean isProductVisible, Integer transactionId) {
        this.pageType = pageType;
        this.listProducts = listProducts;
        this.productIndex = productIndex;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.title = title;
        this.selectedCorporateGroupId = selectedCorporateGroupId;
        this.corporateCustomGroupsList = corporateCustomGroupsList;
        this.accountNumberToRemoveFromList = accountNumberToRemoveFromList;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
    }

    public String getAccountNumberToRemoveFromList() {
        return accountNumberToRemoveFromList;
    }

    public ArrayList<CorporateCustomGroup> getCorporateCustomGroupsList() {
        return corporateCustomGroupsList;
    }

    public List<CustomerProduct> getListProducts() {
        return listProducts;
    }

    public PageType getPageType() {
        return pageType;
    }

    public int getProductIndex() {
        return productIndex;
    }

    public ProductListItemPositionInterface getProductListItemPositionInterface() {
        return productListItemPositionInterface;
    }

    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    public Integer getSelectedCorporateGroupId() {
        return selectedCorporateGroupId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public boolean isProductVisible() {
        return isProductVisible;
    }

    public void setAccountNumberToRemoveFromList(String accountNumberToRemoveFromList) {
        this.accountNumberToRemoveFromList = accountNumberToRemoveFromList;
    }

    public void setCorporateCustomGroupsList(ArrayList<CorporateCustomGroup> corporateCustomGroupsList) {
        this.corporateCustomGroupsList = corporateCustomGroupsList;
    }

    public void setListProducts(List<CustomerProduct> listProducts) {
        this.listProducts = listProducts;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    public void setProductIndex(int productIndex) {
        this.productIndex = productIndex;
    }

    public void setProductListItemPositionInterface(ProductListItemPositionInterface productListItemPositionInterface) {
        this.productListItemPositionInterface = productListItemPositionInterface;
    }

    public void setProductStatus(ArrayList<Integer> productStatus) {
        this.productStatus = productStatus;
    }

    /**
     * The parameter name drops the is prefix, but it writes to isProductVisible.
     */
    public void setProductVisible(boolean productVisible) {
        isProductVisible = productVisible;
    }

    public void setSelectedCorporateGroupId(Integer selectedCorporateGroupId) {
        this.selectedCorporateGroupId = selectedCorporateGroupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Only title and accountNumberToRemoveFromList are wrapped in single quotes. For example,
        // a title of Savings prints as title='Savings', and a null title prints as title='null'.
        // Lists print through their own toString.
        return "MyProductsPageArgs{" +
                "pageType=" + pageType +
                ", listProducts=" + listProducts +
                ", productIndex=" + productIndex +
                ", productListItemPositionInterface=" + productListItemPositionInterface +
                ", title='" + title + '\'' +
                ", selectedCorporateGroupId=" + selectedCorporateGroupId +
                ", corporateCustomGroupsList=" + corporateCustomGroupsList +
                ", accountNumberToRemoveFromList='" + accountNumberToRemoveFromList + '\'' +
                ", productStatus=" + productStatus +
                ", isProductVisible=" + isProductVisible +
                ", transactionId=" + transactionId +
                '}';
    }

    /**
     * Java serialization writes an enum constant by name, so renaming a value breaks reading
     * previously serialized arguments.
     */
    public enum PageType {ProductChooser, BeneficiaryProductChooser, MyProducts, Unknown}
}
