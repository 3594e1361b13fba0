/*
 * Configures an EndpointHttpClient from one of three sources: default settings, default settings
 * with explicit connect, read and write timeouts, or an Environment converted by
 * CollectionHelpers.fromEnvironment. Each instance gets its own logger, and a string constant is
 * exposed to Java as a static field.
 */
package app.analytics

import com.assaabloy.mobilekeys.api.tsm.Environment
import config.CollectionHelpers
import ei.b_2
import ei.d_2

class TsmEnvironmentConfig: EndpointHttpClient {

    private val logger: b_2 = d_2.b(TsmEnvironmentConfig::class.java)!!

    constructor(): super(Defaults.DEFAULT)

    constructor(connectTimeout: Int, readTimeout: Int, writeTimeout: Int): super(Defaults.DEFAULT, connectTimeout, readTimeout, writeTimeout, false)

    constructor(environment: Environment): super(CollectionHelpers.fromEnvironment(environment)){
        environment.displayName()
        environment.url()
        environment.publicKey()
    }

    companion object {
        @JvmField
        val environmentLookup: String = u3adu3adu3adu3adu3ccu3adu3ad.ЅЅ0405Ѕ040504050405(
            "",
            (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fada6).toChar(),
            (u3d1u3d1u3acu3d1u3d1u3d1u3d1.ѻѻ047B047Bѻѻ047B() xor 0xc160dc91.toInt()).toChar(),
            (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb6197161.toInt()).toChar()
        )
    }
}
