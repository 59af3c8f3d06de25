package unnamed;

/**
 * Base of the records that map one database row (drivers, expenses).
 */
public abstract class Entity {
}
