package api

/**
 * Retrofit service made by BaseApplicationModule. Its endpoints come with the screens that call them.
 */
interface NotificationsApiService
