/*
 * Response model whose "Result" is a single Base64 string rather than a nested object; the
 * envelope fields still come from ResponseObject.
 */
package com.obledor.android.core.model.network.response.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;

import java.util.List;

/**
 * Response carrying a document or image as Base64 text under "Result".
 */
public class ResponseBase64 extends ResponseObject {

    private static final long serialVersionUID = 1779640338102437513L;

    /**
     * Nothing in this class decodes the text; an absent "Result" leaves it null.
     */
    @SerializedName("Result")
    private String base64Result;

    public ResponseBase64(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, String base64Result) {
        super(error, messages, refreshAccounts, metaInfo, status);
        this.base64Result = base64Result;
    }

    /**
     * Returns the text as received, so a large document is held in memory as one string.
     */
    public String getBase64Result() {
        return base64Result;
    }
}
