/*
 * Serializable callback that selects a document by its integer position.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface PdfDocumentInterface extends Serializable {
    void setDocument(int position);
}
