// Stand-in for the shadowsocks core library's ProfileManager: the device VPN cannot run here, so profiles are kept
// in memory instead of the library's database.
package com.github.shadowsocks.database

object ProfileManager {
    private val profiles = mutableListOf<Profile>()

    @Synchronized
    fun getAllProfiles(): List<Profile>? = profiles.toList()

    /** Stores the profile under a new id. */
    @Synchronized
    fun createProfile(profile: Profile) {
        profile.id = (profiles.maxOfOrNull { it.id } ?: 0L) + 1
        profiles += profile
    }

    @Synchronized
    fun updateProfile(profile: Profile) {
        profiles.replaceAll { if (it.id == profile.id) profile else it }
    }
}
