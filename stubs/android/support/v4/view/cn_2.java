// Stand-in for the support library's ViewPager.OnPageChangeListener under its build name
// (android.support.v4.view.cn_2): a(int) = onPageSelected.
package android.support.v4.view;

public interface cn_2 extends ViewPager.OnPageChangeListener {
	@Override
	void a(int position);
}
