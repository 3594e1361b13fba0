/*
 * Exercises the profile view models and callbacks over the Retrofit APIs that BackendRule builds,
 * with no screen involved. Each test first signs in through signIn, which stores the response body
 * as JSON under USER_DATA. getUserData can then supply the resident account id, and later calls
 * carry that session. Results are read by awaiting the view models' LiveData. The tests cover
 * profile edits with a refused email, password rules with a change and logout on the server, and
 * handing the main role of a unit to another account.
 */
package com.jalletia.resi_profile.ui.main.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.person.MobileNumber
import app.model.person.PersonDetails
import app.permissions.SessionStore
import app.permissions.ValidationUtils
import backend.BackendRule
import backend.CondoBackend
import backend.await
import callbacks.ChangePasswordCallback
import callbacks.LogoutCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import config.ProfileConfig
import model.UpdateProfileRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile jobs through their view models and callbacks, on the program's own Retrofit against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    /** Signs in as the program does (session cookie kept by its interceptors, the session under USER_DATA); gives the HTTP code. */
    private fun signIn(username: String, password: String): Int {
        // Builds the sign-in body with username and password fields for the "V2"
        // createAuthentication call.
        val credentials = JsonObject().apply {
            addProperty("username", username)
            addProperty("password", password)
        }
        val response = server.loginApi(context, sessionStore).createAuthentication("V2", credentials).execute()
        // Only a successful body is stored, so a failed sign-in leaves any earlier USER_DATA in
        // place. The HTTP code is returned either way, for checks such as 401 after a password
        // change.
        if (response.isSuccessful) sessionStore.putSecureString("SessionStore.USER_DATA", Gson().toJson(response.body()))
        return response.code()
    }

    /**
     * The field names follow the change-password body: password is the current one and rawPassword
     * the new one. confirm defaults to the new value, so a mismatch only happens when a test asks
     * for one.
     */
    private fun passwords(current: String, new: String, confirm: String = new) = JsonObject().apply {
        addProperty("password", current)
        addProperty("rawPassword", new)
        addProperty("confirmPassword", confirm)
    }

    @Test
    fun editedDetailsAreSavedOnTheServerAndABadEmailIsRefused() {
        signIn(CondoBackend.SEED_USERNAME, CondoBackend.SEED_PASSWORD)
        val api = server.profileApi(context, sessionStore)
        val id = sessionStore.getUserData()!!.residentAccount.id
        // Each call builds a new view model, so profileResult holds only this update's answer.
        // handleCall posts the updateProfile response into mutableProfileResult.
        fun update(email: String) = ProfileDetailsViewModel(api, ProfileConfig()).run {
            val details = PersonDetails(firstName = "Alexa", emailAddress = email, mobileNumber = MobileNumber(number = "98765432"))
            handleCall(mutableProfileResult, apiService.updateProfile(id, UpdateProfileRequest(id = id, details = details)))
            profileResult.await()
        }

        val refused = update("not-an-email")
        // The server's refusal comes back as a result carrying code 422 and its message.
        assertEquals(422, refused.code)
        assertEquals("Invalid email address", refused.message)
        val saved = update("alexa@example.com").data!!.entity!!
        assertEquals(listOf("Alexa", "alexa@example.com", "98765432"),
            listOf(saved.personDetails.firstName, saved.personDetails.emailAddress, saved.personDetails.mobileNumber!!.number))
        // Reading the unit back from the server shows the email was stored, not just echoed in the
        // update response.
        val reloaded = api.getUnit(id).execute().body()!!.entity!!.personDetails
        assertEquals("alexa@example.com", reloaded.emailAddress)
    }

    @Test
    fun aPasswordBreakingTheRulesIsRefusedAndAGoodOneIsChangedOnTheServer() {
        // Sh0rtPw has seven characters, NoDigitsHere has no digit and 12345678 has no letter. The
        // rule refuses each, and the assertion message names the one that failed.
        for (weak in listOf("Sh0rtPw", "NoDigitsHere", "12345678")) assertFalse(weak, ValidationUtils.isPasswordValid(weak))
        assertTrue(ValidationUtils.isPasswordValid("N3wSecret"))

        signIn(CondoBackend.SEED_USERNAME, CondoBackend.SEED_PASSWORD)
        val api = server.profileApi(context, sessionStore)
        val id = sessionStore.getUserData()!!.residentAccount.id

        val wrongCurrent = ChangePasswordViewModel(sessionStore, api, ProfileConfig())
        // With a wrong current password, ChangePasswordCallback carries the 401 and its message
        // into updateResult.
        api.changePassword(id, passwords("not-it", "N3wSecret")).enqueue(ChangePasswordCallback(wrongCurrent))
        val refused = wrongCurrent.updateResult.await()
        assertEquals(401, refused.code)
        assertEquals("Current password is wrong", refused.message)

        val model = ChangePasswordViewModel(sessionStore, api, ProfileConfig())
        model.apiService.changePassword(id, passwords(CondoBackend.SEED_PASSWORD, "N3wSecret")).enqueue(ChangePasswordCallback(model))
        assertEquals(Status.SUCCESS, model.updateResult.await().status)
        // The logout outcome arrives on changePasswordResult through LogoutCallback, not on
        // updateResult.
        model.apiService.logout().enqueue(LogoutCallback(model))
        assertEquals(Status.SUCCESS, model.changePasswordResult.await().status)
        // After logout the session is gone, so getSession answers 401.
        assertEquals(401, api.getSession().execute().code())

        // The old password is now refused and the new one accepted, which shows the change reached
        // the server.
        assertEquals(401, signIn(CondoBackend.SEED_USERNAME, CondoBackend.SEED_PASSWORD))
        assertEquals(200, signIn(CondoBackend.SEED_USERNAME, "N3wSecret"))
    }

    @Test
    fun theMainAccountReassignsAndRemovesTheUnitsOtherAccountsAndThenNoLongerManagesThem() {
        // Two more accounts ask to join the seed unit and both are approved, so the unit has three
        // accounts.
        val ann = server.pairingRequest("ann", CondoBackend.SEED_UNIT_NO)
        val cat = server.pairingRequest("cat", CondoBackend.SEED_UNIT_NO)
        server.backend.approvePairingRequests(ann)
        server.backend.approvePairingRequests(cat)
        signIn(CondoBackend.SEED_USERNAME, CondoBackend.SEED_PASSWORD)
        val api = server.profileApi(context, sessionStore)

        val model = ManageAccountViewModel(sessionStore, api, ProfileConfig())
        // cat is removed first, and statusResult reports the outcome.
        model.deassociateUserFromUnit(cat)
        assertEquals(Status.SUCCESS, model.statusResult.await().status)
        // The main role then passes to ann, and the answer comes on settingsResult.
        model.reassignPrimary(ann)
        assertEquals(Status.SUCCESS, model.settingsResult.await().status)

        // A new view model reloads the unit info, so the list reflects the server after both
        // changes.
        val after = ManageAccountViewModel(sessionStore, api, ProfileConfig())
        after.refreshUnitInfo()
        val accounts = after.unitInfo.await().data!!.entities
        // The seed account is now non-primary, ann is primary and cat is gone. The comparison also
        // fixes the server's order.
        assertEquals(listOf(CondoBackend.SEED_ACCOUNT_ID to false, ann to true), accounts.map { it.residentAccount.id to it.isPrimary })
        // Having given up the main role, the seed account gets a 403 when it tries to reject ann.
        after.rejectAccount(ann)
        val refused = after.deleteResult.await()
        assertEquals(403, refused.code)
        assertEquals("Only the unit's main account can do this", refused.message)
    }
}
