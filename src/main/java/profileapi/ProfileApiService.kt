package profileapi

/**
 * Retrofit service made by BaseApplicationModule. Its endpoints come with the profile screens that call them.
 */
interface ProfileApiService
