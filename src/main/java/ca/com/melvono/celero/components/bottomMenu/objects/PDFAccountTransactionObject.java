/*
 * Mutable Serializable holder of the parameters for a paged, date-bounded query on one account. It
 * holds the account number, a start and end Joda DateTime, a page index and size, a title and a
 * statement type nested in ShortcutsShareFragment.
 */
package ca.com.melvono.celero.components.bottomMenu.objects;

import ca.com.melvono.celero.newbase.components.shortcuts.ShortcutsShareFragment;

import java.io.Serializable;

import org.joda.time.DateTime;

public class PDFAccountTransactionObject implements Serializable {

  private String accountNumber;
  /**
   * Nothing here checks that startDate comes before endDate or that either is non-null.
   */
  private DateTime startDate;
  private DateTime endDate;
  /**
   * Both page values are boxed Integers, so either may be null, and no range is enforced here.
   */
  private Integer pageIndex;
  private Integer pageSize;
  private String title;
  /**
   * Serializing this object also writes this value, so its type has to be serializable for that to
   * succeed.
   */
  private ShortcutsShareFragment.PDFStatementsType type;


  /**
   * Every argument is stored exactly as given, with no validation or defaulting.
   */
  public PDFAccountTransactionObject(String accountNumber, DateTime startDate, DateTime endDate, Integer pageIndex,
                                     Integer pageSize, String title, ShortcutsShareFragment.PDFStatementsType type) {
    this.accountNumber = accountNumber;
    this.startDate = startDate;
    this.endDate = endDate;
    this.pageIndex = pageIndex;
    this.pageSize = pageSize;
    this.title = title;
    this.type = type;
  }

  public String getAccountNumber() {
    return accountNumber;
  }

  public DateTime getEndDate() {
    return endDate;
  }

  public Integer getPageIndex() {
    return pageIndex;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public DateTime getStartDate() {
    return startDate;
  }

  public String getTitle() {
    return title;
  }

  public ShortcutsShareFragment.PDFStatementsType getType() {
    return type;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public void setEndDate(DateTime endDate) {
    this.endDate = endDate;
  }

  public void setPageIndex(Integer pageIndex) {
    this.pageIndex = pageIndex;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public void setStartDate(DateTime startDate) {
    this.startDate = startDate;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(ShortcutsShareFragment.PDFStatementsType type) {
    this.type = type;
  }

  @Override
  public String toString() {
    // The DateTime values are printed through their own toString and wrapped in quotes like the
    // strings.
    return "PDFAccountTransactionObject{" +
            "accountNumber='" + accountNumber + '\'' +
            ", startDate='" + startDate + '\'' +
            ", endDate='" + endDate + '\'' +
            ", pageIndex=" + pageIndex +
            ", pageSize=" + pageSize +
            ", title='" + title + '\'' +
            ", type=" + type +
            '}';
  }
}
