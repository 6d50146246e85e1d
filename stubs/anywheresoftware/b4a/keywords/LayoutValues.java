// Stand-in for the B4A runtime's LayoutValues (written from this project's call sites): only the type
// of a designer-script parameter; the scripts read nothing from it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
