/*
 * Binds BN_HomeBanner items into one of two row layouts chosen by each item's type field: type 0
 * uses item_information_type_1 with the cover in its first image view, and every other type uses
 * item_information_type_7 with a single image view. getViewTypeCount and getItemViewType declare
 * those two kinds to the ListView, and getView switches on the same getItemViewType result, so the
 * layout and its holder class always match. Both branches fill title, author and creation time the
 * same way and hide the divider only on the last row.
 */
package com.brilano.dongchidi.activity.news.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.BaseListAdapter;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;

public class MultiTypeInformationAdapter extends BaseListAdapter<BN_HomeBanner> {

    private Context context;

    /**
     * The only values getItemViewType returns; ListView requires them to lie in 0 to
     * getViewTypeCount()-1, so a new type needs a new constant and a larger count together.
     */
    public interface ItemType{
        int TYPE_DEFAULT = 0;
        int TYPE_ALTERNATE = 1;
    }

    public MultiTypeInformationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BN_HomeBanner data = ts.get(position);
        // getItemViewType yields only the two ItemType values, so the default branch never runs
        // and each row is built by exactly one case.
        switch (getItemViewType(position)) {
            case ItemType.TYPE_DEFAULT:
                DualIconViewHolder holder = null;
                // a new row view is inflated for every item
                if (true) {
                    holder = new DualIconViewHolder();
                    convertView = inflater.inflate(R.layout.item_information_type_1, null);
                    holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder.publisher = (TextView) convertView.findViewById(R.id.tv_pulisher);
                    holder.time = (TextView) convertView.findViewById(R.id.tv_time);
                    holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    holder.iconAlt = (ImageView) convertView.findViewById(R.id.iv_icon_2);
                    holder.divider = convertView.findViewById(R.id.view_line);
                    convertView.setTag(holder);
                } else {
                    holder = (DualIconViewHolder) convertView.getTag();
                }

                // Position size-1 is the last row, e.g. position 9 of 10, and only it loses the
                // divider.
                if (position == getTs().size() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }

                // No cover means the first image view is hidden and the title may use 2 lines;
                // with a cover the title gets 3 lines, the second image view is hidden and the
                // first shows the loaded picture.
                if (TextUtils.isEmpty(data.getCover())) {
                    holder.icon.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.GONE);
                    holder.title.setMaxLines(2);
                } else {
                    holder.title.setMaxLines(3);
                    holder.iconAlt.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().getLoader().displayImage(context, data.getCover(), holder.icon, R.drawable.image_loading_default);
                }

                holder.title.setText(data.getTitle());
                holder.time.setText(data.getCreate());
                holder.publisher.setText(data.getAuthor());
                break;
            // Any type other than 0 lands here, e.g. 1, 2 or -1, because getItemViewType maps all
            // non-zero types to TYPE_ALTERNATE.
            case ItemType.TYPE_ALTERNATE:
                SingleIconViewHolder holder2 = null;
                // a new row view is inflated for every item
                if (true) {
                    holder2 = new SingleIconViewHolder();
                    convertView = inflater.inflate(R.layout.item_information_type_7, null);
                    holder2.title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder2.publisher = (TextView) convertView.findViewById(R.id.tv_pulisher);
                    holder2.time = (TextView) convertView.findViewById(R.id.tv_time);
                    holder2.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    holder2.divider = convertView.findViewById(R.id.view_line);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (SingleIconViewHolder) convertView.getTag();
                }

                if (position == getTs().size() - 1) {
                    holder2.divider.setVisibility(View.GONE);
                } else {
                    holder2.divider.setVisibility(View.VISIBLE);
                }

                // Here an empty cover only hides the single image view; the title line limit stays
                // as set by the layout in both cases.
                if (TextUtils.isEmpty(data.getCover())) {
                    holder2.icon.setVisibility(View.GONE);
                } else {
                    ImageLoader.getInstance().getLoader().displayImage(context, data.getCover(), holder2.icon, R.drawable.image_loading_default);
                }

                holder2.title.setText(data.getTitle());
                holder2.time.setText(data.getCreate());
                holder2.publisher.setText(data.getAuthor());
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of ItemType constants so ListView can keep separate pools for the
        // two layouts.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 gives the two-image layout; every other value, for example 1 or 5, gives the
        // single-image layout.
        return ts.get(position).getType() == 0 ? ItemType.TYPE_DEFAULT : ItemType.TYPE_ALTERNATE;
    }

    /**
     * Views of item_information_type_1, which has two image views, only the first of which this
     * adapter fills.
     */
    static class DualIconViewHolder {
        TextView title;
        TextView publisher;
        TextView time;
        ImageView icon;
        ImageView iconAlt;        // alternative
        View divider;
    }

    /**
     * Views of item_information_type_7, which has one image view.
     */
    static class SingleIconViewHolder {
        TextView title;
        TextView publisher;
        TextView time;
        ImageView icon;
        View divider;
    }
}
