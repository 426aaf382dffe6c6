/*
 * Top-level statements response: a list of year groups, each holding that year's statements.
 */
package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ViewEStatementsResponse implements Serializable {

  @SerializedName("EStatementsByYear")
  private List<EStatementsByYear> eStatementsByYears;

  /**
   * Returns the list as parsed, or null when the key was absent from the response.
   */
  public List<EStatementsByYear> geteStatementsByYears() {
    return eStatementsByYears;
  }

}
