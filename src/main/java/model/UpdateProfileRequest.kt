package model

import app.model.person.PersonDetails

/** Body of the profile update (ProfileApiService.updateProfile): the resident account id and its new details. */
class UpdateProfileRequest(val id: Long, val details: PersonDetails)
