package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.talrolor.dali.ai.artist.avatar.maker.model.AvatarAITaskStatus;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.repo.QueryAvatarAITaskCoroutine;
import app.avatar.ai.ui.AvatarAICreatingProgressObserver;
import app.avatar.ai.ui.CreatingLoadingObserver;
import app.avatar.ai.ui.CreatingRetryAction;
import app.avatar.ai.ui.CreatingStateObserver;
import app.avatar.ai.ui.FullScreenCheckObserver;
import app.avatar.viewmodel.AvatarAITaskViewModel;
import app.avatar.viewmodel.CreatingViewModelFactory;
import app.avatar.viewmodel.SetTaskIdCoroutine;

import b.b.c.j;
import b.j.b.i_2;
import b.r.l0;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.FullScreenCheckInfoView;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

import e.p.b.h_2;

import java.util.Objects;

public final class AvatarAICreatingActivity extends j {
    public static final AvatarAICreatingActivity Companion = null;
    private static final String EXTRA_TASK_ID = "extra_task_id";
    public AppCompatTextView tvRemainingTime;
    public LoadingView vLoading;
    public FullScreenCheckInfoView vFullScreenCheckInfoView;
    public AvatarAITaskViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        s.a(this, new b.a.j(true) {
            @Override
            public void a() {
                AvatarAICreatingActivity.this.finish();
            }
        });
        setContentView((int) R.layout.activity_avatar_ai_creating);
        View findViewById = findViewById(R.id.tv_remaining_time);
        h_2.e(findViewById, "findViewById(R.id.tv_remaining_time)");
        this.tvRemainingTime = (AppCompatTextView) findViewById;
        I((Toolbar) findViewById(R.id.toolBar));
        b.b.c.a actionBar = E();
        if (actionBar != null) {
            actionBar.n(true);
            actionBar.m(false);
            actionBar.o(false);
        }
        int parseColor = Color.parseColor("#656565");
        Window window = getWindow();
        h_2.e(window, "window");
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(parseColor);
        View findViewById2 = findViewById(R.id.v_loading);
        h_2.e(findViewById2, "findViewById(R.id.v_loading)");
        this.vLoading = (LoadingView) findViewById2;
        View findViewById3 = findViewById(R.id.v_full_screen_check_info);
        FullScreenCheckInfoView fullScreenCheckInfoView = (FullScreenCheckInfoView) findViewById3;
        fullScreenCheckInfoView.setMessage(getString(R.string.avatar_ai_check_out_retry_info_view_desc));
        fullScreenCheckInfoView.r(getString(R.string.retry), new CreatingRetryAction(this));
        fullScreenCheckInfoView.setEmail(getString(R.string.avatar_ai_contact_us_info));
        h_2.e(findViewById3, "findViewById<FullScreenC…ntact_us_info))\n        }");
        this.vFullScreenCheckInfoView = (FullScreenCheckInfoView) findViewById3;
        String stringExtra = getIntent().getStringExtra(EXTRA_TASK_ID);
        if (stringExtra == null || stringExtra.length() == 0) {
            finish();
            return;
        } else {
            AvatarAIRepository repository = MainApplication.getRepoContainer().getAvatarAIRepository();
            AvatarAITaskViewModel avatarAITaskViewModel = (AvatarAITaskViewModel) new l0(this, new CreatingViewModelFactory(repository)).a(AvatarAITaskViewModel.class);
            this.viewModel = avatarAITaskViewModel;
            if (avatarAITaskViewModel != null) {
                avatarAITaskViewModel.loading.f(this, new CreatingLoadingObserver(this));
                AvatarAITaskViewModel avatarAITaskViewModel2 = this.viewModel;
                if (avatarAITaskViewModel2 != null) {
                    avatarAITaskViewModel2.success.f(this, new FullScreenCheckObserver(this));
                    AvatarAITaskViewModel avatarAITaskViewModel3 = this.viewModel;
                    if (avatarAITaskViewModel3 != null) {
                        avatarAITaskViewModel3.progressLive.f(this, new AvatarAICreatingProgressObserver(this));
                        AvatarAITaskViewModel avatarAITaskViewModel4 = this.viewModel;
                        if (avatarAITaskViewModel4 != null) {
                            avatarAITaskViewModel4.resultLive.f(this, new CreatingStateObserver(this));
                            AvatarAITaskViewModel avatarAITaskViewModel5 = this.viewModel;
                            if (avatarAITaskViewModel5 != null) {
                                h_2.f(stringExtra, "taskId");
                                c.f.a.c.a.f0(i_2.H(avatarAITaskViewModel5), null, null, new SetTaskIdCoroutine(avatarAITaskViewModel5, stringExtra, null), 3, null);
                            } else {
                                h_2.m("viewModel");
                                throw null;
                            }
                        } else {
                            h_2.m("viewModel");
                            throw null;
                        }
                    } else {
                        h_2.m("viewModel");
                        throw null;
                    }
                } else {
                    h_2.m("viewModel");
                    throw null;
                }
            } else {
                h_2.m("viewModel");
                throw null;
            }
        }
        AvatarAITaskViewModel avatarAITaskViewModel6 = this.viewModel;
        if (avatarAITaskViewModel6 != null) {
            String taskId = avatarAITaskViewModel6.taskIdLive.d();
            if (!(taskId == null || taskId.length() == 0)) {
                AvatarAIRepository avatarAIRepository = avatarAITaskViewModel6.repository;
                Objects.requireNonNull(avatarAIRepository);
                h_2.f(taskId, "taskId");
                c.f.a.c.a.f0(avatarAIRepository.repoScope, null, null, new QueryAvatarAITaskCoroutine(taskId, avatarAIRepository, null), 3, null);
                return;
            }
            return;
        }
        h_2.m("viewModel");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainApplication.getRepoContainer().getAvatarAIRepository().setStateDone();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MenuItem menuItem2 = menuItem;
        h_2.f(menuItem2, "item");
        if (menuItem2.getItemId() == 16908332) {
            s.b();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Maps AvatarAITaskStatus ordinals to the branches of a when-expression.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            AvatarAITaskStatus.values();
            int[] mapping = new int[4];
            mapping[2] = 1;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
