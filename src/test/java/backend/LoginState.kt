package backend

/** The login jobs' view of the backend stand-in's accounts and units. */
fun BackendRule.devicesOf(username: String): Set<String> =
    synchronized(backend) { backend.accounts.values.single { it.username == username }.devices.toSet() }

/** The account's unit number and role, or null before it is paired. */
fun BackendRule.unitAndRole(username: String): Pair<String?, String?> = synchronized(backend) {
    val a = backend.accounts.values.single { it.username == username }
    Pair(a.unitId?.let { backend.units[it]!!.unitNo }, a.role)
}

fun BackendRule.accountId(username: String): Long = synchronized(backend) { backend.accounts.values.single { it.username == username }.id }

/** The usernames of the password-reset requests the server has taken. */
fun BackendRule.resetRequests(): List<String> = synchronized(backend) { backend.credentialRequests.map { it.get("username").asString } }

/** A new account on the server, not paired to a unit yet (a sign-up left before pairing). */
fun BackendRule.unpairedAccount(username: String, password: String) {
    synchronized(backend) { backend.newAccount(backend.nextId++, username, password) }
}
