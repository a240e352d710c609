/*
 * Follows one avatar generation task whose id comes from an intent extra. onCreate sets up the
 * toolbar, a grey status bar, the loading view and a retry overlay. It then builds an
 * AvatarAITaskViewModel on the app-wide repository, observes its loading, success, progress and
 * result live data, and hands it the task id in a coroutine. When the view model already holds a
 * task id, onCreate also asks the repository to query that task. Back and home both just finish,
 * and onDestroy marks the repository state done.
 */
package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.avatar.ai.task.TaskResult;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.repo.QueryAvatarAITaskCoroutineKt;
import app.avatar.ai.ui.AvatarAICreatingProgressObserver;
import app.avatar.ai.ui.CreatingLoadingObserver;
import app.avatar.ai.ui.CreatingRetryAction;
import app.avatar.ai.ui.CreatingStateObserver;
import app.avatar.ai.ui.FullScreenCheckObserver;
import app.avatar.viewmodel.AvatarAITaskViewModel;
import app.avatar.viewmodel.CreatingViewModelFactory;
import app.avatar.viewmodel.SetTaskIdCoroutine;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.FullScreenCheckInfoView;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AvatarAICreatingActivity extends AppCompatActivity {
    /**
     * Key of the intent extra holding the task id. A missing or empty value closes the screen in
     * onCreate.
     */
    private static final String EXTRA_TASK_ID = "extra_task_id";
    public AppCompatTextView tvRemainingTime;
    public LoadingView vLoading;
    public FullScreenCheckInfoView vFullScreenCheckInfoView;
    public AvatarAITaskViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back always closes the screen, with no checks on loading or overlay state.
                AvatarAICreatingActivity.this.finish();
            }
        });
        setContentView(R.layout.activity_avatar_ai_creating);
        View remainingTimeView = findViewById(R.id.tv_remaining_time);
        Intrinsics.checkNotNullExpressionValue(remainingTimeView, "findViewById(R.id.tv_remaining_time)");
        this.tvRemainingTime = (AppCompatTextView) remainingTimeView;
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            // The up arrow is hidden; onOptionsItemSelected still routes a home click into back
            // handling if one arrives.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        int statusBarColor = Color.parseColor("#656565");
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // setStatusBarColor takes effect only with system bar backgrounds drawn and translucent
        // status cleared, so both flags are changed first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(statusBarColor);
        View loadingView = findViewById(R.id.v_loading);
        Intrinsics.checkNotNullExpressionValue(loadingView, "findViewById(R.id.v_loading)");
        this.vLoading = (LoadingView) loadingView;
        View checkInfoView = findViewById(R.id.v_full_screen_check_info);
        FullScreenCheckInfoView fullScreenCheckInfoView = (FullScreenCheckInfoView) checkInfoView;
        // The overlay's content is set once here: the retry text, a retry button wired to
        // CreatingRetryAction and the contact text.
        fullScreenCheckInfoView.setMessage(getString(R.string.avatar_ai_check_out_retry_info_view_desc));
        fullScreenCheckInfoView.setButton(getString(R.string.retry), new CreatingRetryAction(this));
        fullScreenCheckInfoView.setEmail(getString(R.string.avatar_ai_contact_us_info));
        Intrinsics.checkNotNullExpressionValue(checkInfoView, "findViewById<FullScreenC…ntact_us_info))\n        }");
        this.vFullScreenCheckInfoView = (FullScreenCheckInfoView) checkInfoView;
        String extraTaskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        // With a missing or empty task id, onCreate finishes and returns before any view model or
        // observer exists, so viewModel stays unset while onDestroy still runs setStateDone.
        if (extraTaskId == null || extraTaskId.length() == 0) {
            finish();
            return;
        } else {
            AvatarAIRepository repository = MainApplication.getRepoContainer().getAvatarRepository();
            // The factory takes only the repository; the task id reaches the view model through
            // SetTaskIdCoroutine below.
            AvatarAITaskViewModel avatarAITaskViewModel = new ViewModelProvider(this, new CreatingViewModelFactory(repository)).get(AvatarAITaskViewModel.class);
            this.viewModel = avatarAITaskViewModel;
            if (avatarAITaskViewModel != null) {
                avatarAITaskViewModel.loading.observe(this, new CreatingLoadingObserver(this));
                AvatarAITaskViewModel avatarAITaskViewModel2 = this.viewModel;
                if (avatarAITaskViewModel2 != null) {
                    avatarAITaskViewModel2.success.observe(this, new FullScreenCheckObserver(this));
                    AvatarAITaskViewModel avatarAITaskViewModel3 = this.viewModel;
                    if (avatarAITaskViewModel3 != null) {
                        avatarAITaskViewModel3.progressLive.observe(this, new AvatarAICreatingProgressObserver(this));
                        AvatarAITaskViewModel avatarAITaskViewModel4 = this.viewModel;
                        if (avatarAITaskViewModel4 != null) {
                            avatarAITaskViewModel4.resultLive.observe(this, new CreatingStateObserver(this));
                            AvatarAITaskViewModel avatarAITaskViewModel5 = this.viewModel;
                            if (avatarAITaskViewModel5 != null) {
                                Intrinsics.checkNotNullParameter(extraTaskId, "taskId");
                                // Passes the extra task id to the view model in a coroutine on the
                                // view model's scope.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(avatarAITaskViewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetTaskIdCoroutine(avatarAITaskViewModel5, extraTaskId, null));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        AvatarAITaskViewModel avatarAITaskViewModel6 = this.viewModel;
        if (avatarAITaskViewModel6 != null) {
            // Reads whatever id taskIdLive holds at this point, which may differ from the intent
            // extra when the view model is retained.
            String taskId = avatarAITaskViewModel6.taskIdLive.getValue();
            // A null or empty id skips the query and ends onCreate.
            if (!(taskId == null || taskId.length() == 0)) {
                AvatarAIRepository avatarAIRepository = avatarAITaskViewModel6.repository;
                Objects.requireNonNull(avatarAIRepository);
                Intrinsics.checkNotNullParameter(taskId, "taskId");
                // The query runs in the repository's own scope rather than the view model's, using
                // the id as read above.
                BuildersKt.launch(avatarAIRepository.repoScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> QueryAvatarAITaskCoroutineKt.queryAvatarAITask(taskId, avatarAIRepository, cont));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the early finish for a missing task id and a
        // configuration change.
        MainApplication.getRepoContainer().getAvatarRepository().setStateDone();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // A home click goes through back dispatch, which finishes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Maps TaskResult ordinals to the branches of a when-expression.
    public static final class WhenMappings {
        public static final int[] $SwitchMap$app$avatar$ai$task$TaskResult;

        static {
            TaskResult.values();
            // There are four slots indexed by TaskResult ordinal. Only ordinal 2 maps to branch 1;
            // every other ordinal holds 0 and matches no branch.
            int[] mapping = new int[4];
            mapping[2] = 1;
            $SwitchMap$app$avatar$ai$task$TaskResult = mapping;
        }
    }
}
