package com.telvovel.screenmirroringsmartview.audio;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.telvovel.screenmirroringsmartview.CLFT_MainActivity;
import com.telvovel.screenmirroringsmartview.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the device's audio files by title; a tap plays the file.
 */
public class CLFT_Music_List_Activity extends Activity {
    private ListView lvMusic;
    private ArrayList<String> pathList;
    private MediaPlayer mediaPlayer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clft_music_list_activity);
        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CLFT_Music_List_Activity.this, CLFT_MainActivity.class));
            }
        });
        lvMusic = findViewById(R.id.lvMusic);
        pathList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                // Only files that are still on disk are listed.
                if (new File(path).exists()) {
                    pathList.add(path);
                    titleList.add(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
                }
            }
            cursor.close();
        }
        lvMusic.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titleList));
        lvMusic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(pathList.get(position));
            }
        });
    }

    private void play(String path) {
        // The file playing before is stopped and let go before the next one starts.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Like the folder screens, back opens the main screen without finishing this one.
        startActivity(new Intent(this, CLFT_MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
