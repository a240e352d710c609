package app.avatar.ai.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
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

public final class CaptureStateObserver implements Observer {
    public final AvatarAICameraFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAICameraFragment avatarAICameraFragment = this.fragment;
        CaptureMode captureMode = (CaptureMode) obj;
        AvatarAICameraFragment avatarAICameraFragment2 = AvatarAICameraFragment.Companion;
        Intrinsics.checkNotNullParameter(avatarAICameraFragment, "this$0");
        if (captureMode != null) {
            OnBackPressedCallback jVar = avatarAICameraFragment.backCallback;
            AvatarAICameraViewModel avatarAICameraViewModel = avatarAICameraFragment.viewModel;
            if (avatarAICameraViewModel != null) {
                jVar.setEnabled(avatarAICameraViewModel.isNotInitial());
                boolean z = true;
                switch (captureMode) {
                    default:
                        AvatarAICameraViewModel avatarAICameraViewModel2 = avatarAICameraFragment.viewModel;
                        if (avatarAICameraViewModel2 != null) {
                            FaceAngle faceAngle = avatarAICameraViewModel2.step.getValue();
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
                            FrameLayout frameLayout = avatarAICameraFragment.vPreview;
                            if (frameLayout != null) {
                                frameLayout.setVisibility(0);
                                TextView textView = avatarAICameraFragment.tvHint;
                                if (textView != null) {
                                    textView.setVisibility(0);
                                    ImageView imageView = avatarAICameraFragment.ivShoot;
                                    if (imageView != null) {
                                        imageView.setVisibility(0);
                                        ImageView imageView9 = avatarAICameraFragment.ivDemo;
                                        if (imageView9 != null) {
                                            imageView9.setVisibility(0);
                                            ImageView imageView2 = avatarAICameraFragment.ivShootBorder;
                                            if (imageView2 != null) {
                                                imageView2.setVisibility(0);
                                                ImageView imageView3 = avatarAICameraFragment.ivCapture;
                                                if (imageView3 != null) {
                                                    imageView3.setVisibility(8);
                                                    Button button = avatarAICameraFragment.btnRetake;
                                                    if (button != null) {
                                                        button.setVisibility(8);
                                                        Button button2 = avatarAICameraFragment.btnNext;
                                                        if (button2 != null) {
                                                            button2.setVisibility(8);
                                                            // only resume the camera once the fragment itself is resumed
                                                            if (!avatarAICameraFragment.isResumed()) {
                                                                z = false;
                                                            }
                                                            if (z) {
                                                                LifecycleRegistry lifecycleRegistry = avatarAICameraFragment.getCameraLifecycleOwner().registry;
                                                                Lifecycle.State state = Lifecycle.State.RESUMED;
                                                                lifecycleRegistry.setCurrentState(state);
                                                            }
                                                            avatarAICameraFragment.startFaceDetection();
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
                        File captureFile = avatarAICameraFragment.getCaptureFile();
                        Uri fromFile = captureFile.exists() ? Uri.fromFile(captureFile) : null;
                        FrameLayout frameLayout2 = avatarAICameraFragment.vPreview;
                        if (frameLayout2 != null) {
                            frameLayout2.setVisibility(4);
                            TextView textView2 = avatarAICameraFragment.tvHint;
                            if (textView2 != null) {
                                textView2.setVisibility(8);
                                ImageView imageView4 = avatarAICameraFragment.ivShoot;
                                if (imageView4 != null) {
                                    imageView4.setVisibility(8);
                                    ImageView imageView5 = avatarAICameraFragment.ivDemo;
                                    if (imageView5 != null) {
                                        imageView5.setVisibility(8);
                                        Job f1Var = avatarAICameraFragment.detectJob;
                                        if (f1Var != null) {
                                            f1Var.cancel(null);
                                        }
                                        ImageView imageView6 = avatarAICameraFragment.ivShootBorder;
                                        if (imageView6 != null) {
                                            imageView6.setVisibility(8);
                                            ImageView imageView7 = avatarAICameraFragment.ivCapture;
                                            if (imageView7 != null) {
                                                imageView7.setVisibility(0);
                                                Button button3 = avatarAICameraFragment.btnRetake;
                                                if (button3 != null) {
                                                    button3.setVisibility(0);
                                                    Button button4 = avatarAICameraFragment.btnNext;
                                                    if (button4 != null) {
                                                        button4.setVisibility(0);
                                                        Button button5 = avatarAICameraFragment.btnNext;
                                                        if (button5 != null) {
                                                            button5.setEnabled(true);
                                                            LifecycleRegistry lifecycleRegistry2 = avatarAICameraFragment.getCameraLifecycleOwner().registry;
                                                            Lifecycle.State state2 = Lifecycle.State.CREATED;
                                                            lifecycleRegistry2.setCurrentState(state2);
                                                            if (fromFile != null) {
                                                                // load the captured photo into the preview
                                                                FragmentActivity g0 = avatarAICameraFragment.requireActivity();
                                                                RequestManager requestManager = Glide.with(g0);
                                                                Objects.requireNonNull(requestManager);
                                                                RequestBuilder<Drawable> requestBuilder = requestManager.load(fromFile);
                                                                RequestBuilder<Drawable> loadRequest = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                                                                RoundedCornerImageView imageView8 = avatarAICameraFragment.ivCapture;
                                                                if (imageView8 != null) {
                                                                    loadRequest.into(imageView8);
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
                TextView textView3 = avatarAICameraFragment.tvFaceDetectNotify;
                if (textView3 != null) {
                    textView3.setVisibility(8);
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

    public CaptureStateObserver(AvatarAICameraFragment avatarAICameraFragment) {
        this.fragment = avatarAICameraFragment;
    }
}
