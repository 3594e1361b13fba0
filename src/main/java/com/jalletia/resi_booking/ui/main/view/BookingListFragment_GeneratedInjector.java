package com.jalletia.resi_booking.ui.main.view;

/** The fragment component's injection of BookingListFragment (written by hand in the form Hilt generates). */
public interface BookingListFragment_GeneratedInjector {
  void injectBookingListFragment(BookingListFragment bookingListFragment);
}
