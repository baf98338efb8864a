/*
 * Exposes two shared int arrays as public static constants; their elements stay writable.
 */
package F;

public final class a_2 {
    public static final int[] a = {2130969322, 2130969827};
    public static final int[] b = {16842931, 2130969337, 2130969338, 2130969339, 2130969388, 2130969401, 2130969402};
}
