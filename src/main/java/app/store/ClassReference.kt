/*
 * Wraps a Java Class as a JavaClassProvider; two references are equal and hash alike exactly when
 * their wrapped classes are equal, and toString notes that Kotlin reflection is unavailable.
 */
package app.store

class ClassReference(private val jClass: Class<*>) : JavaClassProvider {
    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }

    override val javaClass: Class<*>
        get() = jClass

}
