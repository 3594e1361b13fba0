package app.permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {

    private class Screen : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
        fun destroy() { registry.currentState = Lifecycle.State.DESTROYED }
    }

    @Test
    fun aValueReachesOneObserverOnceAndIsNotReplayedToTheNextScreen() {
        val event = SingleLiveEvent<String>()
        val first = Screen()
        val firstSeen = mutableListOf<String?>()
        event.observe(first) { firstSeen += it }

        event.value = "saved"
        assertEquals(listOf("saved"), firstSeen)

        // A screen built again (e.g. after rotation) does not get the old value a second time.
        first.destroy()
        val again = Screen()
        val againSeen = mutableListOf<String?>()
        event.observe(again) { againSeen += it }
        assertEquals(emptyList<String?>(), againSeen)

        // With two observers, a new value is handed to only one of them.
        val other = Screen()
        val otherSeen = mutableListOf<String?>()
        event.observe(other) { otherSeen += it }
        event.value = "next"
        assertEquals(1, againSeen.size + otherSeen.size)
    }
}
