/*
 * Pages through one task's result pictures in a ViewPager2 linked to a thumbnail strip, and saves
 * or shares the picture on screen. The task id and starting position come from the intent. The
 * view model built from the task id feeds observers for the task, the style tag, the saved file
 * and the shared file. loadPicture downloads the current picture into a file through Glide and
 * gives it to a coroutine together with the view model. The outcome then returns through the
 * resultPath or sharePath observers.
 */
package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.avatar.ai.ui.AvatarAIResultMenuListener;
import app.avatar.ai.ui.CloseClickListener;
import app.avatar.ai.ui.DownloadResultObserver;
import app.avatar.ai.ui.PermissionActivity;
import app.avatar.ai.ui.PicPageChangeCallback;
import app.avatar.ai.ui.SharePictureObserver;
import app.avatar.ai.ui.StyleTagObserver;
import app.avatar.ai.ui.ThumbnailsObserver;
import app.avatar.model.AvatarAIPics;
import app.avatar.repo.ProfilePicRepo;
import app.avatar.viewmodel.AvatarAIResultPicDetailViewModel;
import app.avatar.viewmodel.SaveFutureTargetCoroutine;
import app.avatar.viewmodel.StyleViewModelFactory;
import app.upload.grid.PictureAdapter;

import com.app.studio.ai.artist.avatar.maker.AvatarAIComponent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator.ThumbnailsIndicator;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One result picture at a time, with its thumbnails below; download or share the current one.
 */
public final class AvatarAIResultPicDetailActivity extends PermissionActivity implements ThumbnailsIndicator.ThumbnailListener {
    /**
     * Request code of the storage-permission request made in loadPicture.
     */
    public static final int REQUEST_CODE = 1001;
    public AvatarAIResultPicDetailViewModel viewModel;
    public TextView styleTagTv;
    public PictureAdapter viewPagerAdapter;
    public ThumbnailsIndicator thumbnailsIndicator;
    public ViewPager2 viewPager;
    public LoadingView vLoading;
    /**
     * Starting page; 0 when the intent carries no position.
     */
    public int position;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_avatar_ai_result_pic_detail);
        String taskId = getIntent().getStringExtra("task_id");
        position = getIntent().getIntExtra("position", 0);
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.inflateMenu(R.menu.avatar_ai_result_pic_detail);
        toolbar.setOnMenuItemClickListener(new AvatarAIResultMenuListener(this));
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));
        styleTagTv = findViewById(R.id.tv_style_tag);
        vLoading = findViewById(R.id.v_loading);
        viewPager = findViewById(R.id.vp_pictures);
        viewPagerAdapter = new PictureAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.registerOnPageChangeCallback(new PicPageChangeCallback(this));
        thumbnailsIndicator = findViewById(R.id.thumbnails_indicator);
        // Linked to the pager so the strip follows page changes; its listener, this activity,
        // turns thumbnail taps into page changes.
        thumbnailsIndicator.setViewPager2(viewPager);
        thumbnailsIndicator.listener = this;
        AvatarAIComponent component = MainApplication.getRepoContainer();
        viewModel = new ViewModelProvider(this, new StyleViewModelFactory(component.getAvatarRepository(), (ProfilePicRepo) component.profilePicRepo.getValue(), taskId)).get(AvatarAIResultPicDetailViewModel.class);
        viewModel.getAvatarTask().observe(this, new ThumbnailsObserver(this));
        viewModel.getStyle().observe(this, new StyleTagObserver(this));
        viewModel.getResultPath().observe(this, new DownloadResultObserver(this));
        viewModel.getSharePath().observe(this, new SharePictureObserver(this));
    }

    public final AvatarAIPics getCurrentItemData() {
        int current = viewPager.getCurrentItem();
        // Guards against an index the adapter does not hold: for example, current 0 with an empty
        // list before the pictures arrive gives null.
        return current < viewPagerAdapter.pictures.size() ? viewPagerAdapter.pictures.get(current) : null;
    }

    public final void showLoading(boolean show, String message) {
        vLoading.setMessage(message);
        vLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void loadPicture(String url, boolean share) {
        // Only a save on a version before Android 10 (API 29) checks the storage permission;
        // shares and newer versions go straight to the download.
        if (!share && Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            // Returns without downloading; this call does not wait for the answer.
            return;
        }
        // submit() starts the download on Glide's background threads at once and returns a future
        // for the file.
        FutureTarget<File> future = Glide.with(this).asFile().load(url).submit();
        SaveFutureTargetCoroutine saveTask = new SaveFutureTargetCoroutine(future, viewModel, share);
        // Runs in the activity's lifecycle scope, so the wait for the file is cancelled if the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> saveTask.run(cont));
    }

    @Override
    public void onItemSelected(int position) {
        // Moving the pager here also fires its page-change callback when the page actually
        // changes.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onItemScrolled(int position) {
    }
}
