package app.avatar.repo

// Saves one picture into the gallery through ProfilePicRepo
class SaveProfilePicCoroutine(
    private val filePath: String,
    private val profilePicRepo: ProfilePicRepo
) {
    suspend fun run(): String? = profilePicRepo.saveProfilePic(filePath)
}
