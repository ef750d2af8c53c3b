package com.telvovel.screenmirroringsmartview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvovel.screenmirroringsmartview.R;
import com.telvovel.screenmirroringsmartview.image.CLFT_Album;
import com.telvovel.screenmirroringsmartview.video.CLFT_VideoListAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter with one tile per folder: its cover, loaded by Glide from the album's strImagePath
 * (a frame for a video), and its name. The album list is kept as the thumbnail grid keeps it.
 */
public class CLFT_FolderListAdapter extends CLFT_VideoListAdapter {

    public CLFT_FolderListAdapter(ArrayList<CLFT_Album> albumArrayList, Context context) {
        super(albumArrayList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.clft_folder_list_item, parent, false);
        }
        CLFT_Album album = (CLFT_Album) getItem(position);
        ((TextView) convertView.findViewById(R.id.tvFolderName)).setText(album.name);
        Glide.with(context)
                .load(new File(album.strImagePath))
                .placeholder(R.drawable.place_holder_gallery)
                .error(R.drawable.img_image)
                .into((ImageView) convertView.findViewById(R.id.ivFolderIcon));
        return convertView;
    }
}
