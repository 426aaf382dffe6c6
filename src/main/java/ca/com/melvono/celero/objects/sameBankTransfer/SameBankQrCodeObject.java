package ca.com.melvono.celero.objects.sameBankTransfer;

import bc.c_2;

import java.io.Serializable;

/**
 * Wraps the QR payload as an operation name plus its data object, written under the "Operation"
 * and "Data" keys.
 */
public class SameBankQrCodeObject implements Serializable {

    /**
     * Operation value that marks a same-bank transfer QR payload; the field is not final, so any
     * code can reassign it.
     */
    public static String QRCodeSameBankTransferOperation = "QRCodeSameBankTransferOperation";

    @c_2("Operation")
    String operation;
    @c_2("Data")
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
