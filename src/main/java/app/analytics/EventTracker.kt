/*
 * Collects device and app details into session properties and hands them to a MixpanelAPI instance
 * while the tracker is being built, then forwards events, payloads and user identifiers to that
 * same instance. Each tracked event passes through the configured TrackingEvent list in order
 * before a TrackerCallback bound to this tracker receives each result. Level events are first
 * gated by an EventSampler seeded with the joined device key, while the identity map is pushed on
 * every trackEvent call whether or not the level is sampled. Every field is a val set during
 * construction.
 */
package app.analytics

import android.content.Context
import android.content.pm.ApplicationInfo
import com.assaabloy.mobilekeys.api.EventParameters
import com.mixpanel.android.mpmetrics.MixpanelAPI
import ei.b_2
import ei.d_2

internal class EventTracker(
    context: Context,
    deviceData: DeviceInfo,
    appData: AppConfig,
    key: String,
    params: EventParameters,
    eventList: List<TrackingEvent>
) : Tracker {

    private val deviceInfo = deviceData
    private val appConfig = appData
    private val appKey = key
    private val parameters = params
    private val events = eventList
    /**
     * The sampler receives the same joined device key that sendSessionProperties sends as a
     * session property.
     */
    private val sampler = EventSampler(
        deviceKey(deviceData),
        ContextInfo.create(context)
    )
    /**
     * Kotlin runs property initializers and init blocks in textual order, so source and
     * isDebuggable must stay above the init block that reads them.
     */
    private val source = createSource(context)
    private val isDebuggable = isDebugBuild(context)
    private val logger: b_2 = d_2.b(EventTracker::class.java)!!

    /**
     * Runs only after every property above is initialized; moving this block higher would let
     * sendSessionProperties read fields that are not yet set, such as a null source.
     */
    init {
        sendSessionProperties()
    }

    /**
     * Fixed pairs are built first, then the custom value is added if present, or the stored
     * property is removed if absent; the finished map is passed to source.j in both cases.
     */
    override fun sendSessionProperties() {
        val pairs = arrayOf(
            StringDecoder.decodeTriple("", (KeyTableB.key() xor 0xb61971f7.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad928b.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc98.toInt()).toChar()) to appKey,
            StringDecoder.decodePair("", (KeyTableB.key() xor 0xb619711c.toInt()).toChar(), (KeyTableB.key() xor 0xb6197166.toInt()).toChar()) to deviceInfo.part4(),
            StringDecoder.decodeTriple("", (KeyTableB.key() xor 0xb6197114.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc72.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad92d7.toInt()).toChar()) to deviceKey(deviceInfo),
            StringDecoder.decodeTriple("", (KeyTableC.key() xor 0x478fadba.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc7f.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc9a.toInt()).toChar()) to deviceInfo.isFlagged(),
            StringDecoder.decodePair("", (KeyTableC.key() xor 0x478fad99.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc9e.toInt()).toChar()) to checkFlag(),
            StringDecoder.decodeTriple("", (KeyTableB.key() xor 0xb61971bf.toInt()).toChar(), (KeyTableC.key() xor 0x478fadab.toInt()).toChar(), (KeyTableB.key() xor 0xb6197164.toInt()).toChar()) to isDebuggable
        )
        // Spreads the pairs into a mutable map so the optional custom entry can be added; if two
        // pairs shared a key, the later one would win.
        val props = mutableMapOf<String, Any?>(*pairs)

        // The let lambda ends in an assignment, so it yields Unit rather than null, and the run
        // branch executes only when customEventValue() returns null.
        parameters.customEventValue()?.let {
            // The custom value is stored as a Short, not in the type customEventValue() returns.
            props[StringDecoder.decodePair("", (KeyTableB.key() xor 0xb61971cf.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc9c.toInt()).toChar())] = it.toShort()
        } ?: run {
            val property = StringDecoder.decodeTriple("", (KeyTableB.key() xor 0xb6197154.toInt()).toChar(), (KeyTableC.key() xor 0x478fad83.toInt()).toChar(), (KeyTableC.key() xor 0x478fad18.toInt()).toChar())
            // No custom value: remove the stored property and persist the change
            if (!source.g()) {
                val identity = source.g
                // Removal and the following call sit in one block synchronized on identity.g, so
                // no other code holding that lock runs between them.
                synchronized(identity.g) {
                    identity.c().remove(property)
                    identity.k()
                }
            }
        }

        source.j(props)
    }

    /**
     * Joins the four DeviceInfo parts in the order part1, part2, part3, part4; the result feeds
     * both the sampler and the session properties.
     */
    private fun deviceKey(deviceData: DeviceInfo) = buildString {
        append(deviceData.part1())
        append("")
        append(deviceData.part2())
        append("")
        append(deviceData.part3())
        append("")
        append(deviceData.part4())
    }

    private fun createSource(context: Context): MixpanelAPI {
        // Called once per tracker, during property initialization, with the context and a fixed
        // token string.
        return MixpanelAPI.getInstance(context, StringDecoder.decodeTriple("", (KeyTableB.key() xor 0xb619716a.toInt()).toChar(), (KeyTableB.key() xor 0xb619718a.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad92d6.toInt()).toChar()))
    }

    /**
     * Builds a fresh map on each call; a null identifier leaves out the identifier entry, while
     * the second entry is added in every case.
     */
    private fun buildIdentityMap(identifier: String?): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().also { identity ->
            identifier?.let { identity[StringDecoder.decodeTriple("", (KeyTableB.key() xor 0xb61971b2.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad928d.toInt()).toChar(), (KeyTableB.key() xor 0xb6197164.toInt()).toChar())] = it }
            identity[StringDecoder.decodeTriple("", (KeyTableA.key() xor 0xe2ad92a4.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad9249.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad92d5.toInt()).toChar())] = ""
        }
    }

    private fun isDebugBuild(context: Context): Boolean {
        val flags = context.applicationInfo.flags
        // FLAG_DEBUGGABLE is bit 0x2, so for example manifest flags 0x6 report a debuggable build.
        return hasFlag(flags, ApplicationInfo.FLAG_DEBUGGABLE)
    }

    /**
     * The infix and binds tighter than !=, so this reads (flags and flag) != 0; with flags 6 and
     * flag 2 the masked value is 2, giving true.
     */
    fun hasFlag(flags: Int, flag: Int): Boolean = flags and flag != 0

    /**
     * Each TrackingEvent turns the current iterable into a new one, starting from just the
     * incoming event; with list [A, B] the action sees every element of
     * B.transform(A.transform([event])), and with an empty list it sees only the event itself.
     */
    private fun dispatch(event: Event, action: (Event) -> Unit) {
        events.fold(IterableUtils.singleton(event) as Iterable<Event>) { acc, e ->
            e.transform(acc)
        }.forEach(action)
    }

    override fun track(event: Event) {
        // TrackerCallback is used here as the (Event) -> Unit action, so it receives each event
        // left after the transform chain.
        dispatch(event, TrackerCallback(this))
    }

    override fun trackEvent(name: String, level: Int) {
        // The identity map is sent before the sampling check, so levels that are not sampled still
        // update identity.
        source.j(buildIdentityMap(name))
        if (sampler.shouldSample(level)) {
            track(LevelEvent(level))
        }
    }

    override fun trackPayload(payload: Event.Payload) {
        // Payload data goes straight to source.l, skipping the TrackingEvent chain and the
        // sampler.
        source.l(payload.data())
    }

    override fun setUser(id: String) {
        // Sends the same identity map as trackEvent, but with no sampling step or LevelEvent
        // afterwards.
        source.j(buildIdentityMap(id))
    }

    internal companion object {
        private val KEY_1 = StringDecoder.decodePair("", (KeyTableA.key() xor 0xe2ad9260.toInt()).toChar(), (KeyTableB.key() xor 0xb619716f.toInt()).toChar())
        private val KEY_2 = StringDecoder.decodeTriple("", (KeyTableC.key() xor 0x478fad9c.toInt()).toChar(), (KeyTableC.key() xor 0x478fad74.toInt()).toChar(), (KeyTableB.key() xor 0xb6197165.toInt()).toChar())
        private val KEY_3 = StringDecoder.decodePair("", (KeyTableB.key() xor 0xb6197117.toInt()).toChar(), (KeyTableB.key() xor 0xb6197161.toInt()).toChar())
        private val KEY_4 = StringDecoder.decodePair("", (KeyTableC.key() xor 0x478fade4.toInt()).toChar(), (KeyTableB.key() xor 0xb6197161.toInt()).toChar())
        private val KEY_5 = StringDecoder.decodeTriple("", (KeyTableA.key() xor 0xe2ad9261.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad923a.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad92d7.toInt()).toChar())
        private val KEY_6 = StringDecoder.decodePair("", (KeyTableD.key() xor 0xc160dcd2.toInt()).toChar(), (KeyTableB.key() xor 0xb6197166.toInt()).toChar())
        private val KEY_7 = StringDecoder.decodePair("", (KeyTableB.key() xor 0xb61971d8.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc9b.toInt()).toChar())
        private val KEY_8 = StringDecoder.decodeTriple("", (KeyTableD.key() xor 0xc160dc4d.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad9287.toInt()).toChar(), (KeyTableB.key() xor 0xb6197165.toInt()).toChar())
        private val KEY_9 = StringDecoder.decodeTriple("", (KeyTableD.key() xor 0xc160dc72.toInt()).toChar(), (KeyTableB.key() xor 0xb6197192.toInt()).toChar(), (KeyTableB.key() xor 0xb6197160.toInt()).toChar())
        private val KEY_10 = StringDecoder.decodePair("", (KeyTableC.key() xor 0x478fad56.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc9a.toInt()).toChar())
        private val KEY_11 = StringDecoder.decodeTriple("", (KeyTableB.key() xor 0xb61971e0.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc02.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad92d7.toInt()).toChar())
        private val KEY_12 = StringDecoder.decodeTriple("", (KeyTableC.key() xor 0x478fadcb.toInt()).toChar(), (KeyTableD.key() xor 0xc160dc48.toInt()).toChar(), (KeyTableA.key() xor 0xe2ad92d1.toInt()).toChar())

        private fun checkFlag(): Boolean {
            return false
        }
    }

}
