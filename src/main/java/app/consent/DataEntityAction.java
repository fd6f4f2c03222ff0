/*
 * Declares an accept test for each DataEntity and a separate flush step.
 */
package app.consent;

public abstract class DataEntityAction {

    public abstract boolean accept(DataEntity dataEntity);

    public abstract void flush();
}
