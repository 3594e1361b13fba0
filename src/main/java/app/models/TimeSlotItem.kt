package app.models

/**
 * A bookable time slot of a facility, shown by its name (for example "09:00 AM - 10:00 AM").
 */
class TimeSlotItem(val name: String? = null)
