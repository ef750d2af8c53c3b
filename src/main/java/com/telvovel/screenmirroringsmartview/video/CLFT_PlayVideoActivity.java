package com.telvovel.screenmirroringsmartview.video;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.telvovel.screenmirroringsmartview.R;

/**
 * Plays the video tapped in the list. Back finishes it, which shows the list it came from again.
 */
public class CLFT_PlayVideoActivity extends Activity {
    VideoView videoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clft_play_video_activity);
        videoView = findViewById(R.id.videoView);
        // The list sends the tapped index into its static videoList as a String.
        int position = Integer.parseInt(getIntent().getStringExtra("position"));
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(CLFT_Video_list_Activity.videoList.get(position).strImagePath);
        videoView.start();
    }
}
