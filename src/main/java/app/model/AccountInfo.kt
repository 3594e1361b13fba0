package app.model

import app.model.person.PersonDetails

/** The resident account's details (GET api/resident-accounts/{id}), kept under SessionStore.USER_PROFILE. */
class AccountInfo(
    val username: String?,
    val personDetails: PersonDetails,
    val pendingRemovalDate: Long
)
