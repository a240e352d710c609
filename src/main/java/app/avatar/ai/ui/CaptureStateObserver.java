/*
 * Switches the camera screen between live shooting and a captured photo whenever the capture mode
 * changes. In shooting mode (any value other than Capture), it logs a page-flow event for the
 * current face angle and shows the preview, hint, shutter and demo image. It also hides the
 * captured photo and its buttons, resumes the camera lifecycle if the fragment is resumed and
 * restarts face detection. In Capture mode, it hides the live views, cancels the detection job and
 * shows the captured photo with retake and next buttons. It then lowers the camera lifecycle to
 * CREATED and loads the saved photo with Glide. Both paths end by hiding the face-detection
 * notice.
 */
package app.avatar.ai.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.avatar.ai.task.CaptureMode;
import app.avatar.ai.task.FaceAngle;
import app.avatar.viewmodel.AvatarAICameraViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.RoundedCornerImageView;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * Reads and writes the fragment's view and view-model fields directly, so a non-null mode
 * delivered before those fields are assigned throws UninitializedPropertyAccessException.
 */
public final class CaptureStateObserver implements Observer {
    public final AvatarAICameraFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAICameraFragment fragment = this.fragment;
        CaptureMode captureMode = (CaptureMode) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null mode is ignored completely: the back handler, layout and detection notice all
        // stay as they were.
        if (captureMode != null) {
            OnBackPressedCallback backCallback = fragment.backCallback;
            AvatarAICameraViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                // The back callback is enabled only when the view model reports a non-initial
                // state; a disabled OnBackPressedCallback is skipped, so in the initial state back
                // presses reach the next handler.
                backCallback.setEnabled(viewModel.isNotInitial());
                // Starts true and is cleared below if the fragment is not resumed; it decides
                // whether the camera lifecycle may be raised to RESUMED.
                boolean resumed = true;
                switch (captureMode) {
                    // Java matches default for every mode except Capture, even though default is
                    // written first, so any other CaptureMode value gets the shooting layout.
                    default:
                        AvatarAICameraViewModel viewModel2 = fragment.viewModel;
                        if (viewModel2 != null) {
                            // The event name comes from the current step, e.g. LeftSide logs
                            // "selfie_left"; a null step or an angle with no case logs nothing,
                            // but the layout still updates.
                            FaceAngle faceAngle = viewModel2.step.getValue();
                            if (faceAngle != null) {
                                switch (faceAngle) {
                                    case Front:
                                        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "selfie_front", null, null, 6);
                                        break;
                                    case FrontSmile:
                                        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "selfie_smile", null, null, 6);
                                        break;
                                    case LeftSide:
                                        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "selfie_left", null, null, 6);
                                        break;
                                    case RightSide:
                                        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "selfie_right", null, null, 6);
                                        break;
                                }
                            }
                            // Each view is checked in order; the first unset one throws with its
                            // own name, and views after it are not changed.
                            FrameLayout vPreview = fragment.vPreview;
                            if (vPreview != null) {
                                vPreview.setVisibility(View.VISIBLE);
                                TextView tvHint = fragment.tvHint;
                                if (tvHint != null) {
                                    tvHint.setVisibility(View.VISIBLE);
                                    ImageView ivShoot = fragment.ivShoot;
                                    if (ivShoot != null) {
                                        ivShoot.setVisibility(View.VISIBLE);
                                        ImageView ivDemo = fragment.ivDemo;
                                        if (ivDemo != null) {
                                            ivDemo.setVisibility(View.VISIBLE);
                                            ImageView ivShootBorder = fragment.ivShootBorder;
                                            if (ivShootBorder != null) {
                                                ivShootBorder.setVisibility(View.VISIBLE);
                                                ImageView ivCapture = fragment.ivCapture;
                                                if (ivCapture != null) {
                                                    // The captured photo and its retake and next buttons
                                                    // are hidden, so only the live shooting controls
                                                    // remain visible.
                                                    ivCapture.setVisibility(View.GONE);
                                                    Button btnRetake = fragment.btnRetake;
                                                    if (btnRetake != null) {
                                                        btnRetake.setVisibility(View.GONE);
                                                        Button btnNext = fragment.btnNext;
                                                        if (btnNext != null) {
                                                            btnNext.setVisibility(View.GONE);
                                                            // only resume the camera once the fragment itself is resumed
                                                            if (!fragment.isResumed()) {
                                                                // The fragment may be paused when the mode changes;
                                                                // skipping the RESUMED move then keeps the camera
                                                                // lifecycle from getting ahead of the fragment's
                                                                // own.
                                                                resumed = false;
                                                            }
                                                            if (resumed) {
                                                                // Raising the camera owner's registry to RESUMED
                                                                // dispatches ON_START and ON_RESUME to its
                                                                // observers; the Capture branch lowers it again.
                                                                LifecycleRegistry lifecycleRegistry = fragment.getCameraLifecycleOwner().registry;
                                                                Lifecycle.State state = Lifecycle.State.RESUMED;
                                                                lifecycleRegistry.setCurrentState(state);
                                                            }
                                                            // Face detection is restarted even when the camera
                                                            // lifecycle was left unresumed above.
                                                            fragment.startFaceDetection();
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("btnRetake");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("ivCapture");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("ivShootBorder");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("ivDemo");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivShoot");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvHint");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        break;
                    case Capture:
                        // The URI is taken before any view changes; if the capture file does not
                        // exist, the layout still switches to capture mode but no image is loaded.
                        File captureFile = fragment.getCaptureFile();
                        Uri captureUri = captureFile.exists() ? Uri.fromFile(captureFile) : null;
                        FrameLayout vPreview = fragment.vPreview;
                        if (vPreview != null) {
                            // INVISIBLE keeps the preview's space in the layout, unlike the GONE
                            // used for the hint and shutter.
                            vPreview.setVisibility(View.INVISIBLE);
                            TextView tvHint = fragment.tvHint;
                            if (tvHint != null) {
                                tvHint.setVisibility(View.GONE);
                                ImageView ivShoot = fragment.ivShoot;
                                if (ivShoot != null) {
                                    ivShoot.setVisibility(View.GONE);
                                    ImageView ivDemo = fragment.ivDemo;
                                    if (ivDemo != null) {
                                        ivDemo.setVisibility(View.GONE);
                                        Job detectJob = fragment.detectJob;
                                        if (detectJob != null) {
                                            // Cancelling the job stops face detection while the
                                            // still photo is on screen; a null job is simply
                                            // skipped.
                                            detectJob.cancel(null);
                                        }
                                        ImageView ivShootBorder = fragment.ivShootBorder;
                                        if (ivShootBorder != null) {
                                            ivShootBorder.setVisibility(View.GONE);
                                            ImageView ivCapture = fragment.ivCapture;
                                            if (ivCapture != null) {
                                                ivCapture.setVisibility(View.VISIBLE);
                                                Button btnRetake = fragment.btnRetake;
                                                if (btnRetake != null) {
                                                    btnRetake.setVisibility(View.VISIBLE);
                                                    Button btnNext = fragment.btnNext;
                                                    if (btnNext != null) {
                                                        btnNext.setVisibility(View.VISIBLE);
                                                        Button btnNext2 = fragment.btnNext;
                                                        if (btnNext2 != null) {
                                                            // Next is enabled on every entry to Capture mode, so
                                                            // the user can always continue from a shown photo.
                                                            btnNext2.setEnabled(true);
                                                            LifecycleRegistry lifecycleRegistry = fragment.getCameraLifecycleOwner().registry;
                                                            Lifecycle.State state = Lifecycle.State.CREATED;
                                                            // Lowering the registry from RESUMED to CREATED
                                                            // dispatches ON_PAUSE and then ON_STOP, so
                                                            // components bound to this lifecycle stop while the
                                                            // still photo is shown.
                                                            lifecycleRegistry.setCurrentState(state);
                                                            if (captureUri != null) {
                                                                // load the captured photo into the preview
                                                                FragmentActivity activity = fragment.requireActivity();
                                                                // Glide.with(activity) ties the load to the
                                                                // activity's lifecycle.
                                                                RequestManager requestManager = Glide.with(activity);
                                                                Objects.requireNonNull(requestManager);
                                                                RequestBuilder<Drawable> requestBuilder = requestManager.load(captureUri);
                                                                // Disk and memory caching are both off, so each load
                                                                // reads the file as it is now, not an earlier cached
                                                                // image for the same URI.
                                                                RequestBuilder<Drawable> loadRequest = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                                                                RoundedCornerImageView ivCapture2 = fragment.ivCapture;
                                                                if (ivCapture2 != null) {
                                                                    loadRequest.into(ivCapture2);
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("ivCapture");
                                                                    throw null;
                                                                }
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("btnRetake");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("ivCapture");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("ivShootBorder");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivDemo");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivShoot");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvHint");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                            throw null;
                        }
                        break;
                }
                // Runs after either branch, so the face-detection notice is hidden on every
                // non-null mode change.
                TextView tvFaceDetectNotify = fragment.tvFaceDetectNotify;
                if (tvFaceDetectNotify != null) {
                    tvFaceDetectNotify.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvFaceDetectNotify");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public CaptureStateObserver(AvatarAICameraFragment fragment) {
        this.fragment = fragment;
    }
}
