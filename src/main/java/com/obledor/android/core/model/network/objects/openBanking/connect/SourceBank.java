/*
 * Holds a source bank record as Gson binds it from PascalCase JSON keys, unlike the camelCase keys
 * used by the link and balance types. Alongside identity and display fields it carries two logo
 * paths with binary counterparts, connection settings, timestamps kept as raw strings, and a
 * nested list of property entries. Every field is a wrapper or reference type, so any key absent
 * from the JSON leaves its field null rather than zero or false.
 */
package com.obledor.android.core.model.network.objects.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SourceBank implements Serializable {

    /**
     * Id is an Integer, not an int, so a missing key gives null, and unboxing it into an int
     * without a null check throws NullPointerException; the same holds for Corporation_Id and
     * Status.
     */
    @SerializedName("Id")
    private Integer id;

    @SerializedName("ReferenceId")
    private String referenceId;

    /**
     * The key keeps its underscore, "Corporation_Id", unlike the other keys, and must match the
     * JSON text exactly.
     */
    @SerializedName("Corporation_Id")
    private Integer corporationId;

    @SerializedName("Name")
    private String name;

    @SerializedName("LogoPath")
    private String logoPath;

    @SerializedName("LogoListPath")
    private String logoListPath;

    /**
     * By default Gson reads a byte[] from a JSON array of numbers, so [1, 2, 3] gives a three-byte
     * array; a Base64 string would not bind here without a custom adapter.
     */
    @SerializedName("BinLogo")
    private byte[] binLogo;

    @SerializedName("BinLogoList")
    private byte[] binLogoList;

    @SerializedName("Implementation")
    private String implementation;

    @SerializedName("Status")
    private Integer status;

    @SerializedName("ClientId")
    private String clientId;

    @SerializedName("ClientSecret")
    private String clientSecret;

    @SerializedName("Scope")
    private String scope;

    /**
     * CreationDate and UpdateDate stay as unparsed strings, and no format is checked here, so any
     * date handling must parse them elsewhere.
     */
    @SerializedName("CreationDate")
    private String creationDate;

    @SerializedName("UpdateDate")
    private String updateDate;

    /**
     * The field name differs from its key "PropertyList". The field is null when the key is absent
     * and an empty list when the JSON array is empty.
     */
    @SerializedName("PropertyList")
    private List<Properties> propertiesList;

    /**
     * Both logo getters return the stored arrays themselves, not copies, so writing into a
     * returned array changes this object.
     */
    public byte[] getBinLogo() {
        return binLogo;
    }

    public byte[] getBinLogoList() {
        return binLogoList;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Returns the raw value, unlike toString, which masks it, so printing this getter's result
     * exposes the secret text.
     */
    public String getClientSecret() {
        return clientSecret;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Integer getId() {
        return id;
    }

    public String getImplementation() {
        return implementation;
    }

    public String getLogoListPath() {
        return logoListPath;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getName() {
        return name;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getScope() {
        return scope;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setBinLogo(byte[] binLogo) {
        this.binLogo = binLogo;
    }

    public void setBinLogoList(byte[] binLogoList) {
        this.binLogoList = binLogoList;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setCorporationId(Integer corporationId) {
        this.corporationId = corporationId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImplementation(String implementation) {
        this.implementation = implementation;
    }

    public void setLogoListPath(String logoListPath) {
        this.logoListPath = logoListPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * The arrays print as type and identity hash, not their contents. The client secret is masked
     * and only shows whether it is set.
     */
    @Override
    public String toString() {
        return "SourceBank{" +
            "id=" + id +
            ", referenceId='" + referenceId + '\'' +
            ", corporationId=" + corporationId +
            ", name='" + name + '\'' +
            ", logoPath='" + logoPath + '\'' +
            ", logoListPath='" + logoListPath + '\'' +
            ", binLogo=" + binLogo +
            ", binLogoList=" + binLogoList +
            ", implementation='" + implementation + '\'' +
            ", status=" + status +
            ", clientId='" + clientId + '\'' +
            ", clientSecret=" + (clientSecret == null ? "null" : "'***'") +
            ", scope='" + scope + '\'' +
            ", creationDate='" + creationDate + '\'' +
            ", updateDate='" + updateDate + '\'' +
            ", propertiesList=" + propertiesList +
            '}';
    }

    /**
     * A non-static inner class whose only constructor is private, so outside SourceBank no code
     * can call it, and nothing in SourceBank does. Instances therefore come from reflective
     * creation such as Gson's.
     */
    public class Properties {

        @SerializedName("ReferenceId")
        private String referenceId;

        @SerializedName("Path")
        private String path;

        @SerializedName("CreationDate")
        private String creationDate;

        /**
         * This key is lowercase "status", while the sibling keys here and SourceBank's own
         * "Status" are capitalised; since matching is case-sensitive, a JSON "Status" would leave
         * this field null.
         */
        @SerializedName("status")
        private Integer status;

        @SerializedName("UpdateDate")
        private String updateDate;

        private Properties() {}

        public String getCreationDate() {
            return creationDate;
        }


        public String getPath() {
            return path;
        }


        public String getReferenceId() {
            return referenceId;
        }


        public Integer getStatus() {
            return status;
        }


        public String getUpdateDate() {
            return updateDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Called for each entry when SourceBank.toString prints the list, giving
         * "[Properties{...}, ...]". String fields are quoted, so a null prints as 'null', the same
         * as the literal text "null".
         */
        @Override
        public String toString() {
            return "Properties{" +
                "referenceId='" + referenceId + '\'' +
                ", path='" + path + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", status=" + status +
                ", updateDate='" + updateDate + '\'' +
                '}';
        }
    }
}
