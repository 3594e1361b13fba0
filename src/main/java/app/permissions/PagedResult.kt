/*
 * Bundles a page's entity list, an optional single entity and its paging information.
 */
package app.permissions

data class PagedResult<T>(
    val entities: List<T>,
    val entity: T?,
    val page: Page
) {
    override fun toString(): String {
        return "ReturnObject(entities=$entities, entity=$entity, page=$page)"
    }
}
