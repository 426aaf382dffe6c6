package ca.com.melvono.celero.objects.pdfCustom;

import bc.c_2;

import java.io.Serializable;

/**
 * Request body for a transactions document; each field is written under the key named in its
 * annotation.
 */
public class PDFDocumentTransactionsObject implements Serializable {
    @c_2("Title")
    public String title;
    @c_2("Type")
    public Integer type;
    @c_2("Input")
    public PDFInput input;
    @c_2("Format")
    public Integer format;
}
