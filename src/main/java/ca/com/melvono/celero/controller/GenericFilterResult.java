/*
 * Holds the outcome of one chosen filter as a filter type, a result value and the index it came
 * from.
 */
package ca.com.melvono.celero.controller;

//Class used to facilitate the result of each selected filter
public class GenericFilterResult {

    private int filterType;
    /**
     * Both are plain Object, so the reader must know which type each filter type puts here and
     * cast it to match.
     */
    private Object result, resultIndex;

    public GenericFilterResult(int filterType, Object result, Object resultIndex) {
        this.filterType = filterType;
        this.result = result;
        this.resultIndex = resultIndex;
    }

    public int getFilterType() {
        return filterType;
    }

    public Object getResult() {
        return result;
    }

    public Object getResultIndex() {
        return resultIndex;
    }

    /**
     * The type and index setters are package-private; outside this package, only the result can be
     * changed after construction.
     */
    void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    void setResultIndex(Object resultIndex) {
        this.resultIndex = resultIndex;
    }

}
