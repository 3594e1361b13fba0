package app.event

/**
 * A row of the visitor list: type 1 is a FrequentVisitor, types 0 and 2 are Events (invites).
 */
open class VisitorItem(var type: Int)
