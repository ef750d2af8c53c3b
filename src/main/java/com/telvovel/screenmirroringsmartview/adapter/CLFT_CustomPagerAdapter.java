package com.telvovel.screenmirroringsmartview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telvovel.screenmirroringsmartview.R;
import com.telvovel.screenmirroringsmartview.image.CLFT_Album;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per image of the list, the whole image fitted to the page.
 */
public class CLFT_CustomPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<CLFT_Album> imageList;

    public CLFT_CustomPagerAdapter(Context context, ArrayList<CLFT_Album> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context)
                .load(new File(imageList.get(position).strImagePath))
                .error(R.drawable.img_image)
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
