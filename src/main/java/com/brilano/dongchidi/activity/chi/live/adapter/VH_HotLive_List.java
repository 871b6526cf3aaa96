/*
 * Fills one hot-live row from a BN_MasterLive: cover image, title, like count, author avatar and
 * nickname, and an online viewer count. setData is the entry point and casts its object to
 * BN_MasterLive before delegating to bindLive, so any other type throws ClassCastException.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_HotLive_List extends ImageViewHolder {

    /**
     * Used both for image loading and for resource strings, and set only through the constructor.
     */
    private Context context;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.iv_video_bg)
    ImageView iv_video_bg;
    @BindView(R.id.tv_live_likes)
    TextView tv_live_likes;
    @BindView(R.id.tv_look_count)
    TextView tv_look_count;
    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @Override
    public void setData(int index, Object data) {
        bindLive(index,(BN_MasterLive)data);
    }

    public VH_HotLive_List(Context context){
        this.context = context;
    }

    public void bindLive(int position,BN_MasterLive live){
        ImageLoader.getInstance().getLoader().displayImage(context,live.getCover(),iv_video_bg,R.drawable.live_big_bg);
        tv_live_title.setText(live.getTitle());
        // Appending an empty string makes setText receive the like count as text rather than as a
        // numeric argument.
        tv_live_likes.setText(live.getLikes()+"");
        // With no author, the avatar shows the placeholder and the nickname is cleared.
        if(live.getAuthor()!=null){
            ImageLoader.getInstance().getLoader().displayCircleImage(context,live.getAuthor().getAvatar(),iv_user_icon,R.drawable.touxiang);
            tv_nickname.setText(live.getAuthor().getNick());
        }else{
            ImageLoader.getInstance().getLoader().displayCircleImage(context,null,iv_user_icon,R.drawable.touxiang);
            tv_nickname.setText("");
        }
        // The online total is passed as the format argument of live_looking_count, so the wording
        // around the number comes from resources.
        tv_look_count.setText(context.getResources().getString(R.string.live_looking_count,live.getOnlineTotal()));
    }

}
