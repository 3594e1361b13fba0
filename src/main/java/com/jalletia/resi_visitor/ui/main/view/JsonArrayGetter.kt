/*
 * Returns the fragment's current jsonArray each time it is invoked, for callers that take a
 * Function0.
 */
package com.jalletia.resi_visitor.ui.main.view

class JsonArrayGetter(val fragment: FrequentVisitorDetailsFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.jsonArray
    }
}
