/*
 * Turns a list of TreeNode objects into a linked tree and then back into list form. flatten links
 * nodes by ID and walks each root depth-first, so every node follows its parent and its whole
 * subtree comes before its next sibling. getVisibleNodes filters that order down to the rows to
 * show and refreshes icons as it goes.
 */
package com.brilano.dongchidi.customview.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:TreeUtils<br>
 */

public class TreeUtils {
    /**
     * 根据树节点对象集合集合返回包含所有根节点与孩子节点的集合
     */

    public static List<TreeNode> flatten(List<TreeNode> nodes, int expandLevel) {
        List<TreeNode> result = new ArrayList<TreeNode>();
        nodes = linkNodes(nodes);
        // Roots are the nodes left with no parent after linking, kept in input order; nodes whose
        // parent ID matched no node also become roots.
        for (TreeNode node: getRootNodes(nodes) ) {
            appendNode(result, node, expandLevel, 1);//首层级从1计算  根据配置展开层级配置
        }
        return result;
    }

    /**
     * 获得需要显示的节点集合集合
     */

    public static List<TreeNode> getVisibleNodes(List<TreeNode> allNodes) {
        List<TreeNode> visibles = new ArrayList<TreeNode>();
        for (TreeNode node: allNodes) {
            // Visibility depends only on the direct parent's expanded flag.
            if (node.isRoot() || node.isParentExpanded()) {

                updateIcon(node);
                visibles.add(node);
            }
        }
        return visibles;
    }


    /**
     * Compares every pair once, with i before j, and links them in whichever direction the IDs
     * match, so the work grows with the square of the list size. Children are appended, so
     * existing children lists would gain repeats unless they are emptied first.
     */
    private static List<TreeNode> linkNodes(List<TreeNode> nodes) {
        // 将树状的数节点信息列表构架成树形结构

        for (int i = 0; i < nodes.size(); i++) {
            TreeNode n = nodes.get(i);
            for (int j = i + 1; j < nodes.size(); j++) {
                TreeNode m = nodes.get(j);
                if (m.getParentId() instanceof String) {//ID为String类型
                    if (m.getParentId().equals(n.getNodeId())) {
                        n.getChildren().add(m);
                        m.setParent(n);
                    } else if (m.getNodeId().equals(n.getParentId())) {
                        m.getChildren().add(n);
                        n.setParent(m);
                    }
                } else {
                    //NodeId只有integer类型的情况
                    if (sameId(m.getParentId(), n.getNodeId())) {
                        n.getChildren().add(m);
                        m.setParent(n);
                    } else if (sameId(m.getNodeId(), n.getParentId())) {
                        m.getChildren().add(n);
                        n.setParent(m);
                    }
                }
            }
        }
        return nodes;
    }

    // 按值比较ID，两者都为null时视为相同
    private static boolean sameId(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    private static List<TreeNode> getRootNodes(List<TreeNode> nodes) {
        List<TreeNode> rootNodes = new ArrayList<TreeNode>();
        for (TreeNode node: nodes) {
            if (node.isRoot()) {
                rootNodes.add(node);
            }
        }
        return rootNodes;
    }

    private static <T, B> void appendNode(List<TreeNode> result, TreeNode<T, B> node, int expandLevel, int nodeLevel) {
        result.add(node);
        // Roots are level 1, so expandLevel 2 expands roots and their children, which shows the
        // grandchildren. Nodes with autoExpand false keep their current state.
        if(node.autoExpand && expandLevel >= nodeLevel){
            node.setExpanded(true);
        }
        if (!node.isLeaf()) {
            for (int j = 0; j < node.getChildren().size(); j++) {
                appendNode(result, node.getChildren().get(j), expandLevel, nodeLevel+1);
            }
        }
    }

    //更新图标

    private static void updateIcon(TreeNode node) {
        if(node.getChildren().size() > 0 && node.isExpanded()){
            //展开
            node.setIconRes(node.expandedIcon);
        }else if(node.getChildren().size() > 0 && !node.isExpanded()){
            //收起
            node.setIconRes(node.collapsedIcon);
        }else{
            //无子节点
            node.setIconRes(-1);
        }
    }

}
