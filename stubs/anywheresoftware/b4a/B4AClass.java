// Stand-in for the B4A runtime's B4AClass: the base of the project's classes (classfunciones,
// csprint, clswindowmodal, ...), written from this project's call sites.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getActivityBA() {
            return ba.activityBA();
        }
    }
}
