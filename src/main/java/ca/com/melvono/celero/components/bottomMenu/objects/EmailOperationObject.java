/*
 * Mutable Serializable holder pairing a recipient address with an operation id.
 */
package ca.com.melvono.celero.components.bottomMenu.objects;

import java.io.Serializable;

public class EmailOperationObject implements Serializable {

  private String emailTo;
  private String operationID;

  /**
   * Neither value is checked. If one is null, toString prints null inside the quotes.
   */
  public EmailOperationObject(String emailTo, String operationID) {
    this.emailTo = emailTo;
    this.operationID = operationID;
  }

  public String getEmailTo() {
    return emailTo;
  }

  public String getOperationID() {
    return operationID;
  }

  public void setEmailTo(String emailTo) {
    this.emailTo = emailTo;
  }

  public void setOperationID(String operationID) {
    this.operationID = operationID;
  }

  @Override
  public String toString() {
    return "EmailOperationObject{" +
            "emailTo='" + emailTo + '\'' +
            ", operationID='" + operationID + '\'' +
            '}';
  }
}
