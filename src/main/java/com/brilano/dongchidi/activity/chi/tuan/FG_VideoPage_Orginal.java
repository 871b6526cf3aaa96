/*
 * Fragment page that plays one video in a VideoView with a media controller and replays it each
 * time it ends. The address comes from the "videoUrl" argument made by createArguments, or from
 * the constructor's default when the fragment has no arguments. onCreateView calls the base
 * implementation first, then inflates the layout through bindView and wraps it with the title
 * string. Only after that does it set up the player, because initVideoPlayer reads the vv_video
 * field.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

/**
 * Description：视频播放页面
 */
public class FG_VideoPage_Orginal extends FG_SugarbeanBase {

    private String videoUrl;
    @BindView(R.id.vv_video) VideoView vv_video;

    /**
     * The key must match the one initVideoPlayer reads back, or the argument is never picked up.
     */
    public static Bundle createArguments(String videoUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);

        return bundle;
    }

    /**
     * Used only when getArguments returns null, since initVideoPlayer overwrites the field
     * whenever a bundle is set.
     */
    public FG_VideoPage_Orginal() {
        videoUrl = "https://key002.ku6.com/xy/d7b3278e106341908664638ac5e92802.mp4";
    }

    //创建
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState); //一定要调用到基类onCreateView方法
        View fg_view = bindView(R.layout.fg_video_page, container);
        View root_view = addChildView(fg_view, getResources().getString(R.string.video_title));

        initVideoPlayer();

        return root_view;
    }

    /**
     * 设置播放器
     */
    private void initVideoPlayer() {
        // A bundle that lacks the "videoUrl" key makes getString return null, so videoUrl becomes
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoUrl = bundle.getString("videoUrl");
        }

        vv_video.setVideoPath(videoUrl);
        vv_video.setMediaController(new MediaController(getActivity()));
        // Playback begins in the prepared callback, after the path has been handed to the view.
        // The completion callback calls start again, which plays the video from the beginning.
        vv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                vv_video.start(); //开始播放视频
            }
        });
        vv_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                vv_video.start(); //循环播放
            }
        });
    }
}
