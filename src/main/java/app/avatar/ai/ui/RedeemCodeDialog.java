/*
 * A promo-code dialog that the user can close only through its buttons. onCreateView inflates the
 * layout, stores the edit text, hint, cancel and redeem views, wires their listeners and applies
 * the Limit state. Every later applyState call depends on those view fields being set.
 * onViewCreated then creates the VerifyViewModel and observes its verifyState with
 * UiStateObserver, which is bound to the view lifecycle. applyState maps a PriceItemState to the
 * hint's visibility, text and color, and to which buttons are enabled.
 */
package app.avatar.ai.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;

import app.avatar.repo.AvatarAIRepository;
import app.avatar.viewmodel.VerifyViewModel;
import app.avatar.viewmodel.VerifyViewModelFactory;
import app.prefs.SharedPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemCodeDialog extends DialogFragment {

    /**
     * The simple class name, usable as a tag when the dialog is shown.
     */
    public static final String TAG = RedeemCodeDialog.class.getSimpleName();
    public AppCompatEditText etPromoCode;

    public RedeemCodeListener listener;

    public AppCompatTextView tvCancel;
    public AppCompatTextView tvRedeem;
    public AppCompatTextView tvStateHint;
    public VerifyViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_redeem_code, container, false);

        AppCompatEditText promoCodeEditText = (AppCompatEditText) view.findViewById(R.id.et_promo_code);
        // Only onTextChanged acts. It reads tvRedeem when the text changes, not when the watcher
        // is registered.
        promoCodeEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                AppCompatTextView redeemView = tvRedeem;
                if (redeemView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_tvRedeem");
                    throw null;
                }
                // Any character enables redeem, including a space: "" disables it and " " enables
                // it.
                redeemView.setEnabled(charSequence.length() != 0);
            }
        });
        Intrinsics.checkNotNullExpressionValue(promoCodeEditText, "view.findViewById<AppCom\u2026\n            })\n        }");
        this.etPromoCode = promoCodeEditText;

        View stateHintView = view.findViewById(R.id.tv_state_hint);
        Intrinsics.checkNotNullExpressionValue(stateHintView, "view.findViewById(R.id.tv_state_hint)");
        this.tvStateHint = (AppCompatTextView) stateHintView;

        AppCompatTextView cancelTextView = (AppCompatTextView) view.findViewById(R.id.tv_cancel);
        cancelTextView.setOnClickListener(new RedeemCancelClickListener(this));
        Intrinsics.checkNotNullExpressionValue(cancelTextView, "view.findViewById<AppCom\u2026CancelClick() }\n        }");
        this.tvCancel = cancelTextView;

        AppCompatTextView redeemTextView = (AppCompatTextView) view.findViewById(R.id.tv_redeem);
        redeemTextView.setOnClickListener(new RedeemClickListener(this));
        Intrinsics.checkNotNullExpressionValue(redeemTextView, "view.findViewById<AppCom\u2026)\n            }\n        }");
        this.tvRedeem = redeemTextView;

        // Applied only after all four view fields are assigned, because applyState throws if any
        // of them is unset.
        applyState(PriceItemState.Limit.INSTANCE);
        return view;
    }


    /**
     * Hint visibility is always applied. Title and color change only when the state provides them;
     * otherwise the previous text and color stay. Cancel follows buttonsEnabled. Redeem needs
     * buttonsEnabled and non-empty input, so buttonsEnabled true with empty text still leaves
     * redeem disabled.
     */
    public final void applyState(PriceItemState state) {
        AppCompatTextView _tvStateHint = this.tvStateHint;
        if (_tvStateHint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_tvStateHint");
            throw null;
        }
        _tvStateHint.setVisibility(state.hintVisibility);

        Number titleRes = state.titleRes;
        if (titleRes != null) {
            int titleResId = titleRes.intValue();
            AppCompatTextView _tvStateHint2 = this.tvStateHint;
            if (_tvStateHint2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_tvStateHint");
                throw null;
            }
            // titleRes is a string resource id; getString needs the fragment to be attached.
            _tvStateHint2.setText(getString(titleResId));
        }

        Number colorValue = state.colorValue;
        if (colorValue != null) {
            int color = colorValue.intValue();
            AppCompatTextView _tvStateHint3 = this.tvStateHint;
            if (_tvStateHint3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_tvStateHint");
                throw null;
            }
            _tvStateHint3.setTextColor(color);
        }

        AppCompatTextView _tvCancel = this.tvCancel;
        if (_tvCancel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_tvCancel");
            throw null;
        }
        _tvCancel.setEnabled(state.buttonsEnabled);

        AppCompatTextView _tvRedeem = this.tvRedeem;
        if (_tvRedeem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_tvRedeem");
            throw null;
        }
        // Redeem defaults to disabled. It is enabled only when both conditions below hold.
        boolean enabled = false;
        if (state.buttonsEnabled) {
            AppCompatEditText _etPromoCode = this.etPromoCode;
            if (_etPromoCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_etPromoCode");
                throw null;
            }
            Editable text = _etPromoCode.getText();
            if (text != null && text.length() != 0) {
                enabled = true;
            }
        }
        _tvRedeem.setEnabled(enabled);
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog is full width and as tall as its content. The window exists once the dialog
        // is started.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must come before any content is set on the window, which is why it
            // runs here, before the dialog's view is attached.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // A transparent window background lets the layout's own background and shape show.
            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Together these stop both outside taps and the Back key from closing the dialog, leaving
        // only its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        AvatarAIRepository avatarRepository = MainApplication.getRepoContainer().getAvatarRepository();
        SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
        // The factory supplies the repository and preferences. The provider is scoped to this
        // dialog, so the same VerifyViewModel is returned across configuration changes.
        ViewModelProvider provider = new ViewModelProvider(this, new VerifyViewModelFactory(avatarRepository, sharedPrefs));
        VerifyViewModel verifyViewModel = provider.get(VerifyViewModel.class);
        this.viewModel = verifyViewModel;
        if (verifyViewModel != null) {
            // Observing with the view lifecycle owner stops updates when the dialog's view is
            // destroyed.
            verifyViewModel.verifyState.observe(getViewLifecycleOwner(), new UiStateObserver(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Calls made after the fragment has been removed from its manager do nothing instead of
     * dismissing.
     */
    public void dismissIfAttached() {
        if (isAdded()) {
            dismiss();
        }
    }

    public interface RedeemCodeListener {
        void onConfirm();

        void onCancel();
    }
}
