/*
 * Fills one entry of the user's menu: setData casts the item to BN_MyMenu, and bindMenu shows its
 * title and picks an icon by matching that title against known menu names.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.my.menu.BN_MyMenu;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_MyMenu_List extends ImageViewHolder {

    @BindView(R.id.iv_title)
    ImageView iv_title;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private Context context;

    @Override
    public void setData(int position, Object item) {
        bindMenu(position, (BN_MyMenu)item);
    }

    public VH_MyMenu_List(Context context) {
        this.context = context;
    }

    public void bindMenu(int position, BN_MyMenu item){
        tv_title.setText(item.getTitle());
        // Titles are compared exactly against the app's string resources for the current locale,
        // so an entry gets an icon only if its title equals one of these six strings; any other
        // title leaves the image as it was, which on a recycled row is the previous entry's icon.
        if (item.getTitle().equals(context.getResources().getString(R.string.my_group))){
            iv_title.setImageResource(R.drawable.icon_my_5);
        }else if (item.getTitle().equals(context.getResources().getString(R.string.send_food_title))){
            iv_title.setImageResource(R.drawable.icon_my_6);
        }else if (item.getTitle().equals(context.getResources().getString(R.string.order_statistics))){
            iv_title.setImageResource(R.drawable.my_ico2);
        }else if (item.getTitle().equals(context.getResources().getString(R.string.setting))){
            iv_title.setImageResource(R.drawable.my_ico3);
        }else if (item.getTitle().equals(context.getResources().getString(R.string.cooperate))){
            iv_title.setImageResource(R.drawable.my_ico4);
        }else if (item.getTitle().equals(context.getResources().getString(R.string.my_custom_service))){
            iv_title.setImageResource(R.drawable.my_ico1);
        }
    }

}
