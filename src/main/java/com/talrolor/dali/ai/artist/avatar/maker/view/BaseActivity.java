package com.talrolor.dali.ai.artist.avatar.maker.view;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
