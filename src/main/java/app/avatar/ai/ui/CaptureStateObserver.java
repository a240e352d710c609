package app.avatar.ai.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.avatar.ai.task.CaptureMode;
import app.avatar.ai.task.FaceAngle;
import app.avatar.viewmodel.AvatarAICameraViewModel;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.RoundedCornerImageView;

import java.io.File;
import java.util.Objects;

public final class CaptureStateObserver implements b.r.y {
    public final AvatarAICameraFragment fragment;

    @Override // b.r.y
    public final void a(Object obj) {
        AvatarAICameraFragment avatarAICameraFragment = this.fragment;
        CaptureMode captureMode = (CaptureMode) obj;
        AvatarAICameraFragment avatarAICameraFragment2 = AvatarAICameraFragment.Companion;
        e.p.b.h_2.f(avatarAICameraFragment, "this$0");
        if (captureMode != null) {
            b.a.j jVar = avatarAICameraFragment.backCallback;
            AvatarAICameraViewModel avatarAICameraViewModel = avatarAICameraFragment.viewModel;
            if (avatarAICameraViewModel != null) {
                jVar.b(avatarAICameraViewModel.isNotInitial());
                boolean z = true;
                switch (captureMode) {
                    default:
                        AvatarAICameraViewModel avatarAICameraViewModel2 = avatarAICameraFragment.viewModel;
                        if (avatarAICameraViewModel2 != null) {
                            FaceAngle faceAngle = avatarAICameraViewModel2.step.d();
                            if (faceAngle != null) {
                                switch (faceAngle) {
                                    case FRONT:
                                        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "selfie_front", null, null, 6);
                                        break;
                                    case SMILE:
                                        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "selfie_smile", null, null, 6);
                                        break;
                                    case LEFT:
                                        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "selfie_left", null, null, 6);
                                        break;
                                    case RIGHT:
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
                                                        if (avatarAICameraFragment.n < 7) {
                                                            z = false;
                                                        }
                                                        if (z) {
                                                            b.r.s lifecycleRegistry = avatarAICameraFragment.getCameraLifecycleOwner().lifecycleRegistry;
                                                            b.r.k.b_2 state = b.r.k.b_2.RESUMED;
                                                            lifecycleRegistry.e("setCurrentState");
                                                            lifecycleRegistry.h(state);
                                                        }
                                                        avatarAICameraFragment.startFaceDetection();
                                                    } else {
                                                        e.p.b.h_2.m("btnNext");
                                                        throw null;
                                                    }
                                                } else {
                                                    e.p.b.h_2.m("btnRetake");
                                                    throw null;
                                                }
                                            } else {
                                                e.p.b.h_2.m("ivCapture");
                                                throw null;
                                            }
                                        } else {
                                            e.p.b.h_2.m("ivShootBorder");
                                            throw null;
                                        }
                                    } else {
                                        e.p.b.h_2.m("ivShoot");
                                        throw null;
                                    }
                                } else {
                                    e.p.b.h_2.m("tvHint");
                                    throw null;
                                }
                            } else {
                                e.p.b.h_2.m("vPreview");
                                throw null;
                            }
                        } else {
                            e.p.b.h_2.m("viewModel");
                            throw null;
                        }
                        break;
                    case CAPTURED:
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
                                        f.a.f1 f1Var = avatarAICameraFragment.detectJob;
                                        if (f1Var != null) {
                                            c.f.a.c.a.o(f1Var, null, 1, null);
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
                                                            b.r.s lifecycleRegistry2 = avatarAICameraFragment.getCameraLifecycleOwner().lifecycleRegistry;
                                                            b.r.k.b_2 state2 = b.r.k.b_2.CREATED;
                                                            lifecycleRegistry2.e("setCurrentState");
                                                            lifecycleRegistry2.h(state2);
                                                            if (fromFile != null) {
                                                                // load the captured photo into the preview
                                                                b.o.b.z g0 = avatarAICameraFragment.g0();
                                                                c.c.a.h_2 requestManager = c.c.a.b_2.b(g0).t.c(g0);
                                                                Objects.requireNonNull(requestManager);
                                                                c.c.a.g_2 requestBuilder = requestManager.e(Drawable.class);
                                                                com.talrolor.dali.ai.artist.avatar.maker.R = fromFile;
                                                                requestBuilder.U = true;
                                                                c.c.a.g_2 loadRequest = (c.c.a.g_2) ((c.c.a.g_2) requestBuilder.g(c.c.a.l.s.k.a_5)).s(true);
                                                                RoundedCornerImageView imageView8 = avatarAICameraFragment.ivCapture;
                                                                if (imageView8 != null) {
                                                                    loadRequest.D(imageView8);
                                                                } else {
                                                                    e.p.b.h_2.m("ivCapture");
                                                                    throw null;
                                                                }
                                                            }
                                                        } else {
                                                            e.p.b.h_2.m("btnNext");
                                                            throw null;
                                                        }
                                                    } else {
                                                        e.p.b.h_2.m("btnNext");
                                                        throw null;
                                                    }
                                                } else {
                                                    e.p.b.h_2.m("btnRetake");
                                                    throw null;
                                                }
                                            } else {
                                                e.p.b.h_2.m("ivCapture");
                                                throw null;
                                            }
                                        } else {
                                            e.p.b.h_2.m("ivShootBorder");
                                            throw null;
                                        }
                                    } else {
                                        e.p.b.h_2.m("ivDemo");
                                        throw null;
                                    }
                                } else {
                                    e.p.b.h_2.m("ivShoot");
                                    throw null;
                                }
                            } else {
                                e.p.b.h_2.m("tvHint");
                                throw null;
                            }
                        } else {
                            e.p.b.h_2.m("vPreview");
                            throw null;
                        }
                        break;
                }
                TextView textView3 = avatarAICameraFragment.tvFaceDetectNotify;
                if (textView3 != null) {
                    textView3.setVisibility(8);
                } else {
                    e.p.b.h_2.m("tvFaceDetectNotify");
                    throw null;
                }
            } else {
                e.p.b.h_2.m("viewModel");
                throw null;
            }
        }
    }

    public CaptureStateObserver(AvatarAICameraFragment avatarAICameraFragment) {
        this.fragment = avatarAICameraFragment;
    }
}
