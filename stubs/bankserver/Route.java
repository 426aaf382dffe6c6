// Part of the bank server stand-in (see BankServer).
package bankserver;

import com.google.gson.JsonElement;

/** The answer of one service path: the "Result" of the envelope, or a BankError. */
public interface Route {
    JsonElement answer(Call call);
}
