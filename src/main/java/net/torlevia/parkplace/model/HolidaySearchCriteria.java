package net.torlevia.parkplace.model;

/**
 * Holiday search criteria object
 */

public class HolidaySearchCriteria {
}
