/*
 * Holds the state of the photo selection screen. photos mirrors the repository's task photo list
 * through PhotoListObserver as PhotoWrapper items, each carrying a uri and an error mark. loading
 * carries a DetectResult, which is either Success or Failure with a code. detectResult carries
 * one-shot Boolean events. Both start with no value, and the constructor does not write them.
 */
package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.avatar.capture.FaceDetector;
import app.avatar.capture.OneShot;
import app.avatar.repo.AvatarAIRepository;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 照片选择页面的数据模型
 */
public final class AvatarAIPhotoSelectViewModel extends ViewModel {

    /**
     * 照片 uri 及其是否出错的包装
     */
    public static final class PhotoWrapper {
        public final String uri;

        /**
         * 是否是错误项
         */
        public boolean error;

        /**
         * Bit 2 of defaultsMask replaces the error argument with false. Mask 2 gives false
         * whatever is passed, and mask 0 keeps the argument.
         */
        public PhotoWrapper(String uri, boolean error, int defaultsMask) {
            error = (defaultsMask & 2) != 0 ? false : error;
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
            this.error = error;
        }

        /**
         * Two wrappers are equal only when both uri and error match. So the same uri marked once
         * as an error and once not counts as two different items.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || !(other instanceof PhotoWrapper)) return false;
            PhotoWrapper their = (PhotoWrapper) other;
            if (!Intrinsics.areEqual(this.uri, their.uri)) return false;
            if (this.error != their.error) return false;
            return true;
        }

        /**
         * Combines the uri hash with 1 for error and 0 otherwise. A uri hashing to 10 gives 311
         * with error set and 310 without. Because error is mutable, the hash changes when error is
         * changed.
         */
        public int hashCode() {
            int result = this.uri.hashCode();
            boolean isError = this.error;
            int errorHash = 0;
            if (isError) {
                errorHash = 1;
            }
            return (result * 31) + errorHash;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PhotoWrapper(uri=");
            sb.append(this.uri);
            sb.append(", isError=");
            sb.append(this.error);
            sb.append(')');
            return sb.toString();
        }
    }

    public interface DetectResult {
        final class Failure implements DetectResult {
            public final int code;

            public Failure(int code) {
                this.code = code;
            }
        }

        final class Success implements DetectResult {
            /**
             * This is the single shared instance, since Success carries no data.
             */
            public static final Success INSTANCE = new Success();
        }
    }

    public final AvatarAIRepository repository;
    public final FaceDetector faceDetectUtil;

    public final MediatorLiveData<List<PhotoWrapper>> photosLive;
    public final LiveData<List<PhotoWrapper>> photos;

    public final MutableLiveData<DetectResult> loadingLive;
    public final LiveData<DetectResult> loading;

    public final MutableLiveData<OneShot<Boolean>> detectResultLive;
    public final LiveData<OneShot<Boolean>> detectResult;

    public AvatarAIPhotoSelectViewModel(AvatarAIRepository avatarAIRepository, FaceDetector faceDetectUtil) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        Intrinsics.checkNotNullParameter(faceDetectUtil, "faceDetectUtil");

        this.repository = avatarAIRepository;
        this.faceDetectUtil = faceDetectUtil;

        MediatorLiveData<List<PhotoWrapper>> photosMediator = new MediatorLiveData<>();
        // The mediator receives the repository list only while photos has an active observer.
        photosMediator.addSource(this.repository.taskState.photos, new PhotoListObserver(photosMediator));
        this.photosLive = photosMediator;
        this.photos = photosLive;

        MutableLiveData<DetectResult> loadingLiveData = new MutableLiveData<>();
        this.loadingLive = loadingLiveData;
        this.loading = loadingLiveData;

        MutableLiveData<OneShot<Boolean>> detectResultLiveData = new MutableLiveData<>();
        this.detectResultLive = detectResultLiveData;
        this.detectResult = detectResultLiveData;
    }
}
