/*
 * Turns ATM and branch API replies into the shared AtmBranchMV display model and filters mixed
 * lists by type. manageResponseAtms maps each ATMItem itself, while manageResponseBranchs hands
 * the list to formatBranchesIntoAtmBranchMV. That method also picks the contacts and builds the
 * schedule text for today and for the full week. Each mapped entry is tagged ATM_TYPE or
 * BRANCH_TYPE, and the two filter methods test that tag. No instance state is kept.
 */
package ca.com.melvono.celero.pvt.branches;

import android.util.Log;

import ca.com.melvono.celero.pvt.branches.object.ATMItem;
import ca.com.melvono.celero.pvt.branches.object.AtmBranchMV;
import ca.com.melvono.celero.pvt.branches.object.BranchItem;
import ca.com.melvono.celero.pvt.branches.object.Contact;
import ca.com.melvono.celero.pvt.branches.object.Timetable;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ManageListAtmsBranchs {


    /**
     * Returns a new list of the ATM entries in their original order. The input list is not
     * changed, and an empty input gives an empty list.
     */
    public ArrayList<AtmBranchMV> filterListByAtms(List<AtmBranchMV> atmBranchMVList) {
        ArrayList<AtmBranchMV> atmBranchMVArrayList = new ArrayList<>();
        for (AtmBranchMV atm: atmBranchMVList) {
            if (atm.getType() == AtmBranchMV.ATM_TYPE) {
                atmBranchMVArrayList.add(atm);
            }
        }
        return atmBranchMVArrayList;
    }

    /**
     * Works like filterListByAtms but keeps the BRANCH_TYPE entries.
     */
    public ArrayList<AtmBranchMV> filterListByBranchs(List<AtmBranchMV> atmBranchMVList) {
        ArrayList<AtmBranchMV> atmBranchMVArrayList = new ArrayList<>();
        for (AtmBranchMV atm: atmBranchMVList) {
            if (atm.getType() == AtmBranchMV.BRANCH_TYPE) {
                atmBranchMVArrayList.add(atm);
            }
        }
        return atmBranchMVArrayList;
    }

    /**
     * When no contact matches, the phone number and the email are left unset. The caller only
     * calls this when the contacts list is not empty.
     */
    private void filterContacts(BranchItem branch, AtmBranchMV atmBranchMV) {
        // Only the first phone contact that is not empty is used.
        for (Contact contact : branch.getContacts()) {
            if ("phone".equalsIgnoreCase(contact.getContactType()) && StringUtils.isNotEmpty(contact.getPhone())){
                atmBranchMV.setPhoneNumber(FormatterUtils.formatString(contact.getPhone()));
                break;
            }
        }

        // The same first-match-then-stop rule fills the email field.
        for (Contact contact : branch.getContacts()) {
            if ("email".equalsIgnoreCase(contact.getContactType()) && StringUtils.isNotEmpty(contact.getPhone())){
                atmBranchMV.setEmail(FormatterUtils.formatString(contact.getPhone()));
                break;
            }
        }
    }


    /**
     * Maps each branch, in input order, to one AtmBranchMV, so the result has the same size as the
     * input.
     */
    public ArrayList<AtmBranchMV> formatBranchesIntoAtmBranchMV(List<BranchItem> listBranchs) {
        ArrayList<AtmBranchMV> response = new ArrayList<>();
        for (BranchItem b : listBranchs) {
            AtmBranchMV atmBranchMV = new AtmBranchMV();
            //tipo d ebranch
            atmBranchMV.setType(AtmBranchMV.BRANCH_TYPE);

            //name
            atmBranchMV.setName(FormatterUtils.formatString(b.getName()));

            //address
            String addr = b.getAddress() + ", " + b.getCity() + " " + b.getProvince() + " " + b.getPostalCode();
            // With address "100 Main St", city "Toronto", province "ON" and postal code "M5V 1A1",
            // the street line becomes "100 Main St, Toronto ON M5V 1A1" before formatString. City,
            // province and postal code are also stored separately.
            atmBranchMV.setStreetName(FormatterUtils.formatString(addr));

            atmBranchMV.setCity(FormatterUtils.formatString(b.getCity()));
            atmBranchMV.setProvince(FormatterUtils.formatString(b.getProvince()));
            atmBranchMV.setPostalCode(FormatterUtils.formatString(b.getPostalCode()));

            if (CollectionUtils.isNotEmpty(b.getContacts())) {
                //contacts
                filterContacts(b,atmBranchMV);
            }

            // Coordinates may use a comma as the decimal separator, so "43,65" becomes "43.65"
            // before parsing. Any exception in either parse resets both latitude and longitude to
            // 0.0, so a half-parsed pair is never kept.
            try {
                atmBranchMV.setLatitude(Double.parseDouble(FormatterUtils.formatString(b.getLatitude().toString().replace(',','.'))));
                atmBranchMV.setLongitude(Double.parseDouble(FormatterUtils.formatString(b.getLongitude().toString().replace(',','.'))));
            } catch (Exception e) {
                atmBranchMV.setLatitude(0.0);
                atmBranchMV.setLongitude(0.0);
            }

            //services:
            atmBranchMV.setListServices(b.getServices());
            //schedule (short & full)
            if (b.getTimetable() != null) {
                // The current day is lower-cased and compared case-insensitively with each
                // timetable name, so only the entry for today sets the short schedule.
                String currentDay = MobileDateUtils.currentDay().toLowerCase();
                atmBranchMV.setListTimetable(b.getTimetable());
                StringBuilder completeSchedule = new StringBuilder();
                for (Timetable tt : b.getTimetable()) {
                    //short
                    if (currentDay.equalsIgnoreCase(tt.getName().toLowerCase())) {
                        StringBuilder sb = new StringBuilder();
                        // A closed day gives "Closed" and sets the closed flag. An open day gives
                        // "<opening> - <closing>" from formatDateToShowHour. setClosed is called
                        // only for a closed day.
                        if (tt.getClosed()) {
                            sb.append("Closed");
                            atmBranchMV.setClosed(tt.getClosed());
                        } else {
                            //openinghours and closinghours
                            sb.append(MobileDateUtils.formatDateToShowHour(tt.getOpeningHours()));
                            sb.append(" - ");
                            sb.append(MobileDateUtils.formatDateToShowHour(tt.getClosingHours()));

                        }
                        atmBranchMV.setScheduleShort(sb.toString());
                    }
                    //complete


                    completeSchedule.append(tt.getName());
                    completeSchedule.append(": ");
                    // Each entry adds one line to the full schedule in timetable order. For
                    // example, a closed Sunday followed by an open Monday give "Sunday:
                    // Closed\nMonday: <opening> - <closing>\n", ending with a newline.
                    if (tt.getClosed()) {
                        completeSchedule.append("Closed");
                    } else {
                        completeSchedule.append(MobileDateUtils.formatDateToShowHour(tt.getOpeningHours()));
                        completeSchedule.append(" - ");
                        completeSchedule.append(MobileDateUtils.formatDateToShowHour(tt.getClosingHours()));
                    }
                    completeSchedule.append("\n");
                }

                // With a null timetable, neither schedule text nor the closed flag is set.
                atmBranchMV.setScheduleComplete(completeSchedule.toString());
            }
            response.add(atmBranchMV);
        }
        return response;

    }

    public String calculateHoursOpen() {
        return "";
    }


    /**
     * The reply must not be null. Returns an empty list, never null, when the Result or its
     * ATMList is null or empty.
     */
    public ArrayList<AtmBranchMV> manageResponseAtms(ResponseListAtms responseListAtms) {
        ArrayList<AtmBranchMV> response = new ArrayList<>();

        if (responseListAtms.getResult() != null && responseListAtms.getResult().getATMList() != null && !responseListAtms.getResult().getATMList().isEmpty()) {
            Log.d("BRANCHS&ATM","Manage List ATMS : " + responseListAtms.getResult().getATMList().size());

            for (ATMItem atm : responseListAtms.getResult().getATMList()) {
                AtmBranchMV atmBranchMV = new AtmBranchMV();
                //tipo d ebranch
                atmBranchMV.setType(AtmBranchMV.ATM_TYPE);

                //name
                atmBranchMV.setName(FormatterUtils.formatString(atm.getAtmOwner()));

                //address
                String addr = atm.getStreetNumber() + " " + atm.getStreetName() + " " + atm.getStreetType() + ", " + atm.getCity() + " " + atm.getProvince() + " " + atm.getPostalCode();
                // An ATM is named after its owner. Street number "12", name "King", type "St",
                // city "Toronto", province "ON" and postal code "M5V" give "12 King St, Toronto ON
                // M5V".
                atmBranchMV.setStreetName(FormatterUtils.formatString(addr));

                atmBranchMV.setCity(FormatterUtils.formatString(atm.getCity()));
                atmBranchMV.setProvince(FormatterUtils.formatString(atm.getProvince()));
                atmBranchMV.setPostalCode(FormatterUtils.formatString(atm.getPostalCode()));

                //drive trough
                atmBranchMV.setHasDriveThrough(atm.getDriveThru());

                //complete
                atmBranchMV.setScheduleComplete(atm.getHours());

                // An ATM gets its full schedule straight from the hours string and has no short
                // schedule or closed flag. Its coordinates use the same comma fix and 0.0 fallback
                // as branches.
                try {
                    atmBranchMV.setLatitude(Double.parseDouble(FormatterUtils.formatString(atm.getLatitude().toString().replace(',','.'))));
                    atmBranchMV.setLongitude(Double.parseDouble(FormatterUtils.formatString(atm.getLongitude().toString().replace(',','.'))));
                } catch (Exception e) {
                    atmBranchMV.setLatitude(0.0);
                    atmBranchMV.setLongitude(0.0);
                }
                response.add(atmBranchMV);
            }

        }
return response;
    }

    /**
     * Uses the same empty guard as manageResponseAtms and passes a non-empty branch list to
     * formatBranchesIntoAtmBranchMV.
     */
    public ArrayList<AtmBranchMV> manageResponseBranchs(ResponseListBranchs responseListBranchs) {
        ArrayList<AtmBranchMV> response = new ArrayList<>();

        if (responseListBranchs.getResult() != null && responseListBranchs.getResult().getBranchList() != null && !responseListBranchs.getResult().getBranchList().isEmpty()) {
            Log.d("BRANCHS&ATM","Manage List BRANCHS : " + responseListBranchs.getResult().getBranchList().size());
            response = formatBranchesIntoAtmBranchMV(responseListBranchs.getResult().getBranchList());
        }
        return response;
    }


}
