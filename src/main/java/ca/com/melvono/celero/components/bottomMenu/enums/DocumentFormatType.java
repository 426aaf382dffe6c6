/*
 * Enumerates the two document formats, PDF and CSV, each with a fixed integer id.
 */
package ca.com.melvono.celero.components.bottomMenu.enums;

public enum DocumentFormatType {
  PDF(0), CSV(1);

  private int mValue;

  DocumentFormatType(int id) {
    this.mValue = id;
  }
  public int id() {
    return mValue;
  }

}
