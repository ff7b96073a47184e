/*
 * Holds the title, icon and launch Intent for one cropping choice.
 */
package com.garlavik.CouplePhotoSuit;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropingOption {
    public CharSequence title;
    public Drawable icon;
    public Intent appIntent;

}
