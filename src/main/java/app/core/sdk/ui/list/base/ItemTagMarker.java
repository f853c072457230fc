/*
 * Empty interface that declares no methods; ItemBase.tag is declared with this type.
 */
package app.core.sdk.ui.list.base;

public interface ItemTagMarker {
}
