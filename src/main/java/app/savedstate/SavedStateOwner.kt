package app.savedstate

import androidx.lifecycle.p_2

/**
 * Implementers supply the registry that holds this object's saved state.
 */
interface SavedStateOwner : p_2 {
    /**
     * The [StateRegistry] owned by this object.
     */
    val savedStateRegistry: StateRegistry
}
