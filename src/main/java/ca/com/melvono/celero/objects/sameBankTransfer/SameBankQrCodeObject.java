/*
 * Wraps the payment data with an operation name, so Gson writes one object with an Operation key
 * and a Data key holding the nested payment fields.
 */
package ca.com.melvono.celero.objects.sameBankTransfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SameBankQrCodeObject implements Serializable {

    /**
     * Gson skips static fields by default, so this name is never written as part of the object; it
     * only exists as a value that code can pass as the operation.
     */
    public static String QRCodeSameBankTransferOperation = "QRCodeSameBankTransferOperation";

    @SerializedName("Operation")
    String operation;
    @SerializedName("Data")
    SameBankQrCodeDataObject data;

    public SameBankQrCodeObject(String operation, SameBankQrCodeDataObject data) {
        this.operation = operation;
        this.data = data;
    }

    public SameBankQrCodeDataObject getData() {
        return data;
    }

    public String getOperation() {
        return operation;
    }

    public void setData(SameBankQrCodeDataObject data) {
        this.data = data;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        return "SameBankQrCodeObject{" +
                "operation='" + operation + '\'' +
                ", data=" + data +
                '}';
    }


}
