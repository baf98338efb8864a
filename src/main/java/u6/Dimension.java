/*
 * Holds a width and height compared by value, with a hash mixing both and text of the form
 * widthxheight.
 */
package u6;

public final class Dimension {
    private int height;
    private int width;

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Dimension) {
            Dimension dim = (Dimension) obj;
            return this.width == dim.width && this.height == dim.height;
        }
        return false;
    }

    public final int hashCode() {
        // For width 2 and height 3 the hash is 2 * 32713 + 3 = 65429.
        return (this.width * 32713) + this.height;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
