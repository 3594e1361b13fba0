/*
 * Holds one untyped payload whose use depends on the constructor and kind chosen and on the method
 * called. Each method casts the payload to the type it expects, so callers must pair an instance
 * with matching methods. Method a creates or reuses an engine payload and configures it, and
 * methods e, f and g then read from that engine. Method c stores private key parameters that d
 * uses for an ECDH agreement. Only the int constructor and zza read kind.
 */
package app.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.measurement.internal.a7_2
import com.google.android.gms.measurement.internal.d5_2
import com.google.android.gms.measurement.internal.t2_2
import com.google.android.gms.measurement.internal.t3_2
import com.google.android.gms.measurement.internal.z3_2
import e6.h_2
import e6.o_2
import java.math.BigInteger
import java.util.Locale
import java.util.Objects
import jg.g_2
import sg.m_2
import sg.n_2
import sg.q_2
import sg.s_2

/**
 * Holds a single payload whose meaning depends on [kind]; each implemented
 * interface works on the payload of its own kind.
 */
class MultiTypeWrapper : f5_2, a7_2, f6.c_2, f7.a_2, sd.a_2, jg.d_2, jg.a_2 {
    @JvmField
    var kind: Int = 0

    /**
     * A cast to the wrong type throws ClassCastException when the method is called. A nullable
     * cast lets null through.
     */
    @JvmField
    var payload: Any? = null

    /**
     * The marker is not stored, so payload stays null until a or c sets it.
     */
    constructor(kind: Int, marker: android.support.v4.media.a_2?) {
        this.kind = kind
    }

    /**
     * Kind 3 keeps the measurement object that isDebugLoggable reads.
     */
    constructor(measurement: z3_2?) {
        this.kind = 3
        this.payload = measurement
    }

    constructor(contents: Any?, kind: Int) {
        this.kind = kind
        this.payload = contents
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 gets the Bundle used by putString, and kind 8 gets the formatter used by format.
        // Every other kind gets an empty ArrayList.
        when (kind) {
            6 -> payload = Bundle()
            8 -> {
                // Formatter printing the day of month for the default locale
                val locale = Locale.getDefault()
                li.a_2.h
                val builder = li.b_2()
                builder.g("d")
                payload = builder.q(locale)
            }
            else -> payload = ArrayList<Any>()
        }
    }

    /**
     * If params is a q_2, its S field is stored instead of params itself. The direction flag is
     * kept alongside it.
     */
    override fun a(forEncryption: Boolean, params: g_2?) {
        if ((payload as mg.e_2?) == null) {
            payload = mg.e_2()
        }
        val engine = payload as mg.e_2
        engine.a = (if (params is q_2) params.S else params) as s_2?
        engine.b = forEncryption
    }

    /**
     * With a null or empty name, the bundle is passed to the d5_2 payload under the strings "auto"
     * and "_err".
     */
    override fun b(name: String?, bundle: Bundle?) {
        if (!TextUtils.isEmpty(name)) {
            Objects.requireNonNull(payload as d5_2?)
            z3_2.k()
            throw NullPointerException()
        }
        (payload as d5_2).n("auto", "_err", bundle)
    }

    /**
     * Fails unless both keys share domain parameters. The private scalar is multiplied into the
     * public point, and a value is returned from the resulting point.
     */
    override fun d(publicKey: g_2?): BigInteger? {
        val publicKeyParams = publicKey as n_2
        val privateKey = payload as m_2
        val domain = privateKey.S
        if (!domain.equals(publicKeyParams.S)) {
            throw IllegalStateException("ECDH public key has wrong domain parameters")
        }
        var secret = privateKey.T
        var point = dh.a_2.a(domain.R, publicKeyParams.T)
        if (point.j()) {
            throw IllegalStateException("Infinity is not a valid public key for ECDH")
        }
        val cofactor = domain.U
        // For any other cofactor, the scalar is first multiplied by domain.V modulo domain.T, and
        // the point is combined with the cofactor.
        if (!cofactor.equals(dh.b_2.z)) {
            // Computed once and cached in the domain parameters
            val cofactorInverse = synchronized(domain) {
                if (domain.V == null) {
                    domain.V = zh.b_2.g(domain.T, domain.U)
                }
                domain.V
            }
            secret = cofactorInverse.multiply(secret).mod(domain.T)
            point = dh.a_2.i(point, cofactor)
        }
        val agreement = point.l(secret).n()
        if (agreement.j()) {
            throw IllegalStateException("Infinity is not a valid agreement value for ECDH")
        }
        return agreement.c().s()
    }

    fun format(day: rd.b_2): String? {
        return (payload as li.a_2).a(day.R)
    }

    fun log(level: Int, message: String?, args: List<*>, service: Boolean, remote: Boolean) {
        val logs = (payload as t3_2).R.d()
        // Level 1 maps to d0. Levels 2 and 5 use the service flag first and then the remote flag,
        // so level 2 with service false and remote true gives W. Level 3 and unknown levels use
        // c0.
        val logger: t2_2 = when (level - 1) {
            0 -> logs.d0
            1 -> if (service) logs.X else if (!remote) logs.Y else logs.W
            3 -> logs.e0
            4 -> if (service) logs.a0 else if (!remote) logs.b0 else logs.Z
            else -> logs.c0
        }
        // An empty list or more than three arguments logs the message alone.
        when (args.size) {
            1 -> logger.b(message, args[0])
            2 -> logger.c(message, args[0], args[1])
            3 -> logger.d(message, args[0], args[1], args[2])
            else -> logger.a(message)
        }
    }

    /**
     * The tag comes from d().w() on the stored measurement object.
     */
    fun isDebugLoggable(): Boolean {
        return (payload as z3_2).i() && Log.isLoggable((payload as z3_2).d().w(), Log.DEBUG)
    }

    /**
     * Kind 1 expects a Context payload. Every other kind expects an h_2.
     */
    override fun zza(): Any? {
        when (kind) {
            1 -> {
                val context = payload as Context
                a5_2.f
                return o4_2.a(context)
            }
            else -> {
                val context = (payload as h_2).a()
                return o_2(context)
            }
        }
    }

    override fun c(params: g_2?) {
        payload = params as m_2?
    }

    /**
     * Runs the input through the engine's a, e and b calls in that order, so a must have run
     * first.
     */
    override fun e(input: ByteArray?, length: Int): ByteArray? {
        val engine = payload as mg.e_2? ?: throw IllegalStateException("RSA engine not initialised")
        return engine.b(engine.e(engine.a(input, length)))
    }

    override fun f(): Int {
        return (payload as mg.e_2).c()
    }

    override fun g(): Int {
        return (payload as mg.e_2).d()
    }

    override fun h(bundle: Bundle?) {
        (payload as v6.a_2).c("clx", "_ae", bundle)
    }

    /**
     * Works only on kind 6 instances, whose payload is a Bundle.
     */
    fun putString(key: String?, value: String) {
        (payload as Bundle).putString(key, value)
    }
}
