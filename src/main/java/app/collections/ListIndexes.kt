package app.collections

open class ListIndexes : ListIndexesHelper {
    /**
     * The argument is ignored, and the helper always receives 0.
     */
    constructor() : super(0)

    /**
     * The argument is ignored, and the helper always receives 0.
     */
    constructor(ignored: Int) : super(0)

    companion object {
        /**
         * Returns the index of the element at [index] in [list], counted from the end of the list.
         *
         * @throws IndexOutOfBoundsException if [index] is negative or greater than the last index of [list].
         */
        @JvmStatic
        fun reversedElementIndex(index: Int, list: List<*>): Int {
            // When the last index is 4, index 1 maps to 3 and index 4 maps to 0. Any index outside
            // 0 through the last index throws instead.
            if (index < 0 || index > CollectionUtils2.lastIndex(list)) {
                throw IndexOutOfBoundsException("Element index $index must be in range [${0..CollectionUtils2.lastIndex(list)}].")
            }
            return CollectionUtils2.lastIndex(list) - index
        }

        /**
         * Returns the given [position] in [list], counted from the end of the list.
         *
         * Valid positions range from 0 to the size of [list]; a position equal to the size points
         * after the last element.
         *
         * @throws IndexOutOfBoundsException if [position] is negative or greater than the size of [list].
         */
        @JvmStatic
        fun reversedPositionIndex(position: Int, list: List<*>): Int {
            // Unlike element indexes, a position equal to size is allowed. For size 5, position 0
            // maps to 5 and position 5 maps to 0, so an empty list accepts only position 0.
            if (position < 0 || position > list.size) {
                throw IndexOutOfBoundsException("Position index $position must be in range [${0..list.size}].")
            }
            return list.size - position
        }
    }
}
