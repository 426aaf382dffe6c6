package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body. Each value is sent under the key in its SerializedName annotation; note that
 * accountBranch goes out as AccountBranchId.
 */
public class ViewEStatementsRequest implements Serializable {

  @SerializedName("EndDate")
  private String endDate;
  @SerializedName("AccountNumber")
  private String accountNumber;
  @SerializedName("AccountBranchId")
  private String accountBranch;

  public void setAccountBranch(String accountBranch) {
    this.accountBranch = accountBranch;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

}
