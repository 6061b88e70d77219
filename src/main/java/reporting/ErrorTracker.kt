package reporting

/**
 * Marks where the dialog helpers swallow an error; nothing is reported.
 */
object ErrorTracker
