// Stand-in for the support library's FragmentActivity under its readable name
// (android.support.v4.app.FragmentActivity): the same activity as its build name k, so that a
// subclass of either can host fragments (Fragment.u is a k).
package android.support.v4.app;

public class FragmentActivity extends k {
}
