package app.event

/**
 * A row of the visitor list; type tells which kind it is (Event is 0).
 */
open class VisitorItem(var type: Int)
