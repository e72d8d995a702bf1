/*
 * Marker interface that extends BaseSource and declares nothing of its own.
 */
package unnamed;

public interface ExtendedSource extends BaseSource {
}
