/*
 * Empty deprecated abstract base class; subclasses inherit no members from it.
 */
package unnamed;

@Deprecated
public abstract class LegacyBase {
}
