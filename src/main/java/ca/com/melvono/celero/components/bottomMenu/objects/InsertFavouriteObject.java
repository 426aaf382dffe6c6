/*
 * Mutable Serializable holder of an operation id, a destination string and two Boolean flags, with
 * plain getters, setters and a toString.
 */
package ca.com.melvono.celero.components.bottomMenu.objects;

import java.io.Serializable;

public class InsertFavouriteObject implements Serializable {



  private String operationId;
  /**
   * These are boxed Booleans, so each can be null as well as true or false. Unboxing a null from
   * the getter into a boolean throws NullPointerException.
   */
  private Boolean isNumberAccount;
  private Boolean isOwnAccount;
  private String destin;

  public InsertFavouriteObject(String operationId, Boolean isNumberAccount, Boolean isOwnAccount, String destin) {
    this.operationId = operationId;
    this.isNumberAccount = isNumberAccount;
    this.isOwnAccount = isOwnAccount;
    this.destin = destin;
  }

  public String getDestin() {
    return destin;
  }

  /**
   * The getter and setter names drop the "is" prefix of the fields, so getNumberAccount reads
   * isNumberAccount and getOwnAccount reads isOwnAccount.
   */
  public Boolean getNumberAccount() {
    return isNumberAccount;
  }

  public String getOperationId() {
    return operationId;
  }

  public Boolean getOwnAccount() {
    return isOwnAccount;
  }

  public void setDestin(String destin) {
    this.destin = destin;
  }

  public void setNumberAccount(Boolean numberAccount) {
    isNumberAccount = numberAccount;
  }

  public void setOperationId(String operationId) {
    this.operationId = operationId;
  }

  public void setOwnAccount(Boolean ownAccount) {
    isOwnAccount = ownAccount;
  }

  @Override
  public String toString() {
    return "InsertFavouriteObject{" +
            "operationId='" + operationId + '\'' +
            ", isNumberAccount=" + isNumberAccount +
            ", isOwnAccount=" + isOwnAccount +
            ", destin='" + destin + '\'' +
            '}';
  }
}
