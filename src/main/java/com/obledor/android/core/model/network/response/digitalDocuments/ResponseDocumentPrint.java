/*
 * Models the document print reply for Gson. ResponseObject supplies the envelope, and "Result"
 * maps to a nested result that holds the printed document as one string under "BinaryDocument".
 * Callers read it through getResult() and then getBinaryDocument(); nothing here decodes that
 * string.
 */
package com.obledor.android.core.model.network.response.digitalDocuments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseDocumentPrint extends ResponseObject {

    @SerializedName("Result")
    private ResponseDocumentPrintResult result;

    /**
     * Uses the five-argument ResponseObject constructor, so no progress value is taken.
     */
    public ResponseDocumentPrint(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseDocumentPrintResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseDocumentPrintResult getResult() {
        return result;
    }

    public void setResult(ResponseDocumentPrintResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseDocumentPrint{" +
                "result=" + result +
                '}';
    }


    /**
     * This is an inner class, so a result instance needs an enclosing ResponseDocumentPrint. It is
     * created with outer.new ResponseDocumentPrintResult(...).
     */
    public class ResponseDocumentPrintResult extends ResponseResultObject {
        /**
         * This uses the same numeric version as ResponseDocumentDetailsResult. Java serialization
         * checks each class's stamp on its own.
         */
        private static final long serialVersionUID = 3612144261098973824L;
        /**
         * The whole document arrives as a single JSON string value and is stored as received.
         */
        @SerializedName("BinaryDocument")
        private String binaryDocument;

        public ResponseDocumentPrintResult(List<ExtendedPropertie> extendedProperties, String binaryDocument) {
            super(extendedProperties);
            this.binaryDocument = binaryDocument;
        }

        public String getBinaryDocument() {
            return binaryDocument;
        }

        public void setBinaryDocument(String binaryDocument) {
            this.binaryDocument = binaryDocument;
        }

        @Override
        public String toString() {
            // Quotes the string in full, so the output grows with the document's size. A null
            // value prints as binaryDocument='null'.
            return "ResponseDocumentPrintResult{" +
                    "binaryDocument='" + binaryDocument + '\'' +
                    '}';
        }
    }
}
