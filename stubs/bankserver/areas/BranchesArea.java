// Part of the bank server stand-in (see bankserver.BankServer): branches and ATMs (before login).
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;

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
                    list.add(obj("Name", b.name, "Address", b.address, "City", b.city, "Province", "ON",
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
                    list.add(obj("AtmId", b.id, "AtmOwner", "Bank", "Hours", "24h", "StreetName", b.address,
                            "City", b.city, "Province", "ON", "Latitude", b.latitude, "Longitude", b.longitude,
                            "PublicAccess", true, "CashDispenser", true, "FullFunction", true));
                }
            }
            return obj("ATMList", arr(list));
        });
    }
}
