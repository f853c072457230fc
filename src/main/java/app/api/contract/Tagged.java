/*
 * Declares no members, so it only marks implementing types.
 */
package app.api.contract;

public interface Tagged {

}
