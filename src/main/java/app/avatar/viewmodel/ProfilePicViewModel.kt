/*
 * Downloads each profile picture URL through Glide, stores it with the profile picture repository
 * and collects the values that repository returns. It also exposes the pictures of the task chosen
 * at construction, plus list holders for profile, selected and uploaded pictures.
 */
package app.avatar.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar.model.AvatarAIPics
import app.avatar.model.AvatarAITaskPics
import app.avatar.repo.AvatarAIRepository
import app.avatar.repo.ProfilePicRepo
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ProfilePicViewModel(
    private val avatarAIRepository: AvatarAIRepository,
    private val profilePicDataRepo: ProfilePicRepo,
    private val taskId: String
    ) : ViewModel() {


    /**
     * Bound once to the taskId passed in at construction.
     */
    @JvmField internal val taskStatus: LiveData<AvatarAITaskPics> = avatarAIRepository.getTaskPicsLive(taskId)


    @JvmField val _profilePics: MutableLiveData<ArrayList<AvatarAIPics>> = MutableLiveData<ArrayList<AvatarAIPics>>()
    internal val _selectedPics: MutableLiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>()
    internal val _uploadedPics: MutableLiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>()

    @JvmField internal val profilePics: LiveData<ArrayList<AvatarAIPics>> = _profilePics
    @JvmField internal val selectedPics: LiveData<ArrayList<String>> = _selectedPics
    @JvmField internal val uploadedPics: LiveData<ArrayList<String>> = _uploadedPics

    /**
     * A null list returns an empty result. Failed downloads or saves are skipped, not thrown, so
     * the result can be shorter than the input list.
     */
    suspend fun downloadAndCollectUrls(context: Context): ArrayList<String> {
        val result: ArrayList<String> = arrayListOf()
        if (_profilePics.value != null) {
            for (item in _profilePics.value!!) {
                val futureTarget = Glide.with(context.applicationContext).asFile().load(item.url).submit()
                // futureTarget.get() blocks until the file is ready, so it runs on the IO
                // dispatcher. Exceptions become null.
                val downloadedFile = withContext(Dispatchers.IO) {
                    try {
                        futureTarget.get()
                    } catch (e: Exception) {
                        null
                    }
                }

                val fileUri = downloadedFile?.let { Uri.fromFile(it) }

                val savedUri = fileUri?.let {
                    profilePicDataRepo.saveProfilePic(it.toString())
                }
                // Only values that saveProfilePic returns non-null are collected.
                savedUri?.let { result.add(savedUri) }
                // Releases the Glide request whether or not the download succeeded.
                Glide.with(context.applicationContext).clear(futureTarget)

                // pause between downloads only after a file was fetched
                if (fileUri != null) delay(800)
            }
        }

        return result

    }

}
