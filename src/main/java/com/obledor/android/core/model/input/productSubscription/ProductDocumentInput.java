/*
 * Describes one document for a product instance: the instance id, a document id, its content type,
 * file name and data as a String, all fixed at construction after BaseInput takes the tag and
 * extended properties.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class ProductDocumentInput extends BaseInput {

    private static final long serialVersionUID = 3877785620483607120L;

    private Integer instanceId;
    private Integer id;
    private String contentType;
    private String filename;
    /**
     * The document content is held as one String exactly as passed; no encoding or size check is
     * done here.
     */
    private String documentData;

    public ProductDocumentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer instanceId, Integer id, String contentType, String filename, String documentData) {
        super(componentTag, extendedProperties);
        this.instanceId = instanceId;
        this.id = id;
        this.contentType = contentType;
        this.filename = filename;
        this.documentData = documentData;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public Integer getId() {
        return id;
    }

    public String getContentType() {
        return contentType;
    }

    public String getFilename() {
        return filename;
    }

    public String getDocumentData() {
        return documentData;
    }
}
