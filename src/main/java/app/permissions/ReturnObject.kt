/*
 * Bundles a list of entities, a single entity and its page metadata.
 */
package app.permissions

data class ReturnObject<T> (
    val entities: List<T>,
    val entity: T,
    val page: Page
)
