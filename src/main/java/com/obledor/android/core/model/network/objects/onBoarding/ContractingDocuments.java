/*
 * Describes one contracting document returned by the server: its number, file name and extension,
 * content, scan date and icon URL, each bound by @SerializedName to a PascalCase JSON key. The
 * constructor fills only those six JSON fields and passes the extended properties to
 * ResponseResultObject. documentTitle and id are filled afterwards through their setters. Most
 * fields are public and also have getters and setters, so they can be read or written either way.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.StringAppender;

import java.util.List;

public class ContractingDocuments extends ResponseResultObject {
    private static final long serialVersionUID = 3475076997645351353L;
    /**
     * This field is not a constructor argument and has no annotated key. setDocumentTitle is the
     * shown way to fill it.
     */
    public String documentTitle;
    /**
     * A primitive int that reads 0 until setId is called, because the constructor never sets it.
     */
    private int id;
    @SerializedName("DocNumber")
    public String docNumber;
    @SerializedName("FileName")
    public String fileName;
    @SerializedName("FileExtension")
    public String fileExtension;
    /**
     * The document body is kept as a String. toString prints it in full, so a log line can be as
     * long as the content itself.
     */
    @SerializedName("ContentData")
    public String contentData;
    @SerializedName("ScannedDate")
    public String scannedDate;
    @SerializedName("IconUrl")
    public String iconUrl;

    public ContractingDocuments(List<ExtendedPropertie> extendedProperties, String docNumber, String fileName,
                                String fileExtension, String contentData, String scannedDate, String iconUrl) {
        super(extendedProperties);
        this.docNumber = docNumber;
        this.fileName = fileName;
        this.fileExtension = fileExtension;
        this.contentData = contentData;
        this.scannedDate = scannedDate;
        this.iconUrl = iconUrl;
    }

    public String getContentData() {
        return contentData;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getScannedDate() {
        return scannedDate;
    }

    public void setContentData(String contentData) {
        this.contentData = contentData;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScannedDate(String scannedDate) {
        this.scannedDate = scannedDate;
    }

    @Override
    public String toString() {
        // Builds the text in a StringBuilder, then hands it, together with iconUrl and the closing
        // characters, to StringAppender.appendStrings. documentTitle and id are not part of the
        // output.
        return StringAppender.appendStrings(new StringBuilder("ContractingDocuments{docNumber='").append(docNumber)
                .append("', fileName='").append(fileName).append("', fileExtension='").append(fileExtension)
                .append("', contentData='").append(contentData).append("', scannedDate=").append(scannedDate)
                .append("', iconUrl="), iconUrl, "'}");
    }

}
