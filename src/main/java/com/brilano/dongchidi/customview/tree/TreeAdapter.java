/*
 * ListView adapter that shows a tree of TreeNode objects as an indented flat list. TreeUtils links
 * and flattens incoming nodes into allNodes in depth-first order. visibleNodes is derived from
 * allNodes by keeping roots and the children of expanded nodes, and each row position indexes
 * visibleNodes. Expanding or collapsing recomputes only visibleNodes, while every insert path goes
 * through insertAndRefresh, which relinks the whole tree.
 */
package com.brilano.dongchidi.customview.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:TreeAdapter<br>
 */

public abstract class TreeAdapter extends BaseAdapter {
    protected Context context;

    protected List<TreeNode> visibleNodes = new ArrayList<TreeNode>();

    protected List<TreeNode> allNodes = new ArrayList<>();

    /**
     * Deepest level that flatten auto-expands; roots count as level 1, so 0 expands nothing and 1
     * opens only the roots.
     */
    private int expandLevel = 0;

    protected LayoutInflater inflater;
    private int expandedIcon = -1;
    private int collapsedIcon = -1;
    private OnTreeNodeClickListener listener;

    public TreeAdapter(ListView listView, Context context, List<TreeNode> nodes, int expandLevel, int expandedIcon, int collapsedIcon) {
        this.expandedIcon = expandedIcon;
        this.collapsedIcon = collapsedIcon;
        //初始化节点children集合，并添加通用父子节点控制参数
        for(TreeNode node : nodes){
            // Children are cleared because flatten rebuilds them by appending; links left from
            // earlier use would otherwise be duplicated.
            node.getChildren().clear();
            node.expandedIcon = expandedIcon;
            node.collapsedIcon = collapsedIcon;
        }

        this.expandLevel = expandLevel;
        this.context = context;
        this.allNodes = TreeUtils.flatten(nodes, expandLevel);
        this.visibleNodes = TreeUtils.getVisibleNodes(allNodes);
        this.inflater = LayoutInflater.from(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggling before the lookup is harmless: expanding or collapsing changes only the
                // rows after position, so the same node is still at position.
                toggleNode(position);
                if(listener != null){
                    listener.onNodeClick(visibleNodes.get(position), position);
                }
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener){
        this.listener = listener;
    }

    public TreeAdapter(ListView listView, Context context, List<TreeNode> nodes, int expandLevel) {
        this(listView, context, nodes, expandLevel, -1, -1);
    }

    public abstract View getNodeView(TreeNode node, int position, View convertView, ViewGroup parent);


    /**
     * 设置树列表数据源
     * @param nodes
     */
    public void setNodes(List<TreeNode> nodes, int expandLevel){
        allNodes.clear();
        // With allNodes emptied, only the new nodes are linked and flattened.
        insertNodes(-1, nodes,  expandLevel);
    }

    /**
     * 根据position插入节点集合数据并更新展开层级
     * @param nodes
     */
    public void insertNodes(int position, List<TreeNode> nodes, int expandLevel){
        this.expandLevel = expandLevel;
        insertAndRefresh(position, nodes);
    }

    /**
     * 根据position插入节点集合数据
     * @param nodes
     * 使用当前的展开层级
     */
    public void insertNodesAt(int position, List<TreeNode> nodes){
        insertAndRefresh(position, nodes);
    }

    public void addNodes(List<TreeNode> nodes){
        addNodesWithLevel(nodes, expandLevel);
    }

    /**
     * 追加节点并更新指定最大展开子层级
     * @param nodes
     * @param expandLevel
     */
    public void addNodesWithLevel(List<TreeNode> nodes, int expandLevel){
        this.expandLevel = expandLevel;
        insertAndRefresh(-1, nodes);
    }

    /**
     * 追加节点
     * @param node
     * 使用当前的展开层级
     */
    public void addNode(TreeNode node){
        addNodeWithLevel(node, expandLevel);
    }

    /**
     * 追加节点并指定展开的子层级
     * @param node
     * @param level
     */
    public void addNodeWithLevel(TreeNode node, int level){
        List<TreeNode> nodes = new ArrayList<>();
        nodes.add(node);
        this.expandLevel = level;
        insertAndRefresh(-1, nodes);
    }

    /**
     * A position of -1 appends. Any other value inserts before that index of allNodes, which is
     * the flattened list, so hidden rows count too.
     */
    private void insertAndRefresh(int position, List<TreeNode> nodes){
        //初始化节点children集合，并添加通用父子节点控制参数
        for(int i=0;i<nodes.size();i++){
            TreeNode node = nodes.get(i);
            node.getChildren().clear();
            node.expandedIcon = expandedIcon;
            node.collapsedIcon = collapsedIcon;
        }

        for(int i=0;i<allNodes.size();i++){
            // New nodes keep their own autoExpand. Turning it off on existing nodes preserves the
            // expanded state the user set on them.
            TreeNode node = allNodes.get(i);
            //解包树节点
            node.getChildren().clear();
            //追加节点后，通过动态插入数据控制展开
            //autoExpand未复位，在flatten后不会设置展开
            node.autoExpand = false;
        }

        if(position != -1){
            allNodes.addAll(position, nodes);
        }else{
            allNodes.addAll(nodes);
        }

        // flatten returns a new list, so allNodes is replaced rather than changed in place.
        this.allNodes =  TreeUtils.flatten(allNodes, expandLevel);
        this.visibleNodes = TreeUtils.getVisibleNodes(allNodes);

        notifyDataSetChanged();
    }

    public List<TreeNode> getAllNodes(){
        if(allNodes == null){
            allNodes = new ArrayList<>();
        }
        return allNodes;
    }

    /**
     * Leaves are ignored. Collapsing also collapses every descendant through TreeNode.setExpanded,
     * so reopening the node shows only its direct children.
     */
    public void toggleNode(int position) {
        TreeNode parent = visibleNodes.get(position);
        if(parent == null){
            return;
        }

        if(!parent.isLeaf()) {
            boolean value = !parent.isExpanded();
            parent.setExpanded(value);
            this.visibleNodes = TreeUtils.getVisibleNodes(allNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNode node = visibleNodes.get(position);
        View view = getNodeView(node, position, convertView, parent);
        // Indents 30 px per level, so a level-2 node gets 60 px of left padding; this replaces any
        // left padding the subclass set.
        view.setPadding(node.getLevel() * 30, 3, 3, 3);
        return view;
    }

    /**
     * Sets the flag on the node and its whole subtree, then adjusts the ancestors, and redraws
     * once at the end.
     */
    protected void setNodeChecked(TreeNode n, boolean checked){
        n.setChecked(checked);

        setChildrenChecked(n, checked);

        if(n.getParent() != null){
            updateParentChecked(n.getParent(), checked);
        }

        notifyDataSetChanged();
    }

   /**
    * Both branches set the flag; the recursion stops at leaves, whose children list is empty.
    */
   public <T, B> void setChildrenChecked(TreeNode<T, B> n, boolean checked){
        if(!n.isLeaf()){
            n.setChecked(checked);
            for(TreeNode c : n.getChildren()){
                setChildrenChecked(c, checked);
            }
        }else{
            n.setChecked(checked);
        }
    }

    /**
     * Checking marks every ancestor. Unchecking clears an ancestor only when none of its children
     * is still checked, but the walk continues to the root either way; the next ancestor then sees
     * a checked child and stays checked.
     */
    private void updateParentChecked(TreeNode n, boolean checked){

        if(checked){
            //选中时所有祖先节点都选中
            n.setChecked(checked);
            if(n.getParent() != null){
                updateParentChecked(n.getParent(), checked);
            }
        }else{
            boolean hasCheckedSibling = false;
            for(TreeNode c : (List<TreeNode>) n.getChildren()){
                if(c.isChecked()){
                    hasCheckedSibling = true;
                }
            }

            if(!hasCheckedSibling){
                n.setChecked(checked);
            }

            if(n.getParent() != null){
                updateParentChecked(n.getParent(), checked);
            }
        }

    }
}
