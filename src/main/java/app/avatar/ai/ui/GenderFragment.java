/*
 * Lets the user pick one of three gender options during avatar creation. When the view is created,
 * it binds a listener to each option. If the host is AvatarAIActivity, it also sets the step title
 * and status bar color. It then obtains the activity-scoped AvatarAIViewModel and logs a page
 * view. A click stores the gender, marks only that option as selected, and calls confirmGender.
 * confirmGender writes the gender into the repository's task state, starts a purchase-verification
 * coroutine and logs a create event. onViewCreated must run before any click, because
 * confirmGender needs activityViewModel.
 */
package app.avatar.ai.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

import app.analytics.AnalyticsTracker;
import app.avatar.ai.state.AvatarAiViewModel;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.VerifyExistingPurchaseCoroutine;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 选择性别页面。
 */
public final class GenderFragment extends Fragment {

    // 性别
    public AvatarAiViewModel.Gender gender = AvatarAiViewModel.Gender.None;

    // Activity 级别的 ViewModel
    public AvatarAIViewModel activityViewModel;


    ///////////////// UI /////////////////

    // 三个按钮
    public LinearLayout maleOption;
    /**
     * All three option fields stay null until onViewCreated assigns them.
     */
    public LinearLayout femaleOption;
    public LinearLayout otherOption;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The inflated layout must contain this id as a LinearLayout; otherwise the cast or the
        // listener call fails. The same holds for the other two options.
        View maleView = view.findViewById(R.id.ll_gender_male);
        LinearLayout maleLayout = (LinearLayout)maleView;
        maleLayout.setOnClickListener(new GenderFragment.MaleClickListener(this));
        this.maleOption = (LinearLayout)maleView;

        View femaleView = view.findViewById(R.id.ll_gender_female);
        LinearLayout femaleLayout = (LinearLayout)femaleView;
        femaleLayout.setOnClickListener(new FemaleClickListener(this));
        this.femaleOption = (LinearLayout)femaleView;

        View othersView = view.findViewById(R.id.ll_gender_others);
        LinearLayout othersLayout = (LinearLayout)othersView;
        othersLayout.setOnClickListener(new OthersClickListener(this));
        this.otherOption = (LinearLayout)othersView;

        // 步骤标题
        FragmentActivity titleHost = this.requireActivity();
        // The title is set only when the host is AvatarAIActivity; with any other host this whole
        // block is skipped.
        AvatarAIActivity titleActivity = titleHost instanceof AvatarAIActivity ? (AvatarAIActivity)titleHost : null;

        if (titleActivity != null) {

            // "original" is the fallback group whenever the config is missing, the key is not
            // active, or reading the value throws.
            String abTestGroup = "original";
            ///////////////// AB Test /////////////////
            FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
            if (remoteConfig != null) {
                // Registers "original" as the remote default for the A/B key. The task returned by
                // setDefaultsAsync is not awaited, and any exception it throws is swallowed.
                LinkedHashMap defaults = new LinkedHashMap();
                defaults.put("collect_photo_type_ab_test", "original");
                try {
                    remoteConfig.setDefaultsAsync(defaults);
                } catch (Throwable ignore) { }
            }

            try {
                Set<String> keys = RemoteConfigHolder.activeKeys;
                String configValue;
                // The remote value is read only when the key is listed in activeKeys and a config
                // instance exists. For example, a null activeKeys leaves the group as "original".
                if (keys != null ? keys.contains("collect_photo_type_ab_test") : false) {
                    FirebaseRemoteConfig config = RemoteConfigHolder.remoteConfig;
                    if (config != null) {
                        configValue = config.getString("collect_photo_type_ab_test");
                    } else {
                        configValue = "original";
                    }
                } else {
                    configValue = "original";
                }
                abTestGroup = configValue;
            } catch (Throwable ignore) {}
            ///////////////// AB Test /////////////////

            String stepTitle = Intrinsics.areEqual(abTestGroup, "remove_selfie") ? this.getString(R.string.avatar_ai_create_step_title, new Object[]{2, 3}) :
                    this.getString(R.string.avatar_ai_create_step_title, new Object[]{3, 4});

            // The "remove_selfie" group formats the title with (2, 3). Any other group, including
            // "original", formats it with (3, 4).
            titleActivity.setToolBarTitle(stepTitle);
        }

        // 状态栏颜色
        FragmentActivity colorHost = this.requireActivity();
        AvatarAIActivity colorActivity = colorHost instanceof AvatarAIActivity ? (AvatarAIActivity)colorHost : null;
        if (colorActivity != null) {
            // The fixed hex color is applied only when the host is AvatarAIActivity.
            colorActivity.setStatusBarColor(Color.parseColor("#656565"));
        }

        AvatarAIRepository repo = MainApplication.getRepoContainer().getAvatarRepository();
        FragmentActivity activity = this.requireActivity();
        // Keying the provider on the host activity means fragments of the same activity share one
        // view model. The factory supplies the shared prefs singleton and the repository from the
        // app's repo container.
        ViewModelProvider provider = new ViewModelProvider(activity, new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, repo));
        this.activityViewModel = provider.get(AvatarAIViewModel.class);

        // ----------  Tracking  ----------
        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "gender", null, null, 6);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_avatar_ai_gender, container, false);
    }

    // 更新三个按钮的选中状态
    public final void setGenderSelection( boolean isMale, boolean isFemale, boolean isOthers) {

        // Each option is checked before use, so calling this before onViewCreated throws. The
        // click listeners always pass exactly one true flag.
        LinearLayout option = this.maleOption;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_llGenderMale");
        }

        option.setSelected(isMale);
        option = this.femaleOption;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_llGenderFemale");
        }

        option.setSelected(isFemale);
        option = this.otherOption;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_llGenderOther");
        }

        option.setSelected(isOthers);
    }

    public final void confirmGender() {
        /**
         * 把性别设置传递下去
         *
         * @see AvatarAiViewModel.mutableGender
         */
        AvatarAIRepository repo = MainApplication.getRepoContainer().getAvatarRepository();
        // The choice is stored in the repository's task state, which outlives this fragment and is
        // reached through the app's repo container.
        repo.taskState.mutableGender.setValue(this.gender);

        AvatarAIViewModel viewModel = this.activityViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
        }

        // viewModelScope cancels this coroutine when the view model is cleared, not when this
        // fragment's view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VerifyExistingPurchaseCoroutine(viewModel, false).run(cont));

        String genderCode;
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        // The null check comes before the switch, because switching on a null enum throws
        // NullPointerException. Null, None and Others all become "o".
        if (this.gender == null) {
            genderCode = "o";
        } else {

            switch(this.gender) {
                case Male:
                    genderCode = "m";
                    break;
                case Female:
                    genderCode = "f";
                    break;
                default:
                    genderCode = "o";
            }
        }

        AnalyticsTracker.logCreateFlow(tracker, "create", genderCode, null, 4);
    }

    // Male 按钮点击监听
    static final class MaleClickListener implements View.OnClickListener {

        private final GenderFragment this$0;

        @Override
        public final void onClick(View it) {
            // The field must be set before confirmGender runs, because confirmGender reads it for
            // both the task state and the analytics code.
            this.this$0.gender = AvatarAiViewModel.Gender.Male;
            this.this$0.setGenderSelection(true, false, false);
            this.this$0.confirmGender();
        }

        public MaleClickListener( GenderFragment fragment) {
            this.this$0 = fragment;
        }
    }

    // Female 按钮点击监听
    static final class FemaleClickListener implements View.OnClickListener {
        private final GenderFragment this$0;

        @Override
        public final void onClick(View it) {
            // Same order as the male option: store Female, select only this option, then confirm.
            this.this$0.gender = AvatarAiViewModel.Gender.Female;
            this.this$0.setGenderSelection(false, true, false);
            this.this$0.confirmGender();
        }

        public FemaleClickListener(  GenderFragment fragment) {
            this.this$0 = fragment;
        }
    }

    // Others 按钮点击监听
    static final class OthersClickListener implements View.OnClickListener {

        private final GenderFragment this$0;

        @Override
        public final void onClick( View it) {
            // Same order again, storing Others, which confirmGender logs as "o".
            this.this$0.gender = AvatarAiViewModel.Gender.Others;
            this.this$0.setGenderSelection(false, false, true);
            this.this$0.confirmGender();
        }

        OthersClickListener( GenderFragment fragment) {
            this.this$0 = fragment;
        }
    }
}
