/*
 * Marker type that bounds the listener each holder and adapter carries; it declares no methods.
 */
package brarelix.chengnuovax.easyanontion.adapter;

public interface HolderBaseListener {
}
