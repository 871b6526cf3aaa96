/*
 * Binds each BN_HomeBanner in the adapter's list to a freshly inflated news row showing title,
 * author, creation time and an optional cover image loaded through ImageLoader. The app_style
 * string resource, read once in the constructor, decides which of the row's two image views gets
 * the cover: "black" uses the second view and "default" uses the first. The divider line is hidden
 * only on the last row.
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

public class InformationAdapter extends BaseListAdapter<BN_HomeBanner> {

    private Context context;
    /**
     * Value of the app_style resource, fixed at construction; getView compares it with "black" and
     * "default", and any other value leaves both image views as the layout inflated them.
     */
    private String style;
    public InformationAdapter(Context context) {
        super(context);
        this.context = context;
        style = context.getResources().getString(R.string.app_style);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // ts is the item list held by BaseListAdapter; position must be below its size.
        BN_HomeBanner data = ts.get(position);
        // a new row view is inflated for every item
        if (true) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_information_type_1, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.publisher = (TextView) convertView.findViewById(R.id.tv_pulisher);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.coverAlt = (ImageView) convertView.findViewById(R.id.iv_icon_2);
            holder.divider = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With 5 items only position 4 hides its divider, so the list has no trailing line under
        // the last entry; both branches set visibility so the result depends only on position.
        if (position == getTs().size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing cover hides the image and caps
        // the title at 2 lines, while a present cover allows 3 lines beside the picture.
        if (TextUtils.isEmpty(data.getCover())) {
            holder.cover.setVisibility(View.GONE);
            holder.cover.setVisibility(View.GONE);
            holder.title.setMaxLines(2);
        } else {
            holder.title.setMaxLines(3);
            // The style check runs per row, so every row follows the same style; the unused image
            // view is hidden so only one cover shows.
            if (style.equals("black")) {
                holder.cover.setVisibility(View.GONE);
                holder.coverAlt.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().getLoader().displayImage(context, data.getCover(), holder.coverAlt, R.drawable.image_loading_default);
            } else if (style.equals("default")) {
                holder.coverAlt.setVisibility(View.GONE);
                holder.cover.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().getLoader().displayImage(context, data.getCover(), holder.cover, R.drawable.image_loading_default);
            }
        }

        holder.title.setText(data.getTitle());
        holder.time.setText(data.getCreate());
        holder.publisher.setText(data.getAuthor());

        return convertView;
    }

    /**
     * Holds the row's views, attached with setTag so they can be read back from the row without
     * repeating the findViewById calls.
     */
    static class ViewHolder {
        TextView title;
        TextView publisher;
        TextView time;
        ImageView cover;
        ImageView coverAlt;
        View divider;
    }
}
