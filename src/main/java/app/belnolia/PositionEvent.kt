package app.belnolia

/**
 * Posted on the EventBus by a home card that dismisses itself; position is the card's place in
 * the home list.
 */
data class PositionEvent(val position: Int)
