/*
 * NavigationListener implementation that overrides nothing, so it keeps the interface's defaults.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import listener.NavigationListener

class EmptyDeviceListener : NavigationListener
