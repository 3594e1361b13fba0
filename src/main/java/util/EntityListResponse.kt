package util

/** An answer that carries one item in "entity" (a created report, one setting). */
class EntityListResponse<T>(val entity: T)
