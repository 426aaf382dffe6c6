/*
 * Holds one file record exchanged as JSON, with Gson binding each field to the key named in its
 * @SerializedName annotation. Values are set once through the constructor and read back through
 * getters; the class has no setters, so a built instance stays unchanged unless reflection
 * rewrites it. toString renders every field as text.
 */
package com.obledor.android.core.model.network.objects.exportData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuditDataFile implements Serializable {

    /**
     * The annotation strings are the wire contract: renaming a Java field is harmless, but
     * changing an annotation string changes which JSON key Gson reads and writes.
     */
    @SerializedName("File_Id")
    private Integer fileId;

    @SerializedName("File_Name")
    private String fileName;

    @SerializedName("File_Type")
    private String fileType;

    /**
     * The size is kept as a String exactly as received, so no numeric parsing or range check
     * happens here.
     */
    @SerializedName("File_Size")
    private String fileSize;

    @SerializedName("File_Content")
    private String fileContent;

    /**
     * fileContent and fileContentBase64 are stored side by side as given; nothing here converts
     * one into the other or checks that the Base64 text is valid.
     */
    @SerializedName("File_Content_Base64String")
    private String fileContentBase64;

    @SerializedName("Creationdate")
    private String creationDate;

    @SerializedName("UserId")
    private String userId;

    /**
     * Assigns every argument directly with no null or format checks, so a null passed in comes
     * straight back out of the matching getter.
     */
    public AuditDataFile(Integer fileId, String fileName, String fileType, String fileSize, String fileContent, String fileContentBase64, String creationDate, String userId) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.fileContent = fileContent;
        this.fileContentBase64 = fileContentBase64;
        this.creationDate = creationDate;
        this.userId = userId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getFileContent() {
        return fileContent;
    }

    public String getFileContentBase64() {
        return fileContentBase64;
    }

    public Integer getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and most string fields are wrapped in single quotes
        // while fileContent is appended bare. Both content fields are included in full, so the
        // result can be as long as the file data itself.
        StringBuilder builder = new StringBuilder();
        builder.append("AuditDataFile{");
        builder.append("fileId=");
        builder.append(fileId);
        builder.append(", fileName='");
        builder.append(fileName);
        builder.append('\'');
        builder.append(", fileType='");
        builder.append(fileType);
        builder.append('\'');
        builder.append(", fileSize='");
        builder.append(fileSize);
        builder.append('\'');
        builder.append(", fileContent=");
        builder.append(fileContent);
        builder.append(", fileContentBase64='");
        builder.append(fileContentBase64);
        builder.append('\'');
        builder.append(", creationDate='");
        builder.append(creationDate);
        builder.append('\'');
        builder.append(", userId='");
        builder.append(userId);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
