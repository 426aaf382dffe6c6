/*
 * Bundles a title, an Integer type and a CoreAccountTransactionsInput for a PDF document of
 * account transactions, passing the component tag and extended properties up to BaseInput. Fields
 * are set only in the constructor and have no setters.
 */
package com.obledor.android.core.model.input.pdf;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.CoreAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class PDFDocumentTransactionsInput extends BaseInput {

    private static final long serialVersionUID = -599126470162486049L;

    private String title;
    private Integer type;
    /**
     * The nested transactions input is stored by reference, not copied, and the getter returns
     * that same object.
     */
    private CoreAccountTransactionsInput input;

    public PDFDocumentTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String title, Integer type, CoreAccountTransactionsInput input) {
        super(componentTag, extendedProperties);
        this.title = title;
        this.type = type;
        this.input = input;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public CoreAccountTransactionsInput getInput() {
        return input;
    }
}
