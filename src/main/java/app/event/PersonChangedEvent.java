package app.event;

import person.PersonInfo;

public class PersonChangedEvent extends BaseEvent {
  public PersonChangedEvent(PersonInfo personInfo) {
    super("com.ralderel.event.PersonChanged");
    // personInfo must not be null; its id and displayName are sent as strings.
    this.putString("id", personInfo.id);
    this.putString("displayName", personInfo.displayName);
  }
}
