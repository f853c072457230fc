/*
 * Empty marker interface; implementers gain only the type, no methods.
 */
package errors;

public interface ErrorMarker {

}
