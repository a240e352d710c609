/*
 * Fixed states for the redeem dialog's status hint. Each one bundles a hint visibility, an
 * optional text resource, an optional color and whether buttons are enabled. Checking shows a
 * checking message and disables buttons, Error shows an error message in red with buttons enabled,
 * and Limit hides the hint with GONE and keeps buttons enabled. Each subclass exposes one shared
 * INSTANCE.
 */
package app.avatar.ai.ui;

import android.graphics.Color;
import android.view.View;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PriceItemState {
    public final int hintVisibility;
    /**
     * In the three subclasses shown, only Limit passes null for this and colorValue.
     */
    public final Integer titleRes;
    public final Integer colorValue;
    /**
     * This is false only for Checking, which keeps the user from acting while a code is being
     * verified.
     */
    public final boolean buttonsEnabled;

    public PriceItemState(int hintVisibility, Integer titleRes, Integer colorValue, boolean buttonsEnabled, DefaultConstructorMarker marker) {
        this.hintVisibility = hintVisibility;
        this.titleRes = titleRes;
        this.colorValue = colorValue;
        this.buttonsEnabled = buttonsEnabled;
    }

    public static final class Checking extends PriceItemState {
        public static final PriceItemState.Checking INSTANCE = new PriceItemState.Checking();
        public Checking() {
            // The color is parsed when INSTANCE is created during class initialization.
            super(View.VISIBLE, Integer.valueOf(R.string.avatar_ai_redeem_code_checking), Integer.valueOf(Color.parseColor("#1e1e1e")), false, null);
        }
    }

    public static final class Error extends PriceItemState {
        public static final PriceItemState.Error INSTANCE = new PriceItemState.Error();
        public Error() {
            super(View.VISIBLE, Integer.valueOf(R.string.avatar_ai_redeem_code_error), Integer.valueOf(Color.RED), true, null);
        }
    }

    public static final class Limit extends PriceItemState {
        public static final PriceItemState.Limit INSTANCE = new PriceItemState.Limit();
        public Limit() {
            super(View.GONE, null, null, true, null);
        }
    }
}
