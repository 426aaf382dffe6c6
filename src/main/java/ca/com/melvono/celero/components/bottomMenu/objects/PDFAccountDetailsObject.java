/*
 * Mutable Serializable holder of a list of detail values, an operation number and a title.
 */
package ca.com.melvono.celero.components.bottomMenu.objects;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.io.Serializable;
import java.util.ArrayList;

public class PDFAccountDetailsObject implements Serializable {

  private ArrayList<ObjectDetailValue> elements;
  private String operationNumber;
  private String title;

  /**
   * The caller's list reference is kept rather than a copy, so the caller and this object share
   * one list.
   */
  public PDFAccountDetailsObject(ArrayList<ObjectDetailValue> elements, String operationNumber, String title) {
    this.elements = elements;
    this.operationNumber = operationNumber;
    this.title = title;
  }

  public ArrayList<ObjectDetailValue> getElements() {
    return elements;
  }

  public String getOperationNumber() {
    return operationNumber;
  }

  public String getTitle() {
    return title;
  }

  public void setElements(ArrayList<ObjectDetailValue> elements) {
    this.elements = elements;
  }

  public void setOperationNumber(String operationNumber) {
    this.operationNumber = operationNumber;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String toString() {
    // The operation number and title are quoted in the output. The list is printed through
    // ArrayList.toString, which uses each element's own toString.
    return "PDFAccountDetailsObject{" +
            "elements=" + elements +
            ", operationNumber='" + operationNumber + '\'' +
            ", title='" + title + '\'' +
            '}';
  }
}
