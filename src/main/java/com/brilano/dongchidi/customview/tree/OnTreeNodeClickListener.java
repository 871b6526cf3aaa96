/*
 * Callback fired after a tapped tree row has toggled its node.
 */
package com.brilano.dongchidi.customview.tree;

public interface OnTreeNodeClickListener {
	public void onNodeClick(TreeNode node, int position);
}
