/*
 * Drives the selfie step of the wizard, one FaceAngle at a time. The camera permission is
 * requested as soon as the view exists, and startCamera binds the camera once
 * ProcessCameraProvider's future completes on the main executor. Button taps go to listener
 * classes. Two observers redraw the screen from the fragment-scoped view model's step and
 * viewStatus, and the activity-scoped AvatarAIViewModel is shared with the host activity. Each
 * shot is stored under the current step's file name, so the step must hold a value before a shot
 * is saved or checked.
 */
package app.avatar.ai.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.avatar.ai.task.FaceAngle;
import app.avatar.capture.FileUtil;
import app.avatar.capture.StateOwner;
import app.avatar.viewmodel.AvatarAICameraViewModel;
import app.avatar.viewmodel.AvatarAICameraViewModelFactory;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.DetectingFaceCoroutine;
import app.prefs.SharedPrefs;

import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.RoundedCornerImageView;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Selfie step: four shots (front, front smiling, left, right), each checked for one face.
 */
public final class AvatarAICameraFragment extends Fragment {
    public PreviewView vPreview;
    public ImageCapture imageCapture;
    /**
     * CameraTest waits for this to be true before its first shot.
     */
    public boolean cameraReady;
    /**
     * Scoped to the activity, so the host activity and DetectFaceCoroutine reach this same
     * instance.
     */
    public AvatarAIViewModel activityViewModel;
    /**
     * Scoped to this fragment; its step holds the current FaceAngle, which picks the hint and the
     * capture file name.
     */
    public AvatarAICameraViewModel viewModel;
    public TextView tvHint;
    public TextView tvFaceDetectNotify;
    public ImageView ivShoot;
    public ImageView ivShootBorder;
    public RoundedCornerImageView ivCapture;
    public AppCompatImageView ivDemo;
    public Button btnRetake;
    public Button btnNext;
    public Job detectJob;
    public TabLayout tabs;
    private final StateOwner cameraLifecycleOwner = new StateOwner();
    /**
     * Created disabled, so back presses pass to other handlers until it is enabled; once enabled,
     * back goes to the camera view model's goBack.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            viewModel.goBack();
        }
    };
    public final OnBackPressedCallback captureButtonState = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
        }
    };

    public static final class WhenMappings {
        public static final int[] $SwitchMap$app$avatar$ai$task$FaceAngle = {1, 2, 3, 4};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_avatar_ai_camera, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        vPreview = view.findViewById(R.id.v_preview);
        tvHint = view.findViewById(R.id.tv_hint);
        tvFaceDetectNotify = view.findViewById(R.id.tv_face_detect_notify);
        ivShoot = view.findViewById(R.id.iv_shoot);
        ivShootBorder = view.findViewById(R.id.iv_shoot_border);
        ivCapture = view.findViewById(R.id.iv_capture);
        ivDemo = view.findViewById(R.id.iv_demo);
        btnRetake = view.findViewById(R.id.btn_retake);
        btnNext = view.findViewById(R.id.btn_next);
        tabs = view.findViewById(R.id.tabs);
        // The title is set only inside AvatarAIActivity; with the arguments 1 and 4, CameraTest
        // expects it to read Step 1/4.
        if (requireActivity() instanceof AvatarAIActivity) {
            ((AvatarAIActivity) requireActivity()).setToolBarTitle(getString(R.string.avatar_ai_create_step_title, 1, 4));
        }
        for (FaceAngle angle : FaceAngle.values()) {
            tabs.addTab(tabs.newTab().setText(angle.hintRes));
        }
        // Keyed to the activity, so this returns the instance the activity already holds; the
        // factory is used only when none exists yet.
        activityViewModel = new ViewModelProvider(requireActivity(), new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, MainApplication.getRepoContainer().getAvatarRepository())).get(AvatarAIViewModel.class);
        viewModel = new ViewModelProvider(this, new AvatarAICameraViewModelFactory()).get(AvatarAICameraViewModel.class);
        // Tied to the view lifecycle, so the callback is removed with the view and a recreated
        // view does not leave a second one behind.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        ivShoot.setOnClickListener(new CapturePhotoClickListener(this));
        btnRetake.setOnClickListener(new ViewModelClickListener(this));
        btnNext.setOnClickListener(new NextStepClickListener(this));
        // Both observers use the view lifecycle owner, so they stop with the view and do not pile
        // up when it is recreated.
        viewModel.step.observe(getViewLifecycleOwner(), new ShootStateObserver(this));
        viewModel.viewStatus.observe(getViewLifecycleOwner(), new CaptureStateObserver(this));
        // Registered and launched in one step; ResultCallback receives the grant or denial.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this)).launch(Manifest.permission.CAMERA);
    }

    public final StateOwner getCameraLifecycleOwner() {
        return cameraLifecycleOwner;
    }

    public final void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        // The provider arrives asynchronously; CameraBindTask runs on the main thread once the
        // future completes and is given the future to read the provider from.
        future.addListener(new CameraBindTask(future, this), ContextCompat.getMainExecutor(requireContext()));
    }

    public final void onCameraBound() {
        captureButtonState.setEnabled(true);
    }

    /**
     * The job runs in the fragment's lifecycle scope, so detection is cancelled when the fragment
     * is destroyed.
     */
    public final void startFaceDetection() {
        detectJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetectingFaceCoroutine(activityViewModel, false, null));
    }

    public final File getCaptureFile() {
        // For the step FaceAngle.Front this is Front's sourceFile inside the capture directory; a
        // null step value makes this throw NullPointerException.
        return new File(FileUtil.INSTANCE.getCaptureDirectory(requireContext()), viewModel.step.getValue().sourceFile);
    }
}
