/*
 * ListIndexes subclass; both constructors ignore arguments and pass zero upward.
 */
package app.collections

open class ExtendedListIndexes : ListIndexes {
    constructor() : super(0)

    constructor(ignored: Int) : super(0)
}
