/*
 * Shows one task's result pictures in a three-column grid and lets the user select some to save or
 * share. The task id and title come from the intent. The view model, built from the avatar
 * repository, the picture repo and that id, feeds observers for the task status, the pictures, the
 * selected pictures and the uploaded pictures. The adapter's selectionMode is the one switch for
 * select mode: toggleSelectMode flips it, the select bar follows, and finishing a save or a share
 * flips it again.
 */
package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.ai.ui.GenerateClickListener;
import app.avatar.ai.ui.PackDownloadObserver;
import app.avatar.ai.ui.PackListItemListener;
import app.avatar.ai.ui.PackListObserver;
import app.avatar.ai.ui.ResultPackClickListener;
import app.avatar.ai.ui.ResultPicsObserver;
import app.avatar.ai.ui.ShareClickListener;
import app.avatar.ai.ui.ShareResultObserver;
import app.avatar.repo.ProfilePicRepo;
import app.avatar.viewmodel.ProfilePicViewModel;
import app.avatar.viewmodel.ResultDetailViewModelFactory;
import app.upload.grid.PackListAdapter;

import com.app.studio.ai.artist.avatar.maker.AvatarAIComponent;
import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

/**
 * The pictures of one result pack: select them, save them to the gallery or share them.
 */
public final class AvatarAIResultPackListActivity extends BaseActivity {
    public String taskId;
    public ProfilePicViewModel viewModel;
    public PackListAdapter adapter;
    public TextView selectedPhotoDesc;
    public ImageView saveButton;
    public ImageView shareButton;
    public View selectBar;
    public LoadingView vLoading;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_avatar_ai_result_pack_list);
        // Null when the extra is missing; it is passed to the view model factory as it is.
        taskId = getIntent().getStringExtra("task_id");
        ((TextView) findViewById(R.id.tool_bar_title)).setText(getIntent().getStringExtra("title"));
        selectedPhotoDesc = findViewById(R.id.tv_selected_desc);
        saveButton = findViewById(R.id.iv_save);
        shareButton = findViewById(R.id.iv_share);
        selectBar = findViewById(R.id.v_select_bar);
        vLoading = findViewById(R.id.v_loading);
        adapter = new PackListAdapter();
        adapter.listener = new PackListItemListener(this);
        RecyclerView packList = findViewById(R.id.rv_pack_list);
        packList.setLayoutManager(new GridLayoutManager(this, 3));
        packList.setAdapter(adapter);
        findViewById(R.id.tv_select).setOnClickListener(new ResultPackClickListener(this));
        saveButton.setOnClickListener(new GenerateClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        AvatarAIComponent component = MainApplication.getRepoContainer();
        viewModel = new ViewModelProvider(this, new ResultDetailViewModelFactory(component.getAvatarRepository(), (ProfilePicRepo) component.profilePicRepo.getValue(), taskId)).get(ProfilePicViewModel.class);
        viewModel.taskStatus.observe(this, new ResultPicsObserver(this));
        viewModel.profilePics.observe(this, new PackListObserver(this));
        viewModel.selectedPics.observe(this, new PackDownloadObserver(this));
        viewModel.uploadedPics.observe(this, new ShareResultObserver(this));
    }

    public final void showLoading(boolean show, String message) {
        // The message is set before visibility, so the panel never shows with the previous text.
        vLoading.setMessage(message);
        vLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void toggleSelectMode() {
        // Flips the mode: false to true shows the select bar, and true to false hides it.
        adapter.selectionMode = !adapter.selectionMode;
        selectBar.setVisibility(adapter.selectionMode ? View.VISIBLE : View.GONE);
        // Every cell may draw differently in the new mode, so the whole grid is rebound.
        adapter.notifyDataSetChanged();
    }

    public final void onSaveFinished() {
        // A toggle, so a save started in select mode returns the grid to normal browsing.
        toggleSelectMode();
    }

    public final void onShareCompleted() {
        // Same as after saving: the toggle ends select mode.
        toggleSelectMode();
    }
}
