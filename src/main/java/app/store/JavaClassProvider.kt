/*
 * A DeclarationContainer that exposes the Java Class standing behind it.
 */
package app.store

import app.reflect.DeclarationContainer

interface JavaClassProvider : DeclarationContainer {
    val javaClass: Class<*>
}
