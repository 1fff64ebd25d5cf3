/*
 * Click handler bound to an ExpandableMenu. The menu's expanded flag chooses between collapse and
 * the static expand method.
 */
package com.ralbetra.aichren.widget;

import android.view.View;

// 单击时在展开和收起之间切换
final class OwnerClickListener implements View.OnClickListener {
	final ExpandableMenu owner;
	OwnerClickListener(ExpandableMenu owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		if (owner.expanded) {
			owner.collapse();
		} else {
			ExpandableMenu.expand(owner);
		}
	}
}
