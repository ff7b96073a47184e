/*
 * Backs a grid with one cell per entry of the path array. getCount and getItem read that array
 * directly. Each time a cell is shown, getView first reads only the file's dimensions, then picks
 * a sample step from its width. It then decodes the file at that step into a recycled or new
 * 240-pixel square image view.
 */
package com.garlavik.CouplePhotoSuit;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * One grid cell per picture path: an image view that decodes its file, scaled down, when shown.
 */
public class LazyAdapter extends BaseAdapter {

    private static final int THUMB_SIZE = 240;

    private Activity activity;
    private String[] filepath;

    public LazyAdapter(Activity a, String[] fpath, String[] fname) {
        activity = a;
        filepath = fpath;
    }

    public int getCount() {
        return filepath.length;
    }

    public Object getItem(int position) {
        return filepath[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath[position], options);
        // Step is width over cell size, floored: a 1000-pixel-wide file gives 4, while anything
        // under 240 wide, such as 40, gives 0 and is raised to 1, so it decodes at full size.
        options.inSampleSize = Math.max(1, options.outWidth / THUMB_SIZE);
        options.inJustDecodeBounds = false;
        // A recycled cell already has its size and crop set, so only a new one needs them.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(activity);
            image.setLayoutParams(new GridView.LayoutParams(THUMB_SIZE, THUMB_SIZE));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        image.setImageBitmap(BitmapFactory.decodeFile(filepath[position], options));
        return image;
    }
}
