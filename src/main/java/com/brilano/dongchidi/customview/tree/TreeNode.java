/*
 * Tree node with a generic ID type for its own ID and its parent's ID, plus a user payload.
 * TreeUtils links nodes by setting parent and filling children. After that, the level, root, leaf
 * and parent-expanded answers come from those links rather than from the IDs.
 */
package com.brilano.dongchidi.customview.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:TreeNode<br>
 * Description:使用通用树节点对象(采样泛型节点ID避免自定义BeanId继承)<br>
 */

public class TreeNode<T, B> {
    private T nodeId; //节点ID
    private String name;  //节点名字
    private T parentId;   //父节点ID

    /**
     * Filled by TreeUtils.linkNodes; an empty list makes the node a leaf.
     */
    private List<TreeNode> children = new ArrayList<TreeNode>();

    private int index;

    private boolean checked;  //是否选中
    private boolean expanded = false;  //是否展开
    private TreeNode parent;  //父节点

    /**
     * Set by TreeUtils.updateIcon each time the visible nodes are computed; it is -1 when the node
     * has no children.
     */
    private int iconRes = -1;  //节点图标

    public B data;  //节点携带的用户数据

    public int expandedIcon = -1; //展开图标
    public int collapsedIcon = -1;  //收起图标

    /**
     * Read by TreeUtils.appendNode; when it is false, flatten never expands the node. TreeAdapter
     * clears it on existing nodes before relinking.
     */
    public boolean autoExpand = true;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int res) {
        this.iconRes = res;
    }

    /**
     * 无参构造器
     */
    public TreeNode() {
    }

    /**
     * 构造器
     */

    public TreeNode(T nodeId, T parentId, String name) {
        this.nodeId = nodeId;
        this.parentId = parentId;
        this.name = name;
    }


    public TreeNode(T nodeId, T parentId, String name, B data) {
        this.nodeId = nodeId;
        this.parentId = parentId;
        this.name = name;
        this.data = data;
    }

    public T getNodeId() {
        return nodeId;
    }

    public void setNodeId(T nodeId) {
        this.nodeId = nodeId;
    }

    public T getParentId() {
        return parentId;
    }

    public void setParentId(T parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isParentExpanded() {
        // A root has no parent and returns false; TreeUtils treats roots as visible regardless.
        return parent == null ? false : parent.isExpanded();
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public int getLevel() {
        // Counts parent links up to the root, so a root is 0 and its child is 1; the walk is
        // repeated on every call.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * Expanding changes only this node. Collapsing also collapses all descendants, so a later
     * expand shows only the direct children.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;

        if(!expanded){
            //关闭当前节点时，所有子节点关闭
            for(TreeNode node: children){
                node.setExpanded(expanded);
            }
        }
    }
}
