package callback

/**
 * A dialog button's action.
 */
typealias ClickAction = () -> Unit
