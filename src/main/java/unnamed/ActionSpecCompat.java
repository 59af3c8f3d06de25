package unnamed;

/**
 * The remote input type that NotificationAction keeps.
 */
abstract class ActionSpecCompat extends ActionSpec {
}
