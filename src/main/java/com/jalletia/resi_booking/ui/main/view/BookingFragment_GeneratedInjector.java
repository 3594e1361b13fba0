package com.jalletia.resi_booking.ui.main.view;

/** The fragment component's injection of BookingFragment (written by hand in the form Hilt generates). */
public interface BookingFragment_GeneratedInjector {
  void injectBookingFragment(BookingFragment bookingFragment);
}
