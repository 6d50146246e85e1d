// Stand-in for the B4A runtime's Bit (written from this project's call sites): bitwise operations
// on ints. Also reached through the instance Common.Bit.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int a, int b) {
        return a | b;
    }
}
