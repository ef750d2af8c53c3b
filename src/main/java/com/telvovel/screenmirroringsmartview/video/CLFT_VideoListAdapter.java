/*
 * Supplies one square grid tile per album, drawing the thumbnail of the file at the album's
 * strImagePath with Glide. Each tile's icon is sized to a third of the screen width before
 * loading. Positions map straight onto the list given to the constructor, which the adapter keeps
 * by reference rather than copying.
 */
package com.telvovel.screenmirroringsmartview.video;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.telvovel.screenmirroringsmartview.CLFT_MainActivity;
import com.telvovel.screenmirroringsmartview.R;
import com.telvovel.screenmirroringsmartview.image.CLFT_Album;
import com.telvovel.screenmirroringsmartview.view.CLFT_CustomSquareFrameLayout;
import com.telvovel.screenmirroringsmartview.view.CLFT_CustomSquareImageView;

import java.io.File;
import java.util.ArrayList;

public class CLFT_VideoListAdapter extends BaseAdapter {
    BitmapFactory.Options options = new BitmapFactory.Options();
    ArrayList<CLFT_Album> albumArrayList;
    Context context;


    public CLFT_VideoListAdapter(ArrayList<CLFT_Album> albumArrayList, Context context) {
        this.albumArrayList = albumArrayList;
        this.context = context;
        // These options ask BitmapFactory for a quarter of the width and height when decoding,
        // e.g. 4000x3000 becomes 1000x750.
        this.options.inSampleSize = 4;
    }

    @Override
    public int getCount() {
        return albumArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return albumArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a row only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = new ViewHolder();
        // A recycled row view is reused; only a null one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.clft_video_list_item, null);
        }

        viewHolder.ivVideoIcon = convertView.findViewById(R.id.ivVideoIcon);
        viewHolder.llVideoListItemContainer = convertView.findViewById(R.id.llVideoListItemContainer);

        // Integer division of the screen width sets both sides, e.g. 1080 gives 360 pixels and
        // 1000 gives 333.
        viewHolder.ivVideoIcon.getLayoutParams().width = CLFT_MainActivity.ScreenWidth / 3;
        viewHolder.ivVideoIcon.getLayoutParams().height = CLFT_MainActivity.ScreenWidth / 3;
        // Loads a tenth-size thumbnail first, shows the placeholder while loading and the error
        // image if the file cannot be decoded; centerCrop fills the square without stretching.
        Glide.with(context)
                .load(new File(albumArrayList.get(position).strImagePath))
                .thumbnail(0.1f)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.place_holder_gallery)
                .error(R.drawable.img_image)
                .into(viewHolder.ivVideoIcon);

        return convertView;
    }

    /**
     * Holds the views looked up for one row.
     */
    public class ViewHolder {
         CLFT_CustomSquareImageView ivVideoIcon;
         CLFT_CustomSquareFrameLayout llVideoListItemContainer;

       }
}
