package app.avatar.ai.ui;

import android.graphics.Color;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PriceItemState {
    public final int level;
    public final Integer titleRes;
    public final Integer colorValue;
    public final boolean highlighted;

    public PriceItemState(int level, Integer titleRes, Integer colorValue, boolean highlighted, DefaultConstructorMarker marker) {
        this.level = level;
        this.titleRes = titleRes;
        this.colorValue = colorValue;
        this.highlighted = highlighted;
    }

    public static final class Checking extends PriceItemState {
        public static final PriceItemState.Checking INSTANCE = new PriceItemState.Checking();
        public Checking() {
            super(0, Integer.valueOf((int) R.string.avatar_ai_redeem_code_checking), Integer.valueOf((int) Color.parseColor("#1e1e1e")), false, null);
        }
    }

    public static final class Error extends PriceItemState {
        public static final PriceItemState.Error INSTANCE = new PriceItemState.Error();
        public Error() {
            super(0, Integer.valueOf((int) R.string.avatar_ai_redeem_code_error), Integer.valueOf((int) -65536), true, null);
        }
    }

    public static final class Limit extends PriceItemState {
        public static final PriceItemState.Limit INSTANCE = new PriceItemState.Limit();
        public Limit() {
            super(8, null, null, true, null);
        }
    }
}
