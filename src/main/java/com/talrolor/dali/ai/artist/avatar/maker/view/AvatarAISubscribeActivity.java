package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.os.Bundle;

import app.avatar.ai.ui.SubscribePriceFragment;

import com.talrolor.dali.ai.artist.avatar.maker.R;

/**
 * Hosts the Pro subscription offers (SubscribePriceFragment).
 */
public final class AvatarAISubscribeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_avatar_ai_subscribe);
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new SubscribePriceFragment()).commit();
        }
    }
}
