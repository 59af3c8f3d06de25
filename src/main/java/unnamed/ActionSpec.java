package unnamed;

/**
 * A remote input of a notification action.
 */
abstract class ActionSpec {
}
