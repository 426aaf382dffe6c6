package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import bc.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response wrapper; its list may be null when the key is absent.
 */
public class ViewEStatementsResponse implements Serializable {

  @c_2("EStatementsByYear")
  private List<EStatementsByYear> eStatementsByYears;

  public List<EStatementsByYear> geteStatementsByYears() {
    return eStatementsByYears;
  }

}
