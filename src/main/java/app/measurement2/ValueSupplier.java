/*
 * Supplies a value on demand; Flag calls it when reading and refreshing.
 */
package app.measurement2;

public interface ValueSupplier
{
	Object get();
}
