/*
 * Holds the state for one avatar task's picture detail screen. It exposes a live view of the
 * task's pictures from the repository, a style stream, and two path streams that are filled when a
 * picture is saved.
 */
package app.avatar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar.repo.AvatarAIRepository
import app.avatar.repo.ProfilePicRepo
import app.avatar.repo.SaveProfilePicCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AvatarAIResultPicDetailViewModel(
    private val avatarAIRepository: AvatarAIRepository,
    private val profilePicDataRepo: ProfilePicRepo,
    private val taskId: String
) : ViewModel() {
    fun saveFileToStorage(filePath: String, edit: Boolean) {
        viewModelScope.launch {
            // Saving runs on the IO dispatcher, and the code then resumes on viewModelScope's main
            // dispatcher, so the result can be set through value instead of being posted.
            val fileUrl = withContext(Dispatchers.IO) { SaveProfilePicCoroutine(filePath  ,profilePicDataRepo).run() }
            // The saved path goes to the share stream or the result stream depending on the caller
            (if (edit) mutableSharePath else mutableResultPath).value = fileUrl
        }
    }

    val avatarTask = avatarAIRepository.getTaskPicsLive(taskId)

    /**
     * This field is internal and exposed as a JVM field so code in the same module can write the
     * style directly, while outside code reads it through style.
     */
    @JvmField internal val mutableStyle = MutableLiveData<String>()
    val style: LiveData<String> get() = mutableStyle

    private val mutableResultPath = MutableLiveData<String>()
    val resultPath: LiveData<String> get() = mutableResultPath

    private val mutableSharePath = MutableLiveData<String>()
    val sharePath: LiveData<String> get() = mutableSharePath
}
