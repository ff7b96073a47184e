package com.garlavik.CouplePhotoSuit;

import android.support.v7.app.AppCompatActivity;

/** The screen that Up opens; DIRNAME names the app's picture folder. */
public class FrameActivity extends AppCompatActivity {

    public static final String DIRNAME = "CouplePhotoSuit";

}
