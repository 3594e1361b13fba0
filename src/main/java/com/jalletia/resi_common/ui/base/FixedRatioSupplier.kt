package com.jalletia.resi_common.ui.base

// Builds a description of the activity's fixed ratio setting
class FixedRatioSupplier(private val activity: BaseActivity) : () -> Any {
    /**
     * Reads fixedRatio on each call, so the text follows later changes.
     */
    override operator fun invoke(): Any {
        return "Fixed Ratio: " + activity.fixedRatio
    }
}
