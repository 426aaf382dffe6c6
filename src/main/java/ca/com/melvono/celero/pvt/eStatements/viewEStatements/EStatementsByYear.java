package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One year's group of statements. Both fields come from the keys named in their SerializedName
 * annotations.
 */
public class EStatementsByYear implements Serializable {

  /**
   * This is null when the key is absent, so callers must check it before iterating.
   */
  @SerializedName("EStatements")
  private List<EStatement> eStatements;
  @SerializedName("Year")
  private String year;

  public List<EStatement> getEStatements() {
    return eStatements;
  }

  public String getYear() {
    return year;
  }

}
