/*
 * Builds a person-change event by copying the Person's id and displayName fields into string
 * extras.
 */
package app.event;

import model.Person;

public class PersonChangedEvent extends BaseEvent {
  public PersonChangedEvent(Person personInfo) {
    super("com.ralderel.event.PersonChanged");
    this.putString("id", personInfo.id);
    this.putString("displayName", personInfo.displayName);
  }
}
