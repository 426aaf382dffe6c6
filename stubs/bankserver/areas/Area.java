// Part of the bank server stand-in (see bankserver.BankServer).
package bankserver.areas;

import bankserver.BankServer;

/** The services of one area of the bank; a new area registers its routes the same way. */
public interface Area {
    void register(BankServer server);
}
