/*
 * Mutable Serializable holder of a recipient address, a title and a list of detail values.
 */
package ca.com.melvono.celero.components.bottomMenu.objects;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance succeeds only if each ObjectDetailValue in the list is itself
 * serializable.
 */
public class EmailAttachmentObject implements Serializable {

  private String emailTo;
  private String title;
  private ArrayList<ObjectDetailValue> elements;

  /**
   * The list reference is stored as given, not copied, so later changes to the caller's list show
   * through getElements.
   */
  public EmailAttachmentObject(String emailTo, String title, ArrayList<ObjectDetailValue> elements) {
    this.emailTo = emailTo;
    this.title = title;
    this.elements = elements;
  }

  public ArrayList<ObjectDetailValue> getElements() {
    return elements;
  }

  public String getEmailTo() {
    return emailTo;
  }

  public String getTitle() {
    return title;
  }

  public void setElements(ArrayList<ObjectDetailValue> elements) {
    this.elements = elements;
  }

  public void setEmailTo(String emailTo) {
    this.emailTo = emailTo;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String toString() {
    return "EmailAttachmentObject{" +
            "emailTo='" + emailTo + '\'' +
            ", title='" + title + '\'' +
            ", elements=" + elements +
            '}';
  }
}
