package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import bc.c_2;

import java.io.Serializable;

/**
 * Request body. Each value is sent under the key in its c_2 annotation; note that accountBranch
 * goes out as AccountBranchId.
 */
public class ViewEStatementsRequest implements Serializable {

  @c_2("EndDate")
  private String endDate;
  @c_2("AccountNumber")
  private String accountNumber;
  @c_2("AccountBranchId")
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
