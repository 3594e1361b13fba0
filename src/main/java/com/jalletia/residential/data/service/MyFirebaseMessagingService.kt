package com.jalletia.residential.data.service

import dagger.hilt.android.AndroidEntryPoint

/** The app's push-message service (the manifest's messaging service); its work is in the base. */
@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService()
