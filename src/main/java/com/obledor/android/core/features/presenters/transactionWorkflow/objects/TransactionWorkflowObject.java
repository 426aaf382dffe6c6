/*
 * Carries one operation's display data and, later, the server's answer. The constructor is
 * private, so objects come only from the static builders. Each builder fills one header style,
 * either amount with currency or plain text, and leaves the other style's fields null. Apart from
 * the amount and the detail rows, the display fields have no setters. Operation id, messages and
 * status code are set only through setters after building.
 */
package com.obledor.android.core.features.presenters.transactionWorkflow.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the transaction screens show for one operation (header amount or text, the detail rows and
 * the icon) and what the server answered (operation id, messages, progress status). It travels
 * between the steps in a Bundle.
 */
public class TransactionWorkflowObject implements Serializable {

    /**
     * Set by every builder; buildChangePasswordObject passes 0.
     */
    private int transactionId;
    private String headerAmount;
    private String headerCurrency;
    private String headerText;
    /**
     * Stored by reference, not copied, so later changes to the caller's list show here. When the
     * object is serialized, every element must itself be Serializable, or writing it fails with
     * NotSerializableException.
     */
    private ArrayList<Object> detailsList;
    /**
     * Null unless the favourite builder was used.
     */
    private String favoriteId;
    private String transactionDescription;
    private int imageResource;
    private String detailImage;
    private String operationId;
    /**
     * Null until setMessages is called; no builder fills it.
     */
    private List<String> messages;
    /**
     * Reads 0 until setProgressStatusCode is called, since no builder sets it.
     */
    private int progressStatusCode;

    /**
     * Private so that every instance starts from a builder, which sets the fields for its header
     * style.
     */
    private TransactionWorkflowObject() {
    }

    /**
     * An operation with an amount, from a favourite when favoriteId is set.
     */
    public static TransactionWorkflowObject buildTransactionWorkflowObject(int transactionId, String headerAmount, String headerCurrency,
                                                                           ArrayList<Object> detailsList, String favoriteId,
                                                                           String transactionDescription, int imageResource) {
        // Delegates to the six-argument builder and then adds favoriteId, so both amount builders
        // fill the same fields apart from this one.
        TransactionWorkflowObject object = buildTransactionWorkflowObject(transactionId, headerAmount, headerCurrency,
                detailsList, transactionDescription, imageResource);
        object.favoriteId = favoriteId;
        return object;
    }

    /**
     * An operation with an amount.
     */
    public static TransactionWorkflowObject buildTransactionWorkflowObject(int transactionId, String headerAmount, String headerCurrency,
                                                                           ArrayList<Object> detailsList, String transactionDescription,
                                                                           int imageResource) {
        // Leaves headerText, detailImage, favoriteId, operationId and messages null;
        // transactionDescription comes from the caller rather than from the header.
        TransactionWorkflowObject object = new TransactionWorkflowObject();
        object.transactionId = transactionId;
        object.headerAmount = headerAmount;
        object.headerCurrency = headerCurrency;
        object.detailsList = detailsList;
        object.transactionDescription = transactionDescription;
        object.imageResource = imageResource;
        return object;
    }

    /**
     * An operation without an amount, headed by a text; its image is the drawable, or the image
     * at detailImage when the drawable is 0.
     */
    public static TransactionWorkflowObject buildTransactionWorkflowObject(int transactionId, String headerText, ArrayList<Object> detailsList,
                                                                           String detailImage, int imageResource) {
        // headerAmount and headerCurrency stay null here, so getHeaderAmount returns null for
        // text-headed objects unless setHeaderAmount is called later.
        TransactionWorkflowObject object = new TransactionWorkflowObject();
        object.transactionId = transactionId;
        object.headerText = headerText;
        // The description mirrors the header text, so for objects from this builder
        // getTransactionDescription returns the same string as getHeaderText.
        object.transactionDescription = headerText;
        object.detailsList = detailsList;
        object.detailImage = detailImage;
        object.imageResource = imageResource;
        return object;
    }

    public static TransactionWorkflowObject buildChangePasswordObject(ArrayList<Object> detailsList, String headerText, int imageResource) {
        // A text-headed object with transactionId 0 and no detailImage; headerText also becomes
        // the description.
        return buildTransactionWorkflowObject(0, headerText, detailsList, null, imageResource);
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getHeaderAmount() {
        return headerAmount;
    }

    /**
     * The only way to change the amount after building; headerCurrency has no setter and keeps its
     * built value.
     */
    public void setHeaderAmount(String headerAmount) {
        this.headerAmount = headerAmount;
    }

    public String getHeaderCurrency() {
        return headerCurrency;
    }

    public String getHeaderText() {
        return headerText;
    }

    public ArrayList<Object> getDetailsList() {
        return detailsList;
    }

    /**
     * Replaces the list reference; the old list is not cleared or changed.
     */
    public void setDetailsList(ArrayList<Object> detailsList) {
        this.detailsList = detailsList;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public int getProgressStatusCode() {
        return progressStatusCode;
    }

    public void setProgressStatusCode(int progressStatusCode) {
        this.progressStatusCode = progressStatusCode;
    }
}
