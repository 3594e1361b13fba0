/*
 * Formats a color name held in a mutable Ref, so later changes show up.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import kotlin.jvm.internal.Ref

class CurrentColorNameProvider(val colorName: Ref.ObjectRef<String>) :
    Function0<Any> {

    override operator fun invoke(): Any = "Current Color ${colorName.element}"
}
