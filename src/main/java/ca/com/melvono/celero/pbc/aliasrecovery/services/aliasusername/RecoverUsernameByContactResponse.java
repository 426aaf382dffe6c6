package ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername;

import bc.c_2;

import java.io.Serializable;
import java.util.List;

public class RecoverUsernameByContactResponse implements Serializable {

    /**
     * The list is read from the "Collection" field of the reply.
     */
    @c_2("Collection")
    private List<UsernameData> listUsernames;

    public List<UsernameData> getListUsernames() {
        return listUsernames;
    }

}
