package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.ai.ui.FaceCheckObserver;
import app.avatar.ai.ui.LoadingObserver;
import app.avatar.ai.ui.PhotoListObserver;
import app.avatar.ai.ui.PhotoPickerCallback;
import app.avatar.ai.ui.PhotosPickedCallback;
import app.avatar.ai.ui.UploadClickListener;
import app.avatar.capture.FaceDetector;
import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;
import app.avatar.viewmodel.UploadMorePhotosViewModelFactory;
import app.remoteconfig.RemoteConfigHolder;
import app.upload.grid.UploadPhotosAdapter;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

/**
 * Picks the photos to upload and checks that each one shows exactly one face.
 */
public final class AvatarAIUploadMorePhotosActivity extends AppCompatActivity {
    public static final long ERROR_VIEW_SHOW_MS = 3000L;
    public static final int MAX_PHOTO_COUNT = 20;
    public TextView tvFaceDetectNotify;
    public TextView tvSelectedCount;
    public LoadingView _vLoading;
    public View _vError;
    public UploadPhotosAdapter photoAdapter;
    public AvatarAIPhotoSelectViewModel viewModel;
    public ActivityResultLauncher<String> photoPickLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_avatar_ai_upload_more_photos);
        tvFaceDetectNotify = findViewById(R.id.tv_face_detect_notify);
        tvSelectedCount = findViewById(R.id.tv_selected_count);
        _vLoading = findViewById(R.id.v_loading);
        _vError = findViewById(R.id.v_error);
        photoAdapter = new UploadPhotosAdapter(MAX_PHOTO_COUNT);
        photoAdapter.listener = new PhotoPickerCallback(this);
        RecyclerView photoList = findViewById(R.id.rv_photos);
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoList.setAdapter(photoAdapter);
        photoPickLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new PhotosPickedCallback(this));
        viewModel = new ViewModelProvider(this, new UploadMorePhotosViewModelFactory(MainApplication.getRepoContainer().getAvatarRepository(), new FaceDetector(getApplicationContext()))).get(AvatarAIPhotoSelectViewModel.class);
        viewModel.photos.observe(this, new PhotoListObserver(this));
        viewModel.loading.observe(this, new LoadingObserver(this));
        viewModel.detectResult.observe(this, new FaceCheckObserver(this));
        findViewById(R.id.tv_upload).setOnClickListener(new UploadClickListener(this));
    }

    public final int getMinPhotoCount() {
        return "remove_selfie".equals(RemoteConfigHolder.remoteConfig != null ? RemoteConfigHolder.remoteConfig.getString("collect_photo_type_ab_test") : "") ? 10 : 6;
    }

    public final void setLoadingVisible(boolean visible) {
        _vLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void updateSelectedCount(int count) {
        tvSelectedCount.setText(getString(R.string.avatar_ai_upload_more_photos_selected_count, count, MAX_PHOTO_COUNT));
    }
}
