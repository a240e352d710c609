/*
 * Lists the user's tasks and opens the way to create new ones. The list and its click listener are
 * set up first. The view model's live data then drive the list, the empty-state views, navigation
 * and consent through observers bound to this activity. Creation also requests the messaging token
 * and the notification permission; both are answered asynchronously.
 */
package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.ai.ui.ConsentObserver;
import app.avatar.ai.ui.FcmTokenListener;
import app.avatar.ai.ui.HostCreateClickListener;
import app.avatar.ai.ui.HostNavigationObserver;
import app.avatar.ai.ui.HostVisibilityObserver;
import app.avatar.ai.ui.NoOpResultCallback;
import app.avatar.ai.ui.TaskItemClickListener;
import app.avatar.ai.ui.TaskListObserver;
import app.avatar.ai.ui.TaskListVisibilityObserver;
import app.avatar.viewmodel.HostViewModel;
import app.avatar.viewmodel.HostViewModelFactory;
import app.prefs.SharedPrefs;
import app.upload.grid.HostTaskAdapter;

import com.google.firebase.messaging.FirebaseMessaging;
import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;

import java.util.Arrays;

/**
 * The user's result packs, newest first, and the entry to create a new one.
 */
public final class AvatarAIHostActivity extends BaseActivity {
    public HostViewModel viewModel;
    public Iterable<View> emptyViews;
    public HostTaskAdapter taskListAdapter;
    public RecyclerView taskList;

    public static Intent newIntent(Context context) {
        return new Intent(context, AvatarAIHostActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_avatar_ai_host);
        emptyViews = Arrays.asList(findViewById(R.id.iv_empty), findViewById(R.id.tv_empty));
        taskList = findViewById(R.id.rv_task_list);
        taskListAdapter = new HostTaskAdapter();
        taskListAdapter.listener = new TaskItemClickListener(this);
        taskList.setLayoutManager(new LinearLayoutManager(this));
        taskList.setAdapter(taskListAdapter);
        findViewById(R.id.tv_create).setOnClickListener(new HostCreateClickListener(this));
        // Built from the shared avatar repository and the preferences; after a configuration
        // change the existing instance is returned.
        viewModel = new ViewModelProvider(this, new HostViewModelFactory(MainApplication.getRepoContainer().getAvatarRepository(), SharedPrefs.INSTANCE)).get(HostViewModel.class);
        viewModel.taskListLive.observe(this, new TaskListObserver(this));
        viewModel.hasTasks.observe(this, new TaskListVisibilityObserver(this));
        viewModel.taskListEmpty.observe(this, new HostVisibilityObserver(this));
        viewModel.state.observe(this, new HostNavigationObserver(this));
        viewModel.hasUnconsumedTasks.observe(this, new ConsentObserver(this));
        // The token is fetched in the background, and FcmTokenListener receives the finished task
        // whether the fetch succeeded or failed.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));
        // Requested each time the activity is created; NoOpResultCallback drops the answer, so the
        // screen behaves the same whether it is granted or not. Registering in onCreate, before
        // the activity starts, is what registerForActivityResult requires.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), NoOpResultCallback.INSTANCE).launch(Manifest.permission.POST_NOTIFICATIONS);
    }
}
