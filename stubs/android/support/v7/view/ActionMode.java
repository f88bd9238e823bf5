// Stand-in for the support library's action mode type; the app only passes it on.
package android.support.v7.view;

public abstract class ActionMode {
}
