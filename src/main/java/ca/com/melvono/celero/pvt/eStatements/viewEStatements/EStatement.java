package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data object for one statement entry. Each field is filled from the response key named in its
 * SerializedName annotation, and all values, dates included, are kept as raw strings.
 */
public class EStatement implements Serializable {

  @SerializedName("ContentType")
  private String contentType;
  @SerializedName("Desc")
  private String description;
  @SerializedName("FromDate")
  private String fromDate;
  @SerializedName("Id")
  private String id;
  @SerializedName("ToDate")
  private String toDate;

  /**
   * Key names exposed for use by other code; nothing in this class reads them.
   */
  public static final String STATEMENT_ACCOUNT_ID = "StatementAccountId";
  public static final String STATEMENT_DELIVERY = "StatementDelivery";

  public String getContentType() {
    return contentType;
  }

  public String getDescription() {
    return description;
  }

  public String getFromDate() {
    return fromDate;
  }

  public String getId() {
    return id;
  }

  public String getToDate() {
    return toDate;
  }

}
