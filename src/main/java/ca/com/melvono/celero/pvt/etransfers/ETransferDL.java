/*
 * Holds the host, scheme and query parts of an e-transfer link. Values are set once in the
 * constructor and never changed, since there are no setters. The class is Serializable, so it can
 * be written with standard Java serialization.
 */
package ca.com.melvono.celero.pvt.etransfers;

import java.io.Serializable;

public class ETransferDL implements Serializable {

    private String host;
    private String scheme;
    private String query;

    public ETransferDL(String host, String scheme, String query) {
        this.host = host;
        this.scheme = scheme;
        this.query = query;
    }

    public String getHost() {
        return host;
    }

    public String getQuery() {
        return query;
    }

    public String getScheme() {
        return scheme;
    }

}
