// Part of the bank server stand-in (see bankserver.BankServer): branches and ATMs (before login).
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import bankserver.BankServer;
import bankserver.BankState;

public final class BranchesArea implements Area {

    @Override
    public void register(BankServer server) {
        server.route("public/custom/getBranches", call -> {
            List<JsonElement> list = new ArrayList<>();
            for (BankState.Branch b : call.server.state.branches) {
                if (!b.atm) {
                    list.add(obj("Name", b.name, "Address", b.address, "City", b.city, "Province", "ON", "PostalCode", "",
                            "Latitude", String.valueOf(b.latitude), "Longitude", String.valueOf(b.longitude),
                            "Contacts", arr(List.of(obj("ContactType", "Phone", "Phone", b.phone))),
                            "Timetable", arr(List.of(obj("Name", "Monday", "OpeningHours", "09:00",
                                    "ClosingHours", "17:00", "Closed", false, "OpenLate", false)))));
                }
            }
            return obj("Branches", arr(list));
        });
        server.route("public/custom/getATMs", call -> {
            List<JsonElement> list = new ArrayList<>();
            for (BankState.Branch b : call.server.state.branches) {
                if (b.atm) {
                    // The address as the app joins it back: number, name and type of the street.
                    String[] street = b.address.split(" ");
                    list.add(obj("AtmId", b.id, "AtmOwner", b.name, "Hours", "24h", "StreetNumber", street[0],
                            "StreetName", String.join(" ", java.util.Arrays.copyOfRange(street, 1, street.length - 1)),
                            "StreetType", street[street.length - 1], "City", b.city, "Province", "ON", "PostalCode", "",
                            "Latitude", b.latitude, "Longitude", b.longitude, "DriveThru", false,
                            "PublicAccess", true, "CashDispenser", true, "FullFunction", true));
                }
            }
            return obj("ATMList", arr(list));
        });
        // The framework's list (BranchesPresenter, the watch's "near me"): branches and ATMs alike, an
        // ATM with no branch types.
        server.route("public/branches", call -> {
            List<JsonElement> list = new ArrayList<>();
            for (BankState.Branch b : call.server.state.branches) {
                List<JsonElement> types = b.atm ? List.of() : List.of(new JsonPrimitive(1));
                list.add(obj("BranchID", b.id, "Name", b.name, "Address", obj("Street", b.address, "City", b.city, "Country", "CA"),
                        "Contacts", obj("Phone", b.phone), "Coordinates", obj("Latitude", b.latitude, "Longitude", b.longitude),
                        "WorkingPeriod", b.atm ? "24h" : "Monday 09:00-17:00", "BranchTypes", arr(types)));
            }
            return obj("Branches", arr(list));
        });
    }
}
