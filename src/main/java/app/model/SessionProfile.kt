package app.model

/**
 * The signed-in session as the backend returns it (login, register, GET api/authentications/1) and
 * as SessionStore keeps it under SessionStore.USER_DATA (Gson JSON).
 */
class SessionProfile(
    val unit: UnitInfo?,
    val authentication: SessionAuthentication,
    val residentAccount: SessionResidentAccount,
    val roles: List<String>,
    val device: SessionDevice?
)

/** The resident's unit; null until the account is paired with a unit. */
class UnitInfo(
    val id: Long?,
    val blockCode: String?,
    val blockNo: String?,
    val unitNo: String?,
    val timeZoneId: String?,
    val keyCollectionStatus: String?,
    val authMethod: String?,
    val isSmartHomeActivated: Boolean = false
)

class SessionAuthentication(val id: Long, val userName: String?, val fullName: String?)

class SessionResidentAccount(val id: Long, val userName: String?)

class SessionDevice(val installationId: String?)
